/*
 * In a cursor-backed list the row id is the _id column, so the tap hands that game id, cast to
 * int, to Essen2014.showGame.
 */
package at.zenvadex.essen2014;

import android.view.View;
import android.widget.AdapterView;

/** Tapping a row shows that game. */
public class GameClickListener
    implements AdapterView.OnItemClickListener
{
    GamesListFrame frame;

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
	((Essen2014)this.frame.activity).showGame((int) id);
    }

    public GameClickListener(GamesListFrame frame) {
	this.frame = frame;
    }
}
