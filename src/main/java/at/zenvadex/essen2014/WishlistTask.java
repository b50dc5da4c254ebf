/*
 * doInBackground ties a new WishlistCallbackFrame to this task and passes its callback, the
 * username, the activity and the clear choice to main.loadCollection$Ex. Each callback call
 * reaches onLoaded, which publishes its arguments as an array, but only the done marker changes
 * the dialog.
 */
package at.zenvadex.essen2014;

import android.os.AsyncTask;
import android.text.Editable;

import gnu.lists.LList;
import gnu.mapping.Promise;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Runs the wishlist load off the UI thread. It closes the progress dialog once main.SYM_DONE is
 * published.
 */
public class WishlistTask extends AsyncTask {

    WishlistDialogFrame dialogFrame;

    @Override
    public Object doInBackground(Object[] args) {
        WishlistCallbackFrame callbackFrame = new WishlistCallbackFrame();
        // Needed before the loader calls back, since onLoaded publishes through
        // callbackFrame.task.
        callbackFrame.task = this;
        Editable text = dialogFrame.listener.mainFrame.usernameView.getText();
        // clearWishlist was read when the button was pressed, so later checkbox changes do not
        // affect this load.
        main.loadCollection$Ex(
                text==null?null:text.toString(),
                dialogFrame.listener.mainFrame.context,
                dialogFrame.clearWishlist,
                callbackFrame.callback
        );
        // Sent once the loader returns, which closes the dialog.
        callbackFrame.task.publishProgress(main.SYM_DONE);
        return Values.empty;
    }

    static void onLoaded(WishlistCallbackFrame callbackFrame, Object[] args) {
        Object argList = Promise.force(LList.makeList(args, 0));
        try {
            argList = (LList) argList;
        } catch (ClassCastException ex0) {
            throw new WrongType(ex0, "lambda", 1, argList);
        }
        // Turns the argument list into the progress array, which is wrapped below if it is not an
        // Object array.
        Object progress = common.list$To$Array(main.ARRAY_TYPE_POINTER, argList);
        callbackFrame.task.publishProgress(
            progress instanceof Object[] ? (Object[]) progress : new Object[]{progress}
        );
    }

    public void onProgressUpdate(Object[] args) {
        // Identity comparison: only the exact main.SYM_DONE object closes the dialog. Every other
        // progress value is ignored.
        if(args[0] == main.SYM_DONE) {
            dialogFrame.progressDialog.dismiss();
        }
    }

    public WishlistTask(WishlistDialogFrame dialogFrame) {
        this.dialogFrame = dialogFrame;
    }
}
