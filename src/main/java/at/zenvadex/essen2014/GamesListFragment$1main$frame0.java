package at.zenvadex.essen2014;

import android.widget.CheckBox;
import android.widget.Spinner;

import gnu.expr.ModuleBody;

/**
 * The filter dialog's views, shared by its Filter and Reset buttons.
 */
public class GamesListFragment$1main$frame0
    extends ModuleBody
{
    GamesListFragment $this$;
    CheckBox onlyWishlist;
    CheckBox hideSeen;
    Spinner sortOrder;
    Spinner numPlayers;
    Spinner hallFilter;
    Spinner ratingFilter;
}
