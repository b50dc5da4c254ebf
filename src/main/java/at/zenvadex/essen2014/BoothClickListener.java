/*
 * Starts an extra-booth load when its dialog button is pressed. onClick saves the username, shows
 * a horizontal progress dialog with an Abort button, and runs a BoothTask. The task reaches this
 * listener through a new BoothDialogFrame, and through mainFrame it reaches the username field and
 * the activity.
 */
package at.zenvadex.essen2014;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.Editable;

import gnu.kawa.functions.Format;
import gnu.lists.LList;

import kawa.standard.Scheme;

public class BoothClickListener implements DialogInterface.OnClickListener {

    ExtraBoothsSyncFrame mainFrame;

    public void onClick(final DialogInterface dialog, final int which) {
        try {
            BoothDialogFrame dialogFrame = new BoothDialogFrame();
            dialogFrame.listener = this;

            // The username is stored under "username" before loading starts; commit writes it
            // synchronously.
            SharedPreferences.Editor editor = mainFrame.prefs.edit();
            Editable text = mainFrame.usernameView.getText();
            // A null text is stored as null rather than as a string.
            editor.putString(
                            "username",
                            text==null?null:text.toString()
            );
            editor.commit();

            dialogFrame.progressDialog = new ProgressDialog(mainFrame.context);
            // Determinate, so setMax and setProgress calls from BoothTask.onProgressUpdate move
            // the bar.
            dialogFrame.progressDialog.setIndeterminate(false);
            // Neither back nor an outside touch closes it. Abort only sets the cancel flag, and
            // the dialog closes when the task publishes main.SYM_DONE.
            dialogFrame.progressDialog.setCancelable(false);
            dialogFrame.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialogFrame.progressDialog.setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    "Abort",
                    new CancelBoothListener()
            );
            dialogFrame.progressDialog.setTitle("Loading extra booth information");
            dialogFrame.progressDialog.setMessage(
                    Format.formatToString(
                            0,
                            "Loading extra booth information from user ~a.\nPlease wait...",
                            mainFrame.usernameView.getText()
                    )
            );
            dialogFrame.progressDialog.show();
            // Created only after progressDialog is set, since onProgressUpdate dismisses or
            // updates it.
            AsyncTask<Object, Object, Object> boothTask = new BoothTask(dialogFrame);
            // The result of applying main.ARRAY_TYPE_POINTER to an empty list becomes the execute arguments,
            // wrapped if it is not already an array.
            Object params = Scheme.apply.apply2(main.ARRAY_TYPE_POINTER, LList.Empty);
            boothTask.execute(params instanceof Object[] ? (Object[]) params : new Object[]{params});
            // Only the sync dialog this listener belongs to closes here; the progress dialog stays
            // open until the task publishes the done marker.
            dialog.dismiss();
        } catch (Throwable ex) {
            // Any throwable, checked or not, leaves onClick unchanged through rethrow.
            throw rethrow(ex);
        }
    }

    public BoothClickListener(ExtraBoothsSyncFrame frame) {
        this.mainFrame = frame;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
