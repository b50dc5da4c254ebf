package at.zenvadex.essen2014;

import android.view.View;

/** The favorites button opens the filter dialog. */
public class GamesListFragment$1main$14
    implements View.OnClickListener
{
    GamesListFragment$1main$frame1 frame;

    @Override
    public void onClick(View vw) {
	this.frame.$this$.showFilterDialog(this.frame.self);
    }

    public GamesListFragment$1main$14(GamesListFragment$1main$frame1 frame) {
	this.frame = frame;
    }
}
