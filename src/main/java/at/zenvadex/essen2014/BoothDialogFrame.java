/*
 * Links a BoothTask to the listener that started it and to the progress dialog its updates change.
 */
package at.zenvadex.essen2014;

import android.app.ProgressDialog;

import gnu.expr.ModuleBody;

public class BoothDialogFrame extends ModuleBody {
    BoothClickListener listener;
    ProgressDialog progressDialog;
}
