package at.zenvadex.essen2014;

import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.LayoutInflater;

import gnu.expr.ModuleBody;

/**
 * State of one onCreateView, shared by the list's adapter, binder and listeners.
 */
public class GamesListFrame
    extends ModuleBody
{
    /**
     * Package-private fields, read directly by the binder, watcher, query provider and listeners.
     */
    GamesListFragment fragment;
    LayoutInflater inflater;
    FragmentActivity activity;
    SimpleCursorAdapter adpt;
}
