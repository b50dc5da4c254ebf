/*
 * Hands the shared frame's activity to the fragment's showFilterDialog; the listener keeps no
 * state of its own.
 */
package at.zenvadex.essen2014;

import android.view.View;

/** The favorites button opens the filter dialog. */
public class ShowFilterDialogListener
    implements View.OnClickListener
{
    GamesListFrame frame;

    @Override
    public void onClick(View vw) {
	this.frame.fragment.showFilterDialog(this.frame.activity);
    }

    public ShowFilterDialogListener(GamesListFrame frame) {
	this.frame = frame;
    }
}
