package at.zenvadex.essen2014;

import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import gnu.kawa.functions.Format;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Promise;

import kawa.lib.lists;

/**
 * Binds a game row: the thumbnail file, the wishlist and seen icons with their toggles and the
 * publishers of the row's _id; the text columns keep the adapter's own binding.
 */
public class GamesListFragment$1main$0
    implements SimpleCursorAdapter.ViewBinder
{
    GamesListFragment$1main$frame1 this$0;

    @Override
    public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
	try {
	String column = cursor.getColumnName(columnIndex);
	if (column.equals("thumbnailpath")) {
	    String imgname = cursor.getString(columnIndex);
	    if (imgname == null)
		((ImageView)view).setImageResource(android.R.drawable.ic_menu_help);
	    else
		((ImageView)view).setImageBitmap(BitmapFactory.decodeFile(this.this$0.self.getFileStreamPath(imgname).getCanonicalPath()));
	    return true;
	}
	if (column.equals("wishlist") || column.equals("seen")) {
	    GamesListFragment$1main$0$1main$frame2 frame = new GamesListFragment$1main$0$1main$frame2();
	    frame.staticLink = this;
	    int id = cursor.getInt(cursor.getColumnIndex("_id"));
	    boolean set = database.$To$Scheme(cursor.getString(columnIndex)) != Boolean.FALSE;
	    ImageView icon = (ImageView)view;
	    if (column.equals("wishlist")) {
		frame.id$1 = id;
		icon.setImageResource(set ? R.drawable.heart : R.drawable.star_small_grey);
		icon.setOnClickListener(set ? new GamesListFragment$1main$0$1main$10(frame) : new GamesListFragment$1main$0$1main$11(frame));
	    } else {
		frame.id = id;
		icon.setImageResource(set ? R.drawable.eye : R.drawable.eye_grey);
		icon.setOnClickListener(set ? new GamesListFragment$1main$0$1main$12(frame) : new GamesListFragment$1main$0$1main$13(frame));
	    }
	    return true;
	}
	if (column.equals("_id")) {
	    // one publisher row per edition of the game: (publisherid gameid body name (booths...))
	    ViewGroup rows = (ViewGroup)view;
	    rows.removeAllViews();
	    for (Object rest = main.gamePublisherInfo(cursor.getInt(columnIndex), this.this$0.self); rest != LList.Empty; ) {
		Pair pair = (Pair)Promise.force(rest);
		rest = pair.getCdr();
		if (pair.getCar() == Boolean.FALSE)
		    continue;
		View row = this.this$0.inflater.inflate(R.layout.game_row_publishers_row, null);
		((TextView)row.findViewById(R.id.publisher)).setText(Format.formatToString(0, "~a", lists.listRef(pair.getCar(), 3)));
		rows.addView(row);
	    }
	    return true;
	}
	return false;
	} catch (Throwable thrown) {
	    throw rethrow(thrown);
	}
    }

    public GamesListFragment$1main$0(GamesListFragment$1main$frame1 frame) {
	this.this$0 = frame;
    }

    // Kawa procedures and file access throw checked exceptions; pass them on undeclared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	throw (T) thrown;
    }
}
