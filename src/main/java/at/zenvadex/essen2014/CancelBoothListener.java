package at.zenvadex.essen2014;

import android.content.DialogInterface;

/**
 * Only sets the shared cancel flag in main. Nothing in this listener ever resets it.
 */
public class CancelBoothListener implements DialogInterface.OnClickListener {

    public void onClick(final DialogInterface dialog, final int x) {
        main.$Stcancel$Mnsync$St = Boolean.TRUE;
    }

}
