package at.zenvadex.essen2014;

import android.app.AlertDialog;
import android.widget.EditText;

import gnu.expr.ModuleBody;

/**
 * State shared by the listeners of the booth dialog in {@link HallView}.
 */
public class ShowBoothFrame extends ModuleBody {
    /**
     * Assigned after builder.create(). The listener reading it runs only after show().
     */
    AlertDialog dialog;
    HallView activity;
    EditText booth;
}
