/*
 * Holds the activity, sync dialog, username field, clear-wishlist checkbox and preferences that
 * the wishlist listener and task read.
 */
package at.zenvadex.essen2014;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;

import gnu.expr.ModuleBody;

public class WishlistSyncFrame extends ModuleBody {
    Activity context;
    Dialog syncDialog;
    EditText usernameView;
    CheckBox clearWishlistView;
    SharedPreferences prefs;
}
