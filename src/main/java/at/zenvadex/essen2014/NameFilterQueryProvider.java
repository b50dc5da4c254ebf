/*
 * Builds the adapter's filtered games query from the typed text. The text is trimmed and split on
 * spaces, and the pieces are passed through main.gamesListFilter2. Each remaining word adds one
 * identical clause and one %word% argument; the clauses are joined with " and ", so all words must
 * match. The query goes to the games content URI with a fixed column list and the fragment's
 * current sort order.
 */
package at.zenvadex.essen2014;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

import gnu.kawa.functions.Format;
import gnu.kawa.slib.srfi1;
import gnu.kawa.slib.srfi13;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Promise;

import kawa.lib.strings;

/**
 * The adapter's text filter: one "name like ?" per non-empty word of the typed text.
 */
public class NameFilterQueryProvider
    implements FilterQueryProvider
{
    GamesListFrame frame;

    @Override
    public Cursor runQuery(CharSequence constraint) {
	// A null constraint is treated as empty text.
	Object words = srfi1.filter(main.gamesListFilter2,
				    common.stringSplit(common.xStringTrim(constraint == null ? "" : constraint.toString()), " "));
	LList clauses = LList.Empty;
	LList likeArgs = LList.Empty;
	for (Object rest = words; rest != LList.Empty; ) {
	    Pair word = (Pair)Promise.force(rest);
	    rest = word.getCdr();
	    // Both lists are built by prepending. The clauses are all identical, so their order does
	    // not matter, but likeArgs is reversed later so that each word stays in typing order.
	    clauses = Pair.make("name like ?", clauses);
	    // For example, "tiny tow" gives the arguments "%tiny%" and "%tow%", and the selection
	    // "name like ? and name like ?".
	    likeArgs = Pair.make(Format.formatToString(0, "%~a%", word.getCar()), likeArgs);
	}
	String selection = null;
	String[] selectionArgs = null;
	// With no words, selection and selectionArgs stay null, so the query returns every game.
	if (clauses != LList.Empty) {
	    selection = srfi13.stringJoin$V(clauses, new Object[] {" and "}).toString();
	    selectionArgs = (String[])common.list$To$Array(main.ARRAY_TYPE_TOSTRING, LList.reverseInPlace(likeArgs));
	}
	return this.frame.activity.getContentResolver().query(database.$Plgames$Mncontent$Mnuri$Pl,
		  new String[] {"_id", "name", "yearpublished", "thumbnailpath", "wishlist",
				"seen", "wishing", "rank", "comments", "myrating"},
		  selection, selectionArgs, this.frame.fragment.sort$Mnorder);
    }

    // keeps only non-empty strings
    static boolean isNonEmpty(Object x) {
	return !strings.isString$Eq("", x);
    }

    public NameFilterQueryProvider(GamesListFrame frame) {
	this.frame = frame;
    }
}
