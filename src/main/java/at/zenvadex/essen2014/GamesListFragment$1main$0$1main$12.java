package at.zenvadex.essen2014;

import android.view.View;

/** Marks the row's game as not seen. */
public class GamesListFragment$1main$0$1main$12
    implements View.OnClickListener
{
    GamesListFragment$1main$0$1main$frame2 frame;

    @Override
    public void onClick(View vw) {
	// This sets the seen flag to false for the row; it uses the id field, not id$1.
	database.setSeen$Ex(this.frame.staticLink.this$0.self, this.frame.id, Boolean.FALSE);
    }

    public GamesListFragment$1main$0$1main$12(GamesListFragment$1main$0$1main$frame2 frame) {
	this.frame = frame;
    }
}
