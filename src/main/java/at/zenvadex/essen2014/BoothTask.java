/*
 * Loads extra booth information off the UI thread and reports it on the progress dialog.
 * doInBackground ties a new BoothCallbackFrame to this task and passes its callback, the username
 * and the activity to main.loadExtraBoothInfo$Ex. Each callback call reaches onLoaded, which
 * publishes its arguments as an array. onProgressUpdate then applies that array to the dialog on
 * the UI thread.
 */
package at.zenvadex.essen2014;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.Editable;

import gnu.lists.LList;
import gnu.mapping.Promise;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class BoothTask extends AsyncTask {

    BoothDialogFrame dialogFrame;

    @Override
    public Object doInBackground(Object[] args) {
        BoothCallbackFrame callbackFrame = new BoothCallbackFrame();
        // Set before the loader gets the callback, because onLoaded reads callbackFrame.task.
        callbackFrame.task = this;
        Editable text = dialogFrame.listener.mainFrame.usernameView.getText();
        main.loadExtraBoothInfo$Ex(
                text==null?null:text.toString(),
                dialogFrame.listener.mainFrame.context,
                callbackFrame.callback
        );
        // Reached only if the loader returns normally; this marker makes onProgressUpdate dismiss
        // the dialog.
        callbackFrame.task.publishProgress(main.SYM_DONE);
        return Values.empty;
    }

    static void onLoaded(BoothCallbackFrame callbackFrame, Object[] args) {
        // The callback's arguments from index 0 become a Scheme list. For example, a call with
        // SYM_SET_MAX and 40 gives the list (SYM_SET_MAX 40).
        Object argList = Promise.force(LList.makeList(args, 0));
        try {
            argList = (LList) argList;
        } catch (ClassCastException ex0) {
            // A failed cast is reported as WrongType for argument 1 of lambda.
            throw new WrongType(ex0, "lambda", 1, argList);
        }
        // Becomes the progress array: args[0] selects the action and args[1] carries its value.
        Object progress = common.list$To$Array(main.ARRAY_TYPE_POINTER, argList);
        // publishProgress delivers the array to onProgressUpdate on the UI thread; a result that
        // is not an array is wrapped as a one-element array.
        callbackFrame.task.publishProgress(
            progress instanceof Object[] ? (Object[]) progress : new Object[]{progress}
        );
    }

    /**
     * Dispatches on the identity of args[0]. main.SYM_DONE closes the dialog, SYM_SET_MESSAGE sets the message, SYM_SET_MAX
     * the maximum and SYM_PROGRESS the current progress. Unknown tags are ignored.
     */
    public void onProgressUpdate(Object[] args) {
        Object value;
        if(args[0] == main.SYM_DONE) {
            dialogFrame.progressDialog.dismiss();
        }
        else if(args[0] == main.SYM_SET_MESSAGE) {
            ProgressDialog dialog = dialogFrame.progressDialog;
            // args[1] must be a CharSequence. Otherwise WrongType names setMessage and argument 2.
            value = Promise.force(args[1]);
            try {
                value = (CharSequence) value;
            } catch (ClassCastException ex0) {
                throw new WrongType(ex0, "android.app.ProgressDialog.setMessage(java.lang.CharSequence)", 2, value);
            }
            dialog.setMessage((CharSequence) value);
        }
        else if(args[0] == main.SYM_SET_MAX) {
            ProgressDialog dialog =  dialogFrame.progressDialog;
            value = Promise.force(args[1]);
            try {
                value = (Number) value;
            } catch (ClassCastException ex0) {
                throw new WrongType(ex0, "android.app.ProgressDialog.setMax(int)", 2, value);
            }
            // intValue drops any fraction, so 12.7 sets a maximum of 12.
            dialog.setMax(((Number) value).intValue());
        }
        else if(args[0] == main.SYM_PROGRESS) {
            ProgressDialog dialog =  dialogFrame.progressDialog;
            value = Promise.force(args[1]);
            try {
                value = (Number) value;
            } catch (ClassCastException ex0) {
                throw new WrongType(ex0, "android.app.ProgressDialog.setProgress(int)", 2, value);
            }
            // The same truncation applies: 3.9 sets progress 3, measured against the last maximum
            // set.
            dialog.setProgress(((Number) value).intValue());
        }
    }

    public BoothTask(BoothDialogFrame dialogFrame) {
        this.dialogFrame = dialogFrame;
    }
}
