/*
 * Robolectric tests that drive the details screen, the hall map and the my-position dialog through
 * the UI as a user would. seed stores three games, three publishers, four editions and two booths
 * with the same insert/update call the app uses. It also writes a 4x4 PNG thumbnail for game 7.
 * Helpers find a game's list row by id, tap it or long-press it, and build a HallView from an
 * intent the app started. The assertions compare the texts shown, the resource ids used and the
 * star and meeple points the hall view computes.
 */
package at.zenvadex.essen2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class DetailsMapTest extends AppTest {
    /**
     * Works like AppTest.game but for any content URI; editions and booths are stored here with
     * Boolean.FALSE in place of an id.
     */
    static void data(Object uri, Object id, Object... fields) {
        database.insert$SlUpdateData$Ex$V(context(), id, uri, fields);
    }

    /** Game 7: publisher Acme at 3-K112; game 8: Bolt, no booth; game 9: Acme and Crow (1-A101). */
    static void seed() throws Exception {
        // Only game 7 has a year, age, playing time, description, comments and thumbnail. Games 8
        // and 9 test the sparse cases.
        game(7, "name", "Tiny Towers", "yearpublished", 2014, "minplayers", 2, "maxplayers", 4, "minage", 10,
                "playingtime", 45, "description", "<b>Build</b> up", "comments", "buy it", "thumbnailpath", "t7.png");
        game(8, "name", "Harbour Lights", "minplayers", 4, "maxplayers", 4);
        game(9, "name", "Zoo Run", "minplayers", 1, "maxplayers", 3);
        // The file goes into the app's private files under the name stored in thumbnailpath, the
        // directory where getFileStreamPath looks.
        try (FileOutputStream out = context().openFileOutput("t7.png", 0)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        data(database.$Plpublishers$Mncontent$Mnuri$Pl, 30, "name", "Acme");
        data(database.$Plpublishers$Mncontent$Mnuri$Pl, 31, "name", "Bolt");
        data(database.$Plpublishers$Mncontent$Mnuri$Pl, 32, "name", "Crow");
        // Each entry is gameid, publisherid and body. Game 9 has two publishers, which later gives
        // two publisher rows and a hall choice. Game 8's publisher, Bolt, gets no booth.
        Object[][] editions = { { 7, 30, "German edition" }, { 8, 31, "" }, { 9, 30, "" }, { 9, 32, "" } };
        for (Object[] e : editions)
            data(database.$Pleditions$Mncontent$Mnuri$Pl, Boolean.FALSE, "gameid", e[0], "publisherid", e[1], "body", e[2]);
        // Booths are stored in lower case and shown as hall-BOOTH in upper case; hall 3 and k112
        // appear as 3-K112.
        data(database.$Plbooths$Mncontent$Mnuri$Pl, Boolean.FALSE, "publisherid", 30, "hall", 3, "booth", "k112");
        data(database.$Plbooths$Mncontent$Mnuri$Pl, Boolean.FALSE, "publisherid", 32, "hall", 1, "booth", "a101");
    }

    /** The detail fragment's own view (the list rows have views with the same ids). */
    static View pane(FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.games_detail_fragment).getView();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The list row of the game. */
    static int position(Essen2014 act, long gameId) {
        // The list's item ids are the games' _id values, so walking positions until an id matches
        // finds the game's row.
        ListView list = (ListView) act.findViewById(R.id.games_list);
        int i = 0;
        while (list.getItemIdAtPosition(i) != gameId) i++;
        return i;
    }

    /** Taps the list row of the game, as a user does. */
    static void tap(Essen2014 act, long gameId) {
        // performItemClick goes through the list's item-click listener, just as a real tap would.
        shadowOf((ListView) act.findViewById(R.id.games_list)).performItemClick(position(act, gameId));
    }

    /** Long-presses the game's row and picks "Show on map" from its context menu. */
    static void showOnMap(Essen2014 act, long gameId) {
        ListView list = (ListView) act.findViewById(R.id.games_list);
        // getChildAt counts only views on screen, so the first visible position is subtracted from
        // the adapter position.
        list.getChildAt(position(act, gameId) - list.getFirstVisiblePosition()).performLongClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        int i = 0;
        while (!"Show on map".equals(String.valueOf(menu.getListView().getAdapter().getItem(i)))) i++;
        shadowOf(menu).clickOnItem(i);
    }

    static ViewGroup rows(FragmentActivity a) {
        return (ViewGroup) pane(a).findViewById(R.id.publishers);
    }

    static HallImageView hall(Intent intent) {
        // Builds and runs HallView with the captured intent and returns its hall$Mnview field for
        // coordinate checks.
        return Robolectric.buildActivity(HallView.class, intent).setup().get().hall$Mnview;
    }

    @Test
    public void tappingARowShowsTheDetails() throws Exception {
        seed();
        Essen2014 act = startMain();
        tap(act, 7);
        // On the default screen a tap starts a separate details activity, and the game id travels
        // in this extra.
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(7, intent.getIntExtra("at.zenvadex.essen2014.game-id", -1));
        // The details activity is built from that same intent, as the system would launch it.
        Essen2014Details details = Robolectric.buildActivity(Essen2014Details.class, intent).setup().get();
        assertEquals("Tiny Towers", text(pane(details), R.id.name));
        assertEquals("2014", text(pane(details), R.id.yearpublished));
        // Minimum and maximum players are joined as "2 - 4"; game 8, with 4 and 4, later shows
        // just "4".
        assertEquals("Players: 2 - 4", text(pane(details), R.id.players));
        assertEquals("Minimum age: 10", text(pane(details), R.id.minage));
        assertEquals("Playing time: 45 minutes", text(pane(details), R.id.playingtime));
        // The description's <b> markup is rendered, so the visible text is the plain "Build up".
        assertEquals("Build up", text(pane(details), R.id.description));
        assertEquals("buy it", text(pane(details), R.id.comments));
        assertEquals("Acme", text(rows(details).getChildAt(0), R.id.name));
        // Acme's booth is shown as hall-booth, 3-K112, and the body is the edition's own text.
        assertEquals("3-K112", text(rows(details).getChildAt(0), R.id.booths));
        assertEquals("German edition", text(rows(details).getChildAt(0), R.id.body));
        ImageView thumb = (ImageView) pane(details).findViewById(R.id.thumbnail);
        // The 4x4 PNG written in seed is decoded from the app's files, so the bitmap is 4 wide.
        assertEquals(4, ((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth());
        ((RatingBar) pane(details).findViewById(R.id.myrating)).setRating(4);
        // Moving the rating bar stores the value at once; myrating reads back 4 without any save
        // step.
        Object rating = database.load$Mn1Data$V(7, database.$Plgames$Mncontent$Mnuri$Pl, context(), new Object[] { "myrating" });
        assertEquals(4, ((Number) kawa.lib.lists.car.apply1(rating)).intValue());
        // The BoardGameGeek link opens a VIEW intent whose address ends with the game id.
        pane(details).findViewById(R.id.bggLink).performClick();
        Intent view = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.boardgamegeek.com/boardgame/7", view.getDataString());

        // With the large qualifier the rebuilt main activity carries the detail pane, so taps fill
        // the pane instead of starting an activity.
        RuntimeEnvironment.setQualifiers("large");
        act = startMain();
        tap(act, 9);
        // Game 9 shows one row per publisher, and the first row is Crow's booth, 1-A101.
        assertEquals(2, rows(act).getChildCount());
        assertEquals("1-A101", text(rows(act).getChildAt(0), R.id.booths));
        tap(act, 8);
        // No activity is started for a tap in the large layout.
        assertNull(shadowOf(act).getNextStartedActivity());
        assertEquals("Harbour Lights", text(pane(act), R.id.name));
        assertEquals("Players: 4", text(pane(act), R.id.players));
        assertEquals(1, rows(act).getChildCount());
        // Bolt has no booth, which shows as "???". Game 8 has no thumbnailpath, so the help icon
        // is used.
        assertEquals("???", text(rows(act).getChildAt(0), R.id.booths));
        assertEquals(android.R.drawable.ic_menu_help,
                shadowOf(((ImageView) pane(act).findViewById(R.id.thumbnail)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void showOnMapPutsTheStarAtTheBooth() throws Exception {
        seed();
        Essen2014 act = startMain();
        showOnMap(act, 7);
        Intent intent = shadowOf(act).getNextStartedActivity();
        // The hall travels as a string extra; Acme's booth is in hall 3.
        assertEquals("3", intent.getStringExtra("at.zenvadex.essen2014.hall"));
        HallImageView view = hall(intent);
        // The hall image resource is chosen from that hall number.
        assertEquals(R.drawable.hall_3, shadowOf(view.getDrawable()).getCreatedFromResId());
        // Booth 3-K112 places the star at image point (200, 150); the my-position test puts the
        // meeple at the same point for K112.
        assertEquals(200, view.icon$Mnx);
        assertEquals(150, view.icon$Mny);
        // Drawing onto a real canvas lets the shadow canvas record each bitmap drawn along with
        // its matrix.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        float[] at = { 200, 150 }; // the star (12 x 12) is centred on the booth's point of the shown hall image
        // mapPoints converts (200, 150) into view coordinates in place; the expected translate is
        // that point less 6 on each axis.
        view.getImageViewMatrix().mapPoints(at);
        assertTrue(shadowOf(canvas).getDescription(), shadowOf(canvas).getDescription().contains(
                "star_tiny transformed by Matrix[pre=[translate " + (at[0] - 6) + " " + (at[1] - 6) + "]"));

        // Game 9 has two publishers with booths, so a Select Hall dialog lists both instead of
        // opening the map.
        showOnMap(act, 9);
        AlertDialog select = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Select Hall", shadowOf(select).getTitle().toString());
        ListView choices = (ListView) shadowOf(select).getView();
        assertEquals(2, choices.getAdapter().getCount());
        assertEquals("Hall 1 - Booth A101", choices.getAdapter().getItem(0));
        // Choosing item 0, Crow's 1-A101, opens the map with the star at (40, 60).
        shadowOf(choices).performItemClick(0);
        view = hall(shadowOf(act).getNextStartedActivity());
        assertEquals(40, view.icon$Mnx);
        assertEquals(60, view.icon$Mny);

        // an edition whose publisher row was never loaded (e.g. a cancelled sync) is passed over
        data(database.$Pleditions$Mncontent$Mnuri$Pl, Boolean.FALSE, "gameid", 8, "publisherid", 33, "body", "");
        // Game 8's only loaded publisher, Bolt, has no booth either, so no map starts and a toast
        // explains why.
        showOnMap(act, 8);
        assertNull(shadowOf(act).getNextStartedActivity());
        assertEquals("No booth known", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myPositionMovesTheMeeple() throws Exception {
        // No seed is needed, since the dialog takes a hall and a booth typed by hand.
        Essen2014 act = startMain();
        shadowOf(act).clickMenuItem(R.id.myPosition);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((Spinner) dialog.findViewById(R.id.hall)).setSelection(2);
        ((EditText) dialog.findViewById(R.id.booth)).setText("  ");
        // A booth of only spaces is rejected: a toast asks for a booth, the dialog stays open and
        // no map starts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Please enter a booth number", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(act).getNextStartedActivity());
        ((EditText) dialog.findViewById(R.id.booth)).setText(" K112 ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Surrounding spaces are ignored: " K112 " is accepted, the dialog closes and HallView
        // starts with the meeple at (200, 150).
        assertFalse(dialog.isShowing());
        ActivityController<HallView> hall = Robolectric.buildActivity(HallView.class,
                shadowOf(act).getNextStartedActivity()).setup();
        assertEquals(200, hall.get().hall$Mnview.me$Mnx);
        assertEquals(150, hall.get().hall$Mnview.me$Mny);

        // HallView offers the same menu item, and its dialog moves the meeple in place without a
        // new activity.
        shadowOf(hall.get()).clickMenuItem(R.id.myPosition);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The new dialog does not start with a usable booth, so pressing OK straight away shows
        // the same toast.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Please enter a booth number", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.booth)).setText("k120");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(60, hall.get().hall$Mnview.me$Mnx);
        assertEquals(40, hall.get().hall$Mnview.me$Mny);
        // A stop and restart of the activity keeps the meeple's position.
        hall.stop().start();
        assertEquals(60, hall.get().hall$Mnview.me$Mnx);
        assertEquals(40, hall.get().hall$Mnview.me$Mny);
    }
}
