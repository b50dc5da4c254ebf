/*
 * Carries the listener, the progress dialog and the clear-wishlist choice that WishlistTask reads.
 */
package at.zenvadex.essen2014;

import android.app.ProgressDialog;

import gnu.expr.ModuleBody;

public class WishlistDialogFrame extends ModuleBody {
    WishlistClickListener listener;
    ProgressDialog progressDialog;
    boolean clearWishlist;
}
