package at.zenvadex.essen2014;

import android.view.View;
import android.widget.AdapterView;

/** Tapping a row shows that game. */
public class GamesListFragment$1main$17
    implements AdapterView.OnItemClickListener
{
    GamesListFragment$1main$frame1 frame;

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
	((Essen2014)this.frame.self).showGame((int) id);
    }

    public GamesListFragment$1main$17(GamesListFragment$1main$frame1 frame) {
	this.frame = frame;
    }
}
