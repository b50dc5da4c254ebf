package at.zenvadex.essen2014;

import android.widget.CheckBox;
import android.widget.Spinner;

import gnu.expr.ModuleBody;

/**
 * The filter dialog's views, shared by its Filter and Reset buttons.
 */
public class FilterDialogFrame
    extends ModuleBody
{
    /**
     * Filter and Reset both write the query options into this fragment.
     */
    GamesListFragment fragment;
    CheckBox onlyWishlist;
    CheckBox hideSeen;
    Spinner sortOrder;
    Spinner numPlayers;
    Spinner hallFilter;
    Spinner ratingFilter;
}
