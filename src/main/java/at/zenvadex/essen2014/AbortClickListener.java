/*
 * Dialog button handler that sets main's shared cancel-sync flag to true whenever its button is
 * clicked.
 */
package at.zenvadex.essen2014;

import android.content.DialogInterface;

public class AbortClickListener implements DialogInterface.OnClickListener
{
  public AbortClickListener ()
  {
  }

  @Override
  public void
  onClick (DialogInterface dialog, int which)
  {
    main.$Stcancel$Mnsync$St = Boolean.TRUE;
  }
}
