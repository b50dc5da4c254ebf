/*
 * Background task that runs main.fastsync off the UI thread and turns its callback calls into
 * progress-dialog updates. doInBackground passes fastsync a callback procedure whose calls reach
 * publishList, which turns the arguments into an array and publishes it. A final SYM_DONE update
 * follows when fastsync returns. onProgressUpdate runs on the UI thread and applies each update to
 * the SyncFrame's dialog according to its first element.
 */
package at.zenvadex.essen2014;

import android.os.AsyncTask;

import gnu.lists.LList;
import gnu.mapping.Promise;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class SyncTask extends AsyncTask
{
  SyncFrame frame;

  @Override
  public Object
  doInBackground (Object[] args)
  {
    SyncCallbackFrame callbackFrame;

    callbackFrame = new SyncCallbackFrame();
    // publishList finds the task through this field, so it is set before fastsync can call back.
    callbackFrame.task = this;
    main.fastsync(frame.activity, callbackFrame.publishListMethod);
    // Sent after fastsync returns, normally or early, so the dialog is dismissed once the work
    // ends.
    callbackFrame.task.publishProgress(main.SYM_DONE);
    return Values.empty;
  }

  static void
  publishList (SyncCallbackFrame callbackFrame, Object[] rest)
  {
    Object progress;
    SyncTask task;
    // The call's arguments are rebuilt as a list; for example, a tag with 300 becomes a
    // two-element list, then a two-element array read as args[0] and args[1].
    progress = Promise.force(LList.makeList(rest, 0));
    try {
      progress = (LList)progress;
    }
    catch (java.lang.ClassCastException e) {
      throw new WrongType(e,"lambda",1,progress);
    }
    task = callbackFrame.task;
    progress = common.list$To$Array(main.ARRAY_TYPE_POINTER, progress);
    task.publishProgress(progress instanceof Object[] ? (Object[]) progress : new Object[] { progress });
  }

  // The first element tags the update: done, message, max or progress.
  @Override
  public void
  onProgressUpdate (Object[] args)
  {
    Object value;
    int amount;
    // Tags are compared with ==; an update whose tag matches none of the four is ignored.
    if (args[0] == main.SYM_DONE)
      {
        frame.progressDialog.dismiss();
      }
    else if (args[0] == main.SYM_SET_MESSAGE)
      {
        value = Promise.force(args[1]);
        try  {
          value = (CharSequence)value;
        } catch (ClassCastException e) {
          throw new WrongType(e,
                              "android.app.ProgressDialog.setMessage(java.lang.CharSequence)",
                              2, value);
        }
        frame.progressDialog.setMessage((CharSequence)value);
      }
    else if (args[0] == main.SYM_SET_MAX)
      {
        value = Promise.force(args[1]);
        try {
          // Any Number is accepted and truncated to int; a non-number raises WrongType.
          amount = ((Number)value).intValue();
        } catch (ClassCastException e) {
          throw new WrongType(e, "android.app.ProgressDialog.setMax(int)",
                              2, value);
        }
        frame.progressDialog.setMax(amount);
      } else if (args[0] == main.SYM_PROGRESS) {
      value = Promise.force(args[1]);
      try  {
        amount = ((Number)value).intValue();
      } catch (ClassCastException e) {
        throw new WrongType(e, "android.app.ProgressDialog.setProgress(int)",
                            2, value);
      }
      frame.progressDialog.setProgress(amount);
    }
  }

  public SyncTask (SyncFrame frame)
  {
    super();
    this.frame = frame;
  }
}
