package at.zenvadex.essen2014;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.Editable;

import gnu.kawa.functions.Format;
import gnu.lists.LList;

import kawa.standard.Scheme;

/**
 * Starts a wishlist load when the dialog button is clicked. Options are saved first, then the
 * progress dialog is shown and the task launched.
 */
public class WishlistClickListener implements DialogInterface.OnClickListener {

    WishlistSyncFrame mainFrame;

    public void onClick(final DialogInterface dialog, final int which) {
        try {
            WishlistDialogFrame dialogFrame = new WishlistDialogFrame();
            dialogFrame.listener = this;
            // Read once here. The task uses this copy, so changing the checkbox later does not
            // affect a running load.
            dialogFrame.clearWishlist = mainFrame.clearWishlistView.isChecked();

            SharedPreferences.Editor editor = mainFrame.prefs.edit();
            editor.putBoolean(
                            "clearWishlist", 
                            dialogFrame.clearWishlist
            );
            Editable text = mainFrame.usernameView.getText();
            editor.putString(
                            "username",
                            text==null?null:text.toString()
            );
            // commit() writes synchronously, so the saved username and option are in place before
            // the task starts.
            editor.commit();

            dialogFrame.progressDialog = new ProgressDialog(mainFrame.context);
            dialogFrame.progressDialog.setIndeterminate(true);
            // Neither back nor an outside touch closes it. The Abort button, which only sets the
            // cancel flag, or main.SYM_DONE from the task are the ways it ends.
            dialogFrame.progressDialog.setCancelable(false);
            dialogFrame.progressDialog.setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    "Abort",
                    new CancelWishlistListener()
            );
            dialogFrame.progressDialog.setTitle("Loading wishlist from BGG");
            dialogFrame.progressDialog.setMessage(
                    Format.formatToString(
                            0,
                            "Loading wishlist for user ~a.\nPlease wait...",
                            mainFrame.usernameView.getText()
                    )
            );
            dialogFrame.progressDialog.show();
            AsyncTask<Object, Object, Object> wishlistTask = new WishlistTask(dialogFrame);
            // The result of applying main.ARRAY_TYPE_POINTER to an empty list becomes the execute arguments,
            // wrapped if it is not already an array.
            Object params = Scheme.apply.apply2(main.ARRAY_TYPE_POINTER, LList.Empty);
            wishlistTask.execute(params instanceof Object[] ? (Object[]) params : new Object[]{params});
            dialog.dismiss();
        } catch (Throwable ex) {
            // Checked exceptions pass through unwrapped, since onClick cannot declare them.
            throw rethrow(ex);
        }
    }

    public WishlistClickListener(WishlistSyncFrame frame) {
        this.mainFrame = frame;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
