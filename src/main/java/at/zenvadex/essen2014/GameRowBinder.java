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
public class GameRowBinder
    implements SimpleCursorAdapter.ViewBinder
{
    GamesListFrame frame;

    @Override
    public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
	try {
	// Returning true means this binder filled the view; false leaves the column to the adapter's
	// default binding.
	String column = cursor.getColumnName(columnIndex);
	if (column.equals("thumbnailpath")) {
	    String imgname = cursor.getString(columnIndex);
	    // A game without a thumbnail path gets the stock help icon; otherwise the file is read
	    // from the app's private files.
	    if (imgname == null)
		((ImageView)view).setImageResource(android.R.drawable.ic_menu_help);
	    else
		((ImageView)view).setImageBitmap(BitmapFactory.decodeFile(this.frame.activity.getFileStreamPath(imgname).getCanonicalPath()));
	    return true;
	}
	if (column.equals("wishlist") || column.equals("seen")) {
	    // A new frame on every bind, so each listener keeps the id of the row it was bound for,
	    // even when views are recycled.
	    GameRowFrame rowFrame = new GameRowFrame();
	    rowFrame.binder = this;
	    rowFrame.id = cursor.getInt(cursor.getColumnIndex("_id"));
	    // Flags are stored as Scheme text such as "#t" or "#f"; only a value that reads as #f
	    // counts as unset.
	    boolean set = database.$To$Scheme(cursor.getString(columnIndex)) != Boolean.FALSE;
	    ImageView icon = (ImageView)view;
	    if (column.equals("wishlist")) {
		icon.setImageResource(set ? R.drawable.heart : R.drawable.star_small_grey);
		icon.setOnClickListener(set ? new RemoveWishlistListener(rowFrame) : new AddWishlistListener(rowFrame));
	    } else {
		icon.setImageResource(set ? R.drawable.eye : R.drawable.eye_grey);
		icon.setOnClickListener(set ? new UnmarkSeenListener(rowFrame) : new MarkSeenListener(rowFrame));
	    }
	    return true;
	}
	if (column.equals("_id")) {
	    // one publisher row per edition of the game: (publisherid gameid body name (booths...))
	    ViewGroup rows = (ViewGroup)view;
	    // Row views are reused, so the publisher rows of the previous game must go first.
	    rows.removeAllViews();
	    for (Object rest = main.gamePublisherInfo(cursor.getInt(columnIndex), this.frame.activity); rest != LList.Empty; ) {
		// The list may hold promises; each cell is forced before its car and cdr are read.
		Pair pair = (Pair)Promise.force(rest);
		rest = pair.getCdr();
		// A #f entry adds no row.
		if (pair.getCar() == Boolean.FALSE)
		    continue;
		View row = this.frame.inflater.inflate(R.layout.game_row_publishers_row, null);
		((TextView)row.findViewById(R.id.publisher)).setText(Format.formatToString(0, "~a", lists.listRef(pair.getCar(), 3)));
		rows.addView(row);
	    }
	    return true;
	}
	return false;
	} catch (Throwable thrown) {
	    // Checked exceptions are rethrown as they are, not wrapped.
	    throw rethrow(thrown);
	}
    }

    public GameRowBinder(GamesListFrame frame) {
	this.frame = frame;
    }

    // Kawa procedures and file access throw checked exceptions; pass them on undeclared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	throw (T) thrown;
    }
}
