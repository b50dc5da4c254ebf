package at.zenvadex.essen2014;

import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.LayoutInflater;

import gnu.expr.ModuleBody;

/**
 * State of one onCreateView, shared by the list's adapter, binder and listeners.
 */
public class GamesListFragment$1main$frame1
    extends ModuleBody
{
    GamesListFragment $this$;
    LayoutInflater inflater;
    FragmentActivity self;
    SimpleCursorAdapter adpt;
}
