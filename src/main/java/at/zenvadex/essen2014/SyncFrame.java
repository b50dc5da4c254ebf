/*
 * Holder for one fast sync: the activity and its progress dialog.
 */
package at.zenvadex.essen2014;

import android.app.ProgressDialog;

import gnu.expr.ModuleBody;

public class SyncFrame extends ModuleBody
{
  Essen2014 activity;
  ProgressDialog progressDialog;

  public SyncFrame ()
  {
  }
}
