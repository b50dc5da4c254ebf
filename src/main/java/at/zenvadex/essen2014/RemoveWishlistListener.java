/*
 * Set by GameRowBinder on a wishlist icon whose flag is set; a click stores false for the row id
 * through database.setWishlist$Ex.
 */
package at.zenvadex.essen2014;

import android.view.View;

/** Removes the row's game from the wishlist. */
public class RemoveWishlistListener
    implements View.OnClickListener
{
    GameRowFrame frame;

    @Override
    public void onClick(View vw) {
	database.setWishlist$Ex(this.frame.binder.frame.activity, this.frame.id, Boolean.FALSE);
    }

    public RemoveWishlistListener(GameRowFrame frame) {
	this.frame = frame;
    }
}
