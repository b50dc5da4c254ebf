package at.zenvadex.essen2014;

import gnu.expr.ModuleBody;
import gnu.expr.SourceName;

/**
 * This holds per-row state shared by the row's click listeners.
 */
public class GamesListFragment$1main$0$1main$frame2
    extends ModuleBody
{
    /**
     * The seen listeners read id and the wishlist listeners read id$1.
     */
    int id;
    @SourceName(name = "id")
    int id$1;
    GamesListFragment$1main$0 staticLink;
}
