/*
 * Robolectric tests of the games list: row contents and icons, the text search, the filter
 * dialog's three buttons and whether its options persist, the row icons' toggles and the context
 * menu. Helpers bind a row straight from the adapter and read the resource id an ImageView was
 * drawn from. They also wait for the activity title "N games", which changes once a reload has
 * finished.
 */
package at.zenvadex.essen2014;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class ListJobsTest extends AppTest {
    /**
     * getView with no recycled view binds a fresh row for position i from the adapter's current
     * cursor, even when that row is off screen.
     */
    static View row(Essen2014 a, int i) {
        ListView l = (ListView) a.findViewById(R.id.games_list);
        return l.getAdapter().getView(i, null, l);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * This is the resource id that GameRowBinder passed to setImageResource.
     */
    static int icon(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Reloads run off the main thread, so the tests wait on the title rather than check it at
     * once.
     */
    static void titled(Essen2014 a, String title) throws Exception {
        idleUntil(() -> a.getTitle().toString().equals(title));
    }

    @Test
    public void listShowsEachGameRow() throws Exception {
        // Game 7 fills every column the row shows. Its wishlist is true, so it gets the heart, and
        // seen is unset, so it gets the grey eye.
        game(7, "name", "Tiny Towers", "wishing", 12, "rank", 345, "comments", "buy it", "myrating", 4, "wishlist", true);
        game(8, "name", "Harbour Lights", "seen", true);
        database.insert$SlUpdateData$Ex$V(context(), 30, database.$Plpublishers$Mncontent$Mnuri$Pl, new Object[] {"name", "Brick Press"});
        // An edition links game 7 to publisher 30, whose name the binder adds to the row's
        // publishers group.
        database.insert$SlUpdateData$Ex$V(context(), 40, database.$Pleditions$Mncontent$Mnuri$Pl, new Object[] {"gameid", 7, "publisherid", 30});
        Essen2014 a = startMain();
        assertEquals("2 games", a.getTitle().toString());
        // The default sort is by name, so Harbour Lights is row 0 and Tiny Towers is row 1.
        View r = row(a, 1);
        assertEquals("Tiny Towers 12 345 buy it 4", text(r, R.id.name) + " " + text(r, R.id.wishing) + " "
                + text(r, R.id.rank) + " " + text(r, R.id.comments) + " " + text(r, R.id.myrating));
        assertEquals("Brick Press", text(((ViewGroup) r.findViewById(R.id.publishers)).getChildAt(0), R.id.publisher));
        assertEquals(R.drawable.heart, icon(r, R.id.wishlist));
        assertEquals(R.drawable.eye_grey, icon(r, R.id.seen));
        // Harbour Lights has the opposite flags: the grey star and the open eye.
        assertEquals(R.drawable.star_small_grey, icon(row(a, 0), R.id.wishlist));
        assertEquals(R.drawable.eye, icon(row(a, 0), R.id.seen));
    }

    @Test
    public void searchWordsMustAllMatch() throws Exception {
        game(1, "name", "Tiny Towers");
        game(2, "name", "Tiny Farms");
        game(3, "name", "Towering Farms");
        Essen2014 a = startMain();
        EditText f = (EditText) a.findViewById(R.id.filter_control);
        // "tow" becomes %tow% and matches Tiny Towers and Towering Farms, since SQLite's like
        // ignores ASCII case.
        f.setText("tow");
        titled(a, "2 games");
        // Extra spaces leave the words tiny and tow, both must match, and only Tiny Towers is
        // left.
        f.setText(" tiny  tow ");
        titled(a, "1 games");
        assertEquals("Tiny Towers", text(row(a, 0), R.id.name));
    }

    /** Opens the filter dialog, ticks the two boxes, picks players, hall, rating and sort order. */
    static AlertDialog filter(Essen2014 a, boolean wishlist, boolean hideSeen, int... spinners) {
        // The favorites button opens the filter dialog through ShowFilterDialogListener.
        a.findViewById(R.id.favorites_button).performClick();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((CheckBox) d.findViewById(R.id.onlyWishlist)).setChecked(wishlist);
        ((CheckBox) d.findViewById(R.id.hideSeen)).setChecked(hideSeen);
        // The spinners values map to these spinners in this order. Any spinners left out keep
        // their current selection.
        int[] ids = {R.id.numPlayers, R.id.hallFilter, R.id.ratingFilter, R.id.sortOrder};
        for (int i = 0; i < spinners.length; i++)
            ((Spinner) d.findViewById(ids[i])).setSelection(spinners[i]);
        return d;
    }

    static void click(Essen2014 a, AlertDialog d, int button, String title) throws Exception {
        d.getButton(button).performClick();
        titled(a, title);
    }

    @Test
    public void filterDialogNarrowsSortsAndIsKept() throws Throwable {
        // The games differ in flags, player range, rating and rank so that each filter step leaves
        // a known set.
        game(1, "name", "Alpha", "wishlist", true, "minplayers", 1, "maxplayers", 2, "myrating", 5, "rank", 30);
        game(2, "name", "Beta", "seen", true, "minplayers", 3, "maxplayers", 5, "myrating", 2, "rank", 10);
        game(3, "name", "Gamma", "minplayers", 2, "maxplayers", 4, "rank", 20);
        // Gamma (id 3) gets extra halls here; only Gamma passes the hall filter chosen at spinner
        // position 3 below.
        database.setAdditionalHall$Ex(3, context(), 3);
        database.setAdditionalHall$Ex(3, context(), 1);
        ActivityController<Essen2014> c = Robolectric.buildActivity(Essen2014.class).setup();
        Essen2014 a = c.get();
        titled(a, "3 games");
        // With only the wishlist box ticked, Alpha alone is left.
        click(a, filter(a, true, false), DialogInterface.BUTTON_POSITIVE, "1 games");
        // Reset ignores the ticked hide-seen box and restores the defaults, so all three games
        // show again.
        click(a, filter(a, false, true), DialogInterface.BUTTON_NEUTRAL, "3 games");
        // Hide seen drops Beta, leaving 2 games.
        click(a, filter(a, false, true), DialogInterface.BUTTON_POSITIVE, "2 games");
        // numPlayers at position 4, with hide seen off again, leaves two games, and Beta comes
        // first by name.
        click(a, filter(a, false, false, 4), DialogInterface.BUTTON_POSITIVE, "2 games");
        assertEquals("Beta", text(row(a, 0), R.id.name));
        // Hall position 3, with players back at 0, leaves only Gamma.
        click(a, filter(a, false, false, 0, 3), DialogInterface.BUTTON_POSITIVE, "1 games");
        assertEquals("Gamma", text(row(a, 0), R.id.name));
        // Rating position 2 with sort position 3 leaves two games, and Beta now comes first.
        click(a, filter(a, false, false, 0, 0, 2, 3), DialogInterface.BUTTON_POSITIVE, "2 games");
        assertEquals("Beta", text(row(a, 0), R.id.name));
        // Cancel drops the ticked boxes; the options stay as the last Filter click set them.
        filter(a, true, true).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The options outlive the activity: a new main activity shows the same two games in the
        // same order.
        c.pause().stop();
        Essen2014 b = startMain();
        assertEquals("2 games", b.getTitle().toString());
        assertEquals("Beta", text(row(b, 0), R.id.name));
    }

    @Test
    public void rowIconsToggleTheFlags() throws Exception {
        game(5, "name", "Tiny Towers");
        Essen2014 a = startMain();
        // The fresh row's icons carry the Add and Mark listeners. The new flags show only after
        // the adapter's cursor reloads, hence the wait.
        row(a, 0).findViewById(R.id.wishlist).performClick();
        row(a, 0).findViewById(R.id.seen).performClick();
        idleUntil(() -> icon(row(a, 0), R.id.wishlist) == R.drawable.heart && icon(row(a, 0), R.id.seen) == R.drawable.eye);
        // The icons now carry the Remove and Unmark listeners, so clicking again clears both
        // flags.
        row(a, 0).findViewById(R.id.wishlist).performClick();
        row(a, 0).findViewById(R.id.seen).performClick();
        idleUntil(() -> icon(row(a, 0), R.id.wishlist) == R.drawable.star_small_grey && icon(row(a, 0), R.id.seen) == R.drawable.eye_grey);
    }

    /** Long-clicks the first row and picks the context menu item titled item. */
    static void contextItem(Essen2014 a, String item) {
        ListView l = (ListView) a.findViewById(R.id.games_list);
        // populateItems lays out the list's child views so that getChildAt(0) exists.
        shadowOf(l).populateItems();
        l.getChildAt(0).performLongClick();
        AlertDialog menu = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The context menu is titled with the game's name.
        assertEquals("Tiny Towers", shadowOf(menu).getTitle().toString());
        ListAdapter items = menu.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++)
            if (items.getItem(i).toString().equals(item)) {
                shadowOf(menu).clickOnItem(i);
                return;
            }
        throw new AssertionError("no item " + item);
    }

    @Test
    public void contextMenuMarksAndEditsComments() throws Exception {
        game(5, "name", "Tiny Towers");
        Essen2014 a = startMain();
        // Each menu item changes the same flag the row icons toggle, and each change shows only
        // after a reload.
        contextItem(a, "Add to wishlist");
        idleUntil(() -> icon(row(a, 0), R.id.wishlist) == R.drawable.heart);
        contextItem(a, "Mark as seen");
        idleUntil(() -> icon(row(a, 0), R.id.seen) == R.drawable.eye);
        contextItem(a, "Remove from wishlist");
        idleUntil(() -> icon(row(a, 0), R.id.wishlist) == R.drawable.star_small_grey);
        contextItem(a, "Not seen yet");
        idleUntil(() -> icon(row(a, 0), R.id.seen) == R.drawable.eye_grey);
        // Edit comments opens a dialog whose view is an EditText; OK stores the text, which then
        // appears in the row's comments column.
        contextItem(a, "Edit comments");
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Edit comments for Tiny Towers", shadowOf(d).getTitle().toString());
        ((EditText) shadowOf(d).getView()).setText("ask for a demo");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> text(row(a, 0), R.id.comments).equals("ask for a demo"));
    }
}
