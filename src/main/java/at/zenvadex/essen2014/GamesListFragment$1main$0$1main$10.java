package at.zenvadex.essen2014;

import android.view.View;

/** Removes the row's game from the wishlist. */
public class GamesListFragment$1main$0$1main$10
    implements View.OnClickListener
{
    GamesListFragment$1main$0$1main$frame2 frame;

    @Override
    public void onClick(View vw) {
	// This writes false for the row id held in id$1, so the row is removed from the wishlist.
	database.setWishlist$Ex(this.frame.staticLink.this$0.self, this.frame.id$1, Boolean.FALSE);
    }

    public GamesListFragment$1main$0$1main$10(GamesListFragment$1main$0$1main$frame2 frame) {
	this.frame = frame;
    }
}
