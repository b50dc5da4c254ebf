package at.zenvadex.essen2014;

import android.content.DialogInterface;

/**
 * Abort button of the progress dialog: sets the shared cancel flag in main.
 */
public class CancelWishlistListener implements DialogInterface.OnClickListener {

    public void onClick(final DialogInterface dialog, final int x) {
        main.$Stcancel$Mnsync$St = Boolean.TRUE;
    }

}
