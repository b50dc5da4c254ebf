/*
 * Per-row state for the icon click listeners: the game's id and its binder.
 */
package at.zenvadex.essen2014;

import gnu.expr.ModuleBody;

public class GameRowFrame
    extends ModuleBody
{
    int id;
    GameRowBinder binder;
}
