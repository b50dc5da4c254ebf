/*
 * Set by GameRowBinder on a row's unset wishlist icon; a click stores true for the row id through
 * database.setWishlist$Ex.
 */
package at.zenvadex.essen2014;

import android.view.View;

/** Adds the row's game to the wishlist. */
public class AddWishlistListener
    implements View.OnClickListener
{
    GameRowFrame frame;

    @Override
    public void onClick(View vw) {
	database.setWishlist$Ex(this.frame.binder.frame.activity, this.frame.id, Boolean.TRUE);
    }

    public AddWishlistListener(GameRowFrame frame) {
	this.frame = frame;
    }
}
