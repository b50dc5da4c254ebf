package at.zenvadex.essen2014;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.Editable;

import gnu.lists.LList;
import gnu.mapping.Promise;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Runs the booth information load off the UI thread and turns published values into progress
 * dialog updates.
 */
public class BoothTask extends AsyncTask {

    BoothDialogFrame dialogFrame;

    @Override
    public Object doInBackground(Object[] x) {
        BoothCallbackFrame callbackFrame = new BoothCallbackFrame();
        callbackFrame.staticLink = this;
        callbackFrame.task = this;
        Editable text = dialogFrame.listener.mainFrame.usernameView.getText();
        // The loader runs on this background thread. Progress reaches onProgressUpdate through
        // callbackFrame.callback and onLoaded.
        main.loadExtraBoothInfo$Ex(
                text==null?null:text.toString(),
                dialogFrame.listener.mainFrame.context,
                callbackFrame.callback
        );
        // Published only after loadExtraBoothInfo$Ex returns, so the dialog closes only then.
        callbackFrame.task.publishProgress(main.SYM_DONE);
        return Values.empty;
    }

    static void onLoaded(BoothCallbackFrame moduleFrame, Object[] args) {
        // All callback arguments are gathered into one list. A value that is not an LList raises
        // WrongType naming argument 1.
        Object w = Promise.force(LList.makeList(args, 0));
        try {
            w = (LList) w;
        } catch (ClassCastException ex0) {
            throw new WrongType(ex0, "lambda", 1, w);
        }
        // Becomes the progress array: x[0] selects the action and x[1] carries its value.
        Object progress = common.list$To$Array(main.ARRAY_TYPE_POINTER, w);
        moduleFrame.task.publishProgress(
            progress instanceof Object[] ? (Object[]) progress : new Object[]{progress}
        );
    }

    /**
     * Dispatches on the identity of x[0]. main.SYM_DONE closes the dialog, SYM_SET_MESSAGE sets the message, SYM_SET_MAX
     * the maximum and SYM_PROGRESS the current progress. Unknown tags are ignored.
     */
    public void onProgressUpdate(Object[] x) {
        Object y;
        if(x[0] == main.SYM_DONE) {
            dialogFrame.progressDialog.dismiss();
        }
        else if(x[0] == main.SYM_SET_MESSAGE) {
            ProgressDialog d1 = dialogFrame.progressDialog;
            // x[1] must be a CharSequence. Otherwise WrongType names setMessage and argument 2.
            y = Promise.force(x[1]);
            try {
                y = (CharSequence) y;
            } catch (ClassCastException ex0) {
                throw new WrongType(ex0, "android.app.ProgressDialog.setMessage(java.lang.CharSequence)", 2, y);
            }
            d1.setMessage((CharSequence) y);
        }
        else if(x[0] == main.SYM_SET_MAX) {
            ProgressDialog d1 =  dialogFrame.progressDialog;
            y = Promise.force(x[1]);
            try {
                y = (Number) y;
            } catch (ClassCastException ex0) {
                throw new WrongType(ex0, "android.app.ProgressDialog.setMax(int)", 2, y);
            }
            // intValue() truncates, so 12.7 gives a maximum of 12.
            d1.setMax(((Number) y).intValue());
        }
        else if(x[0] == main.SYM_PROGRESS) {
            ProgressDialog d1 =  dialogFrame.progressDialog;
            y = Promise.force(x[1]);
            try {
                y = (Number) y;
            } catch (ClassCastException ex0) {
                throw new WrongType(ex0, "android.app.ProgressDialog.setProgress(int)", 2, y);
            }
            // Truncated the same way, so 3.9 shows as 3.
            d1.setProgress(((Number) y).intValue());
        }
    }

    public BoothTask(BoothDialogFrame f) {
        this.dialogFrame = f;
    }
}
