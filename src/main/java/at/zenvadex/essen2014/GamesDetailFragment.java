/*
 * Shows one game's details: showGame queries the games content provider for a single row by id and
 * fills the name, year, description, players, minimum age, playing time and comments views. It
 * then rebuilds one row per publisher with its booth list and loads a thumbnail from the app's
 * file storage. onCreateView must run first, because showGame uses the saved inflater and
 * getView(). Each call fills a new ShowGameFrame with this fragment and its activity and hands it
 * to the link and rating listeners, which read game$Mnid when they fire.
 */
package at.zenvadex.essen2014;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import gnu.kawa.functions.Format;
import gnu.kawa.slib.srfi13;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Promise;

import kawa.lib.lists;
import kawa.standard.Scheme;

public class GamesDetailFragment extends Fragment {
	/**
	 * Id of the game last passed to showGame; the link and rating listeners read it through their
	 * frame when they fire, so it must stay the displayed game's id.
	 */
	public int game$Mnid;
	/**
	 * Saved in onCreateView and used by showGame to inflate publisher rows; it is null until
	 * onCreateView has run.
	 */
	public LayoutInflater layout$Mninflater;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.game_details, container, true);
		layout$Mninflater = inflater;
		return view;
	}
	/**
	 * Returns Boolean.FALSE when the query result is false, not a list, or not exactly one row,
	 * and Boolean.TRUE once every view is filled; any checked exception is passed on unchanged
	 * through rethrow.
	 */
	public Object showGame(int gameId) {
		try {
		// Each call makes a new frame, so listeners registered in this call hold this fragment and
		// the activity current at this call.
		ShowGameFrame frame = new ShowGameFrame();
		frame.fragment = this;
		common.log$V("essen2014", "show game ~a", new Object[] { gameId });
		frame.fragment.game$Mnid = gameId;
		frame.activity = frame.fragment.getActivity();
		// chain1 and chain4 append in place and return the new tail, so columns ends as a
		// ten-element list whose order fixes the listRef indices below, e.g. index 7 is
		// thumbnailpath and index 9 is myrating.
		Pair columns = LList.list1("name");
		LList.chain1(LList.chain4(LList.chain4(columns, "yearpublished", "description", "minplayers", "maxplayers"), "minage", "playingtime", "thumbnailpath", "comments"), "myrating");
		// Selects the row whose _id equals gameId; the checks below accept only a list holding
		// exactly one row.
		Object rows = database.crQuery(frame.activity, database.$Plgames$Mncontent$Mnuri$Pl, columns, "_id = ?", LList.list1(gameId), null);
				if (rows == Boolean.FALSE || !lists.isList(rows) || lists.length((LList) Promise.force(rows)) != 1)
				return Boolean.FALSE;
				// The single row, read positionally in the column order built above.
				Object record = lists.car.apply1(rows);
				Object name = lists.listRef(record, 0);
				Object yearpublished = lists.listRef(record, 1);
				Object description = lists.listRef(record, 2);
				Object minplayers = lists.listRef(record, 3);
				Object maxplayers = lists.listRef(record, 4);
				Object minage = lists.listRef(record, 5);
				Object playingtime = lists.listRef(record, 6);
				Object thumbnailpath = lists.listRef(record, 7);
				Object comments = lists.listRef(record, 8);
				Object myrating = lists.listRef(record, 9);
		// getView() is null before onCreateView, in which case the findViewById calls below throw
		// NullPointerException.
		View view = frame.fragment.getView();
		// Publisher entries for this game, rendered into rows further down.
		LList publishers = main.gamePublisherInfo(
				frame.fragment.game$Mnid, frame.activity);
		ImageView thumbnailField = (ImageView) view.findViewById(R.id.thumbnail);
		ViewGroup publishersField = (ViewGroup) view.findViewById(R.id.publishers);
				// bggLink is used without a null check, so the layout must contain it; the rating
				// bar below is optional.
				ImageButton bggLink = (ImageButton) view.findViewById(R.id.bggLink);
				RatingBar myratingField = (RatingBar) view.findViewById(R.id.myrating);
				bggLink.setOnClickListener(new OpenLinkListener(frame));
				if (myratingField != null) {
					// myrating must be a Number, otherwise the cast throws. The rating is set
					// before the listener is attached, so showing the stored value does not fire a
					// save.
					myratingField.setRating(((Number) gnu.mapping.Promise.force(myrating)).floatValue());
					myratingField.setOnRatingBarChangeListener(new RatingChangeListener(frame));
				}
			{ Object temp = view.findViewById(R.id.name);
			 // Each field block works the same way: a TextView gets a String directly, null as "",
			 // and anything else formatted with ~a. A CheckBox is checked unless the value is
			 // Boolean.FALSE, and any other view type is only logged.
			 if (temp instanceof TextView) {
				  ((TextView) temp).setText((name instanceof String) ? gnu.mapping.Promise.force(name).toString() : (name == null) ? "" : gnu.kawa.functions.Format.formatToString(0, "~a", name));
				} else if (temp instanceof android.widget.CheckBox) {
				  ((android.widget.CheckBox) temp).setChecked(gnu.mapping.Promise.force(name) != Boolean.FALSE);
				} else {
				 common.log$V("essen2014", "error: don't know how to set ~a to ~a", new Object[]{ temp, name});
				}
			  }
			{ Object temp = view.findViewById(R.id.yearpublished);
			 if (temp instanceof TextView) {
				  ((TextView) temp).setText((yearpublished instanceof String) ? gnu.mapping.Promise.force(yearpublished).toString() : (yearpublished == null) ? "" : gnu.kawa.functions.Format.formatToString(0, "~a", yearpublished));
				} else if (temp instanceof android.widget.CheckBox) {
				  ((android.widget.CheckBox) temp).setChecked(gnu.mapping.Promise.force(yearpublished) != Boolean.FALSE);
				} else {
				 common.log$V("essen2014", "error: don't know how to set ~a to ~a", new Object[]{ temp, yearpublished});
				}
			  }
			{ Object temp = view.findViewById(R.id.description);
			 // A null description shows "not loaded yet". Otherwise the HTML is rendered to a
			 // Spanned.
			 Object descriptionText = (description == null) ? "not loaded yet" : Html.fromHtml(gnu.mapping.Promise.force(description) == null ? null : gnu.mapping.Promise.force(description).toString());
			 // descriptionText is the placeholder String or the Spanned from Html.fromHtml, and a
			 // Spanned goes through the ~a formatting branch.
			 if (temp instanceof TextView) {
				  ((TextView) temp).setText((descriptionText instanceof String) ? (String) descriptionText : (descriptionText == null) ? "" : gnu.kawa.functions.Format.formatToString(0, "~a", descriptionText));
				} else if (temp instanceof android.widget.CheckBox) {
				  ((android.widget.CheckBox) temp).setChecked(descriptionText != Boolean.FALSE);
				} else {
				 common.log$V("essen2014", "error: don't know how to set ~a to ~a", new Object[]{ temp, descriptionText});
				}
			  }
			{ Object temp = view.findViewById(R.id.players);
			 // Equal counts give "Players: 4"; different ones give "Players: 2 - 4".
			 if (temp instanceof TextView) {
				  ((TextView) temp).setText ((gnu.kawa.functions.Format.formatToString(0, "Players: ~a", (Scheme.numEqu.apply2(minplayers, maxplayers) != Boolean.FALSE) ? minplayers : gnu.kawa.functions.Format.formatToString(0, "~a - ~a", minplayers, maxplayers))) instanceof String ? gnu.kawa.functions.Format.formatToString(0, "Players: ~a", (Scheme.numEqu.apply2(minplayers, maxplayers) != Boolean.FALSE) ? minplayers : gnu.kawa.functions.Format.formatToString(0, "~a - ~a", minplayers, maxplayers)) : (gnu.kawa.functions.Format.formatToString(0, "Players: ~a", (Scheme.numEqu.apply2(minplayers, maxplayers) != Boolean.FALSE) ? minplayers : gnu.kawa.functions.Format.formatToString(0, "~a - ~a", minplayers, maxplayers))) == null ? "" : gnu.kawa.functions.Format.formatToString(0, "~a", gnu.kawa.functions.Format.formatToString(0, "Players: ~a", (Scheme.numEqu.apply2(minplayers, maxplayers) != Boolean.FALSE) ? minplayers : gnu.kawa.functions.Format.formatToString(0, "~a - ~a", minplayers, maxplayers))));
				} else if (temp instanceof android.widget.CheckBox) {
				  ((android.widget.CheckBox) temp).setChecked((Object) gnu.kawa.functions.Format.formatToString(0, "Players: ~a", (Scheme.numEqu.apply2(minplayers, maxplayers) != Boolean.FALSE) ? minplayers : gnu.kawa.functions.Format.formatToString(0, "~a - ~a", minplayers, maxplayers)) != Boolean.FALSE);
				} else {
				 common.log$V("essen2014", "error: don't know how to set ~a to ~a", new Object[]{ temp, gnu.kawa.functions.Format.formatToString(0, "Players: ~a", (Scheme.numEqu.apply2(minplayers, maxplayers) != Boolean.FALSE) ? minplayers : gnu.kawa.functions.Format.formatToString(0, "~a - ~a", minplayers, maxplayers))});
				}
			  }
			{ Object temp = view.findViewById(R.id.minage);
			 // formatToString always returns a String here, so the TextView branch always takes
			 // the first alternative.
			 if (temp instanceof TextView) {
				  ((TextView) temp).setText(((gnu.kawa.functions.Format.formatToString(0, "Minimum age: ~a", minage)) instanceof String ? gnu.kawa.functions.Format.formatToString(0, "Minimum age: ~a", minage) : (gnu.kawa.functions.Format.formatToString(0, "Minimum age: ~a", minage)) == null ? "" : gnu.kawa.functions.Format.formatToString(0, "~a", gnu.kawa.functions.Format.formatToString(0, "Minimum age: ~a", minage))));
				} else if (temp instanceof android.widget.CheckBox) {
				  ((android.widget.CheckBox) temp).setChecked((Object) (gnu.kawa.functions.Format.formatToString(0, "Minimum age: ~a", minage)) != Boolean.FALSE);
				} else {
				 common.log$V("essen2014", "error: don't know how to set ~a to ~a", new Object[]{ temp, gnu.kawa.functions.Format.formatToString(0, "Minimum age: ~a", minage)});
				}
			  }
			{ Object temp = view.findViewById(R.id.playingtime);
			 if (temp instanceof TextView) {
				  ((TextView) temp).setText(((gnu.kawa.functions.Format.formatToString(0, "Playing time: ~a minutes", playingtime)) instanceof String ? gnu.kawa.functions.Format.formatToString(0, "Playing time: ~a minutes", playingtime) : (gnu.kawa.functions.Format.formatToString(0, "Playing time: ~a minutes", playingtime)) == null ? "" : gnu.kawa.functions.Format.formatToString(0, "~a", gnu.kawa.functions.Format.formatToString(0, "Playing time: ~a minutes", playingtime))));
				} else if (temp instanceof android.widget.CheckBox) {
				  ((android.widget.CheckBox) temp).setChecked((Object) (gnu.kawa.functions.Format.formatToString(0, "Playing time: ~a minutes", playingtime)) != Boolean.FALSE);
				} else {
				 common.log$V("essen2014", "error: don't know how to set ~a to ~a", new Object[]{ temp, gnu.kawa.functions.Format.formatToString(0, "Playing time: ~a minutes", playingtime)});
				}
			  }
			{ Object temp = view.findViewById(R.id.comments);
			 if (temp instanceof TextView) {
				  ((TextView) temp).setText((comments instanceof String) ? gnu.mapping.Promise.force(comments).toString() : (comments == null) ? "" : gnu.kawa.functions.Format.formatToString(0, "~a", comments));
				} else if (temp instanceof android.widget.CheckBox) {
				  ((android.widget.CheckBox) temp).setChecked(gnu.mapping.Promise.force(comments) != Boolean.FALSE);
				} else {
				 common.log$V("essen2014", "error: don't know how to set ~a to ~a", new Object[]{ temp, comments});
				}
			  }
				// Clears rows from any earlier call so that showing another game does not stack
				// publisher rows.
				publishersField.removeAllViews();
				// Walks the publisher list pair by pair until the empty list; each element must be
				// a Pair, or the cast throws.
				for (gnu.lists.LList rest = publishers; ! (rest == gnu.lists.LList.Empty);) {
					gnu.lists.Pair pair = (gnu.lists.Pair) gnu.mapping.Promise.force(rest);
					rest = (gnu.lists.LList) pair.getCdr();
					Object publisher = pair.getCar();
					// Entries that are false, not lists, or shorter than five elements are
					// skipped, because indices 2, 3 and 4 are read below.
					if (!((publisher != Boolean.FALSE) && lists.isList(publisher) && lists.length((LList) Promise.force(publisher)) > 4))
						continue;
					// Inflated without a parent; the row is attached by the addView call at the
					// end of the loop.
					ViewGroup row = (ViewGroup) frame.fragment.layout$Mninflater.inflate(R.layout.game_details_publisher_row, null);
					Object publisherName = lists.listRef(publisher, 3);
					Object boothsInfo = lists.listRef(publisher, 4);
					LList boothNames = LList.Empty;
					// Prepends one label per booth, which builds the list backwards; each booth's
					// car must be a Number.
					while (boothsInfo != LList.Empty) {
						Pair boothPair = (Pair) Promise.force(boothsInfo);
						boothsInfo = boothPair.getCdr();
						Object booth = boothPair.getCar();
						// each booth is a (hall . booth) pair, shown as "<hall>-<BOOTH>"
						boothNames = Pair.make(Format.formatToString(0, "~a-~a", main.integer$To$Hall(((Number) Promise.force(lists.car.apply1(booth))).intValue()), srfi13.stringUpcase$V(lists.cdr.apply1(booth), new Object[0])), boothNames);
					}
					// Restores the booth order, e.g. booths (1 . "a") then (3 . "b") become the
					// label for hall 1 plus "-A", followed by the label for hall 3 plus "-B".
					LList boothList = LList.reverseInPlace(boothNames);
					// A publisher with no booths shows "???"; otherwise the labels are joined with
					// ", ".
					Object booths = lists.isNull(boothList) ? "???" : srfi13.stringJoin$V(boothList, new Object[]{ ", "});
					Object body = lists.listRef(publisher, 2);
					{ Object temp = row.findViewById(R.id.name);
					 if (temp instanceof TextView) {
						  ((TextView) temp).setText((publisherName instanceof String) ? gnu.mapping.Promise.force(publisherName).toString() : (publisherName == null) ? "" : gnu.kawa.functions.Format.formatToString(0, "~a", publisherName));
						} else if (temp instanceof android.widget.CheckBox) {
						  ((android.widget.CheckBox) temp).setChecked(gnu.mapping.Promise.force(publisherName) != Boolean.FALSE);
						} else {
						 common.log$V("essen2014", "error: don't know how to set ~a to ~a", new Object[]{ temp, publisherName});
						}
					  }
					{ Object temp = row.findViewById(R.id.booths);
					 if (temp instanceof TextView) {
						  ((TextView) temp).setText(((booths instanceof String) ? (String) booths : (booths == null) ? "" : gnu.kawa.functions.Format.formatToString(0, "~a", booths)));
						} else if (temp instanceof android.widget.CheckBox) {
						  ((android.widget.CheckBox) temp).setChecked(booths != Boolean.FALSE);
						} else {
						 common.log$V("essen2014", "error: don't know how to set ~a to ~a", new Object[]{ temp, booths});
						}
					  }
					{ Object temp = row.findViewById(R.id.body);
					 if (temp instanceof TextView) {
						  ((TextView) temp).setText((body instanceof String) ? gnu.mapping.Promise.force(body).toString() : (body == null) ? "" : gnu.kawa.functions.Format.formatToString(0, "~a", body));
						} else if (temp instanceof android.widget.CheckBox) {
						  ((android.widget.CheckBox) temp).setChecked(gnu.mapping.Promise.force(body) != Boolean.FALSE);
						} else {
						 common.log$V("essen2014", "error: don't know how to set ~a to ~a", new Object[]{ temp, body});
						}
					  }
					// The row is added only after all three of its fields are filled.
					publishersField.addView(row);
				}
				// A null thumbnailpath leaves imgname null, which selects the stock help icon
				// below.
				String imgname = (gnu.mapping.Promise.force(thumbnailpath) == null) ? null : gnu.mapping.Promise.force(thumbnailpath).toString();
				if (! (imgname == null)) {
					// Resolves the stored name inside the app's private files directory;
					// getCanonicalPath can throw IOException, which reaches the catch below.
					String path = frame.activity.getFileStreamPath(imgname).getCanonicalPath();
					// BitmapFactory.decodeFile returns null when the file is missing or cannot be
					// decoded, and the ImageView is then left without an image.
					Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(path);
					thumbnailField.setImageBitmap(bitmap);
				} else {
					thumbnailField.setImageResource(android.R.drawable.ic_menu_help);
				}
		return Boolean.TRUE;
		} catch (Throwable thrown) {
			// Rethrows the original throwable unchanged instead of wrapping it.
			throw rethrow(thrown);
		}
	}

	// Kawa procedures and file access throw checked exceptions; pass them on undeclared
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable is thrown as is; the
		// RuntimeException return type only lets callers write throw before the call.
		throw (T) thrown;
	}
}
