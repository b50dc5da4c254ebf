package at.zenvadex.essen2014;

import android.os.AsyncTask;

import gnu.lists.LList;
import gnu.mapping.Promise;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Runs main.fastsync in the background and forwards its progress to the dialog on the UI thread.
 */
public class SyncTask extends AsyncTask
{
  SyncFrame frame;

  @Override
  public Object
  doInBackground (Object[] args)
  {
    SyncCallbackFrame callbackFrame;

    callbackFrame = new SyncCallbackFrame();
    callbackFrame.enclosingTask = this;
    callbackFrame.task = this;
    main.fastsync(frame.activity, callbackFrame.publishListMethod);
    // Sends the done tag after fastsync returns so the dialog is dismissed. It is sent even when
    // fastsync stopped early.
    callbackFrame.task.publishProgress(main.SYM_DONE);
    return Values.empty;
  }

  static void
  publishList (SyncCallbackFrame callbackFrame, Object[] rest)
  {
    Object list;
    Object lambda;
    SyncTask task;
    list = LList.makeList(rest, 0);
    lambda = Promise.force(list);
    try {
      // This cast only checks that the value is a list. A value of any other type is reported as a
      // WrongType error.
      lambda = (LList)lambda;
    }
    catch (java.lang.ClassCastException e) {
      throw new WrongType(e,"lambda",1,lambda);
    }
    task = callbackFrame.task;
    lambda = common.list$To$Array(main.ARRAY_TYPE_POINTER, lambda);
    task.publishProgress(lambda instanceof Object[] ? (Object[]) lambda : new Object[] { lambda });
  }

  // The first element tags the update: done, message, max or progress.
  @Override
  public void
  onProgressUpdate (Object[] args)
  {
    Object lambda;
    int x4;
    if (args[0] == main.SYM_DONE)
      {
        frame.progressDialog.dismiss();
      }
    else if (args[0] == main.SYM_SET_MESSAGE)
      {
        // Arguments may be promises, so they are forced before use.
        lambda = Promise.force(args[1]);
        try  {
          lambda = (CharSequence)lambda;
        } catch (ClassCastException e) {
          throw new WrongType(e,
                              "android.app.ProgressDialog.setMessage(java.lang.CharSequence)",
                              2, lambda);
        }
        frame.progressDialog.setMessage((CharSequence)lambda);
      }
    else if (args[0] == main.SYM_SET_MAX)
      {
        lambda = Promise.force(args[1]);
        try {
          // Any Number is accepted and truncated with intValue.
          x4 = ((Number)lambda).intValue();
        } catch (ClassCastException e) {
          throw new WrongType(e, "android.app.ProgressDialog.setMax(int)",
                              2, lambda);
        }
        frame.progressDialog.setMax(x4);
      } else if (args[0] == main.SYM_PROGRESS) {
      lambda = Promise.force(args[1]);
      try  {
        x4 = ((Number)lambda).intValue();
      } catch (ClassCastException e) {
        throw new WrongType(e, "android.app.ProgressDialog.setProgress(int)",
                            2, lambda);
      }
      frame.progressDialog.setProgress(x4);
    }
  }

  public SyncTask (SyncFrame frame)
  {
    super();
    this.frame = frame;
  }
}
