package at.zenvadex.essen2014;

import android.content.DialogInterface;

/** Cancel: closes the filter dialog and keeps the options as they were. */
public class CancelFilterListener
    implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int which) {
	// Nothing is written to the fragment, so the list is not reloaded.
	dialog.cancel();
    }
}
