/*
 * Holds the activity, sync dialog, username field and preferences that BoothClickListener and
 * BoothTask read when a booth load starts.
 */
package at.zenvadex.essen2014;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.EditText;

import gnu.expr.ModuleBody;

public class ExtraBoothsSyncFrame extends ModuleBody {
    Activity context;
    Dialog syncDialog;
    EditText usernameView;
    SharedPreferences prefs;
}
