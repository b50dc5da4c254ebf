/*
 * Shows the games from the content provider at database.$Plgames$Mncontent$Mnuri$Pl in a ListView
 * that the user can narrow down and sort. The filter options live in fields of this fragment. They
 * are saved to the "preferences" SharedPreferences on pause and read back in onCreateView and
 * onResume. onCreateLoader turns those fields, plus the words typed in the filter box, into a
 * WHERE clause with ? arguments and an ORDER BY string, and the loader callbacks swap the
 * resulting cursor into the SimpleCursorAdapter. The filter dialog and the list listeners share a
 * frame object that holds this fragment and its widgets.
 */
package at.zenvadex.essen2014;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import gnu.bytecode.ArrayType;
import gnu.kawa.functions.Format;
import gnu.kawa.slib.srfi1;
import gnu.kawa.slib.srfi13;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Promise;
import gnu.math.IntNum;

import java.util.Arrays;

import kawa.lib.numbers;
import kawa.lib.strings;
import kawa.standard.append;

/**
 * Fragment containing the game list and filter UI.
 */
public class GamesListFragment extends Fragment
    implements LoaderManager.LoaderCallbacks
{
    /**
     * Set in onCreateView. onLoadFinished swaps each new cursor in, and onStop and onLoaderReset
     * pass null to detach it.
     */
    public CursorAdapter adapter;
    /**
     * Set only by showFilterDialog, to the dialog's inflated view; sort$Mnorder$Mnspinner likewise
     * holds that dialog's sort spinner.
     */
    public View filter$Mndialog;
    /**
     * onCreateLoader reads this, so onCreateView must have set it before any loader is created.
     */
    public EditText filter$Mntext;
    public ListView list$Mnview;
    public Spinner sort$Mnorder$Mnspinner;

    /**
     * Current options for query
     */
    public boolean hide$Mnseen;
    /**
     * Serves as both a spinner position and a player count: 0 adds no condition, and n adds
     * minplayers <= n and maxplayers >= n.
     */
    public int num$Mnplayers;
    public boolean only$Mnwishlist;
    /**
     * An SQL ORDER BY string, passed unchanged as the loader's sortOrder; it defaults to "name
     * asc".
     */
    public String sort$Mnorder;	
    /**
     * 0 adds no condition; n passes 1 shifted left by n as the bitmask for "halls & ?", so 3 gives
     * 8.
     */
    public int hall$Mnfilter;
    /**
     * 0 adds no condition; n keeps only rows with myrating >= n.
     */
    public int rating$Mnfilter;
    // lists the SQL order by keys 		
    public String[] sort$Mnkeys = {"wishing desc, name asc", "name asc", "myrating desc, name asc", "rank asc, name asc"};

    @Override
    public void onResume() {
	super.onResume();
	SharedPreferences prefs = getActivity().getSharedPreferences("preferences", Context.MODE_PRIVATE);
	this.hide$Mnseen = prefs.getBoolean("hideSeen", false);
	this.only$Mnwishlist = prefs.getBoolean("onlyWishlist", false);
	this.sort$Mnorder = prefs.getString("sortBy", "name asc");
	this.num$Mnplayers = prefs.getInt("numPlayers", 0);
	this.hall$Mnfilter = prefs.getInt("hallFilter", 0);
        this.rating$Mnfilter = prefs.getInt("ratingFilter", 0);
	// The saved first visible row is restored only once onCreateView has set the list.
	if (this.list$Mnview != null)
	    this.list$Mnview.setSelectionFromTop(prefs.getInt("listIndex",0), 0);
	// setText notifies the FilterTextWatcher that onCreateView added to this field.
	this.filter$Mntext.setText(prefs.getString("filter",""));	
    }

    @Override
    public void onStart() {
	super.onStart();
	// restartLoader drops any earlier loader with id 0 and calls onCreateLoader again, so each
	// start queries with the current option fields.
	getActivity().getSupportLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public void onActivityCreated(Bundle state) {
	super.onActivityCreated(state);
	// initLoader reuses an existing loader with id 0, or creates one through onCreateLoader.
	getActivity().getSupportLoaderManager().initLoader(0, null, this);
    }
	
    @Override
    public void onPause() {
	super.onPause();
	SharedPreferences prefs = getActivity().getSharedPreferences("preferences", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = prefs.edit();
	ed.putBoolean("hideSeen", this.hide$Mnseen);
	ed.putBoolean("onlyWishlist", this.only$Mnwishlist);
	Editable t = this.filter$Mntext.getText();
	// Putting a null string removes the key, so onResume then falls back to the default "".
	ed.putString("filter", (t == null ? null : t.toString()));
	ed.putString("sortBy", this.sort$Mnorder);
	ed.putInt("hallFilter", this.hall$Mnfilter);
        ed.putInt("ratingFilter", this.rating$Mnfilter);
	ed.putInt("numPlayers", this.num$Mnplayers);
	if (this.list$Mnview != null)
	    ed.putInt("listIndex", this.list$Mnview.getFirstVisiblePosition());
	// commit writes synchronously before onPause returns.
	ed.commit();
    }

    @Override
    public void onStop() {
	super.onStop();
	// Detaches the cursor while the fragment is stopped; onStart's restartLoader supplies a fresh
	// one.
	this.adapter.swapCursor(null);
    }

    /** Create the dialog to change the filter settings. */
    public void showFilterDialog(Context ctx) {
	// The frame collects the dialog's widgets together with this fragment, so the button listeners
	// can reach both.
	FilterDialogFrame frame = new FilterDialogFrame();
	frame.fragment = this;
	AlertDialog.Builder dialog = new AlertDialog.Builder(ctx);
	dialog.setTitle("Edit Filter Settings");
	LayoutInflater inflater = ((LayoutInflater)Promise.force(ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)));
	View filterView = inflater.inflate(R.layout.filter_preferences, null);
	frame.onlyWishlist = (CheckBox)filterView.findViewById(R.id.onlyWishlist);
	frame.hideSeen = (CheckBox)filterView.findViewById(R.id.hideSeen);
	frame.sortOrder = (Spinner)filterView.findViewById(R.id.sortOrder);
	frame.numPlayers = (Spinner)filterView.findViewById(R.id.numPlayers);
        frame.hallFilter = (Spinner)filterView.findViewById(R.id.hallFilter);
        frame.ratingFilter = (Spinner)filterView.findViewById(R.id.ratingFilter);
	// The numPlayers, hallFilter and ratingFilter options are stored as positions in these
	// resource arrays.
	ArrayAdapter<CharSequence> sortAdapter = ArrayAdapter.createFromResource(ctx, R.array.sortOrder, android.R.layout.simple_spinner_item);
	ArrayAdapter<CharSequence> plyrAdapter = ArrayAdapter.createFromResource(ctx, R.array.numPlayers, android.R.layout.simple_spinner_item);
	ArrayAdapter<CharSequence> hallAdapter = ArrayAdapter.createFromResource(ctx, R.array.hallFilter, android.R.layout.simple_spinner_item);
        ArrayAdapter<CharSequence> rateAdapter = ArrayAdapter.createFromResource(ctx, R.array.ratingFilter, android.R.layout.simple_spinner_item);
	sortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	plyrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	hallAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        rateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	frame.sortOrder.setAdapter(sortAdapter);
	frame.numPlayers.setAdapter(plyrAdapter);
	frame.hallFilter.setAdapter(hallAdapter);
        frame.ratingFilter.setAdapter(rateAdapter);
	frame.onlyWishlist.setChecked(this.only$Mnwishlist);
	frame.hideSeen.setChecked(this.hide$Mnseen);
	dialog.setView(filterView);
	// indexOf maps the stored ORDER BY string back to a position in sort$Mnkeys, whose order must
	// line up with the sortOrder array. For an unknown string it returns -1, and the spinner stays
	// on its first entry.
	int idx = Arrays.asList(this.sort$Mnkeys).indexOf(this.sort$Mnorder);
	if (idx >= 0) {
	    frame.sortOrder.setSelection(idx);
	}
	// A negative stored value is skipped rather than passed to setSelection.
	if (this.num$Mnplayers >= 0) {
	    frame.numPlayers.setSelection(this.num$Mnplayers);
	}
	if (this.hall$Mnfilter >= 0) {
	    frame.hallFilter.setSelection(this.hall$Mnfilter);
	}
        if (this.rating$Mnfilter >= 0) {
	    frame.ratingFilter.setSelection(this.rating$Mnfilter);
	}
        this.filter$Mndialog = filterView;
	this.sort$Mnorder$Mnspinner = frame.sortOrder;
	// Builder buttons dismiss the dialog. Cancel gets no frame because it reads no widgets.
	dialog.setPositiveButton("Filter", new FilterClickListener(frame));
	dialog.setNeutralButton("Reset", new ResetFilterListener(frame));
	dialog.setNegativeButton("Cancel", new CancelFilterListener());
	AlertDialog fdialog = dialog.create();
	fdialog.show();
    }

    /**
     * Builds the loader for the games query from the current filter settings.
     * @param id ignored
     * @param args ignored
     */
    public Loader onCreateLoader(int id, Bundle args) {
	// The trimmed text is split on single spaces, which may give empty words. Those get an empty
	// clause below and no argument.
	String filterText = common.xStringTrim(this.filter$Mntext.getText().toString());
	Object filterWords = common.stringSplit(filterText, " ");

	// fixed conditions first, then one "name like ?" per non-empty filter word
	Pair clauses = LList.list1(this.only$Mnwishlist ? "wishlist = \"#t\"" : "");
	// A disabled condition is an empty-string placeholder. The ? markers come in this order
	// (rating, two for players, hall, then one per word), which must match the argument list built
	// below.
	LList.chain4(clauses,
		     this.hide$Mnseen ? "seen = \"#f\"" : "",
		     (this.rating$Mnfilter > 0) ? "myrating >= ?" : "",
		     (this.num$Mnplayers > 0) ? "minplayers <= ? and maxplayers >= ?" : "",
		     (this.hall$Mnfilter > 0) ? "halls & ?" : "");
	LList wordClauses = LList.Empty;
	// Prepending reverses the words, and reverseInPlace restores their order so the word clauses
	// line up with likeArgs.
	for (Object rest = filterWords; rest != LList.Empty; ) {
	    Pair word = (Pair)Promise.force(rest);
	    rest = word.getCdr();
	    wordClauses = Pair.make(!strings.isString$Eq(word.getCar(), "") ? "name like ?" : "", wordClauses);
	}
	// Fixed and word clauses are appended, passed through main.gamesListFilter1, and joined with "
	// and ".
	Object where = srfi13.stringJoin$V(srfi1.filter(main.gamesListFilter1,
							append.append$V(new Object[] {clauses, LList.reverseInPlace(wordClauses)})),
					   new Object[] {" and "});

	LList likeArgs = LList.Empty;
	// With empty filter text no LIKE arguments are built at all.
	if (!strings.isString$Eq(filterText, "")) {
	    for (Object rest = filterWords; rest != LList.Empty; ) {
		Pair word = (Pair)Promise.force(rest);
		rest = word.getCdr();
		// Each non-empty word becomes "%word%", a substring match for "name like ?"; empty words
		// are dropped as their clauses were above.
		if (!strings.isString$Eq(word.getCar(), ""))
		    likeArgs = Pair.make(Format.formatToString(0, "%~a%", word.getCar()), likeArgs);
	    }
	    likeArgs = LList.reverseInPlace(likeArgs);
	}
	ArrayType argsType = main.ARRAY_TYPE_TOSTRING;
        // With numPlayers 4, hallFilter 2 and text "cat dice", the arguments are "4", "4", 4 (1
        // shifted left by 2), "%cat%" and "%dice%", in clause order.
        Object whereArgs = common.list$To$Array(argsType, 
                                            append.append$V(new Object[] {
                                                            (this.rating$Mnfilter > 0)
                                                                        ? LList.list1(numbers.number$To$String(Integer.valueOf(this.rating$Mnfilter)))
                                                                        : LList.Empty,
                                                            (this.num$Mnplayers > 0)
                                                                        ? LList.list1(numbers.number$To$String(Integer.valueOf(this.num$Mnplayers)))
                                                                        : LList.Empty,
                                                            (this.num$Mnplayers > 0)
                                                                        ? LList.list1(numbers.number$To$String(Integer.valueOf(this.num$Mnplayers)))
                                                                        : LList.Empty,
                                                            (this.hall$Mnfilter > 0)
                                                                       ? LList.list1(IntNum.shift(main.INT_ONE, this.hall$Mnfilter))
                                                                       : LList.Empty,
                                                            likeArgs}));
	common.log$V("essen2014", "cursorloader: where: ~s, where-args: ~s", new Object[] {where, whereArgs});

	String selection = null;
	String[] selectionArgs = null;
	// An empty WHERE passes null for both selection and arguments, so no condition reaches the
	// provider.
	if (!strings.isString$Eq(where, "")) {
	    Object forcedWhere = Promise.force(where);
	    selection = (forcedWhere == null ? null : forcedWhere.toString());
	    selectionArgs = (String[])Promise.force(whereArgs);
	}
	// The projection lists the columns that the row adapter and binder read; sort$Mnorder is the
	// ORDER BY.
	return new CursorLoader(getActivity(),
		  database.$Plgames$Mncontent$Mnuri$Pl,
		  new String[] {"_id", "name", "yearpublished", "thumbnailpath", "wishlist",
				"seen", "wishing", "rank", "comments", "myrating"},
		  selection,
		  selectionArgs,
		  this.sort$Mnorder);
    }

    // keeps only non-empty strings
    static boolean isNonEmpty(Object x) {
	return !strings.isString$Eq("", x);
    }

    public void onLoadFinished(Loader loader, Cursor c) {
	// The title shows the row count, so a 12-row cursor gives "12 games".
	getActivity().setTitle(Format.formatToString(0, "~a games", Integer.valueOf(c.getCount())));
	// swapCursor, unlike changeCursor, does not close the old cursor; closing it is left to the
	// loader.
	this.adapter.swapCursor(c);
	SharedPreferences prefs = getActivity().getSharedPreferences("preferences", Context.MODE_PRIVATE);
	// The scroll position is applied again now that rows exist, because the call in onResume may
	// run before the cursor arrives.
	if (this.list$Mnview != null)
	    this.list$Mnview.setSelectionFromTop(prefs.getInt("listIndex",0), 0);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
	// The raw LoaderCallbacks signature passes an Object; this casts it and forwards to the Cursor
	// overload.
	onLoadFinished(loader, (Cursor)data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
	this.adapter.swapCursor(null);
    }

    /** The main UI setup. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	// The frame shares this fragment, the inflater, the activity and the adapter with the row
	// binder and the listeners.
	GamesListFrame frame = new GamesListFrame();
	frame.fragment = this;
	frame.inflater = inflater;
	// The layout is inflated with attachToRoot false: the fragment manager adds it to the container.
	View v = frame.inflater.inflate(R.layout.games_list, container, false);
	frame.activity = this.getActivity();
	GameRowBinder rowBinder = new GameRowBinder(frame);
	ListView lv = (ListView)v.findViewById(R.id.games_list);
	// The adapter starts with no cursor. The from and to arrays pair up by position, so "_id"
	// feeds R.id.publishers, and rowBinder controls how each column fills its view.
	frame.adpt =
	    new SimpleCursorAdapter(frame.activity, R.layout.game_row, null,
				    new String[] {"name", "thumbnailpath", "wishlist", "seen", "wishing", "rank", "_id", "comments", "myrating"},
				    new int[] {R.id.name, R.id.thumbnail, R.id.wishlist, R.id.seen, R.id.wishing, R.id.rank, R.id.publishers,
					       R.id.comments, R.id.myrating});
	EditText filter$Mnview = (EditText)v.findViewById(R.id.filter_control);
	this.list$Mnview = lv;
	this.filter$Mntext = filter$Mnview;

	v.findViewById(R.id.favorites_button).setOnClickListener(new ShowFilterDialogListener(frame));
	// Options are read here as well, because onStart's restartLoader runs onCreateLoader before
	// onResume reads them.
	SharedPreferences prefs = frame.activity.getSharedPreferences("preferences", Context.MODE_PRIVATE);
	this.hide$Mnseen = prefs.getBoolean("hideSeen", false);
	this.only$Mnwishlist = prefs.getBoolean("onlyWishlist", false);
	this.sort$Mnorder = prefs.getString("sortBy", "name asc");
	this.num$Mnplayers = prefs.getInt("numPlayers", 0);
        this.hall$Mnfilter = prefs.getInt("hallFilter", 0);
        this.rating$Mnfilter = prefs.getInt("ratingFilter", 0);
	this.filter$Mntext.setText(prefs.getString("filter",""));
	this.adapter = frame.adpt;
	// Name filtering through the adapter goes to NameFilterQueryProvider, which is built with the
	// same frame.
	frame.adpt.setFilterQueryProvider(new NameFilterQueryProvider(frame));
	frame.adpt.setViewBinder(rowBinder);
	lv.setAdapter(frame.adpt);
	lv.setOnItemClickListener(new GameClickListener(frame));
	// Registering the list lets its rows open the activity's context menu.
	frame.activity.registerForContextMenu(lv);
	lv.setTextFilterEnabled(true);
	filter$Mnview.addTextChangedListener(new FilterTextWatcher(frame));

	return v;
    }

}
