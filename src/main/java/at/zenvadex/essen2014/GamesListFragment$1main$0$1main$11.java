package at.zenvadex.essen2014;

import android.view.View;

/** Adds the row's game to the wishlist. */
public class GamesListFragment$1main$0$1main$11
    implements View.OnClickListener
{
    GamesListFragment$1main$0$1main$frame2 frame;

    @Override
    public void onClick(View vw) {
	// This writes true for the row id held in id$1, so the row is added to the wishlist.
	database.setWishlist$Ex(this.frame.staticLink.this$0.self, this.frame.id$1, Boolean.TRUE);
    }

    public GamesListFragment$1main$0$1main$11(GamesListFragment$1main$0$1main$frame2 frame) {
	this.frame = frame;
    }
}
