/*
 * Drives the app's sync menu jobs (fast sync, wishlist load, extra booth tags and full sync) and
 * the about dialog against a local HTTP server, reached through the JVM proxy properties. Before
 * each test the server starts, the default ProxySelector is wrapped so that fetches from
 * images.example are recorded, and AsyncTasks go to a paused executor. Background work therefore
 * runs only when a test calls background.runAll(), and its results reach the UI only when the main
 * looper is idled. After each test the server, the proxy settings and the cancel flag are reset.
 * Rows are read back as sorted, space-joined strings so that insertion order does not matter.
 */
package at.zenvadex.essen2014;

import static at.zenvadex.essen2014.database.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.*;

import com.sun.net.httpserver.HttpServer;

import gnu.mapping.Procedure;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;

import org.junit.*;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;

/** Jobs 9-13 against the network stand-in; the app's AsyncTasks run when background.runAll() is called. */
public class SyncJobsTest extends AppTest {
    /**
     * Replaced by startServer whenever a test restarts the server; stopStandIn stops whichever one
     * is current.
     */
    HttpServer server;
    final ProxySelector saved = ProxySelector.getDefault();
    /**
     * Synchronized because the selector can run on the worker thread of the abort test while the
     * test thread reads the list.
     */
    final List<String> thumbnails = Collections.synchronizedList(new ArrayList<>());
    /**
     * Called on each thumbnail request; the abort test replaces it so that it blocks the first
     * download.
     */
    Runnable onThumbnail = () -> { };
    /**
     * Tasks wait here until runAll, so each test chooses when background work happens.
     */
    final PausedExecutorService background = new PausedExecutorService();

    @Before
    public void startStandIn() throws Exception {
        startServer();
        // notes each thumbnail the app fetches; the proxy setting still sends it to the stand-in
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if (uri.getHost().equals("images.example")) {
                    thumbnails.add(uri.getPath());
                    onThumbnail.run();
                }
                return saved.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
                saved.connectFailed(uri, sa, e);
            }
        });
        ShadowPausedAsyncTask.overrideExecutor(background);
        // The cancel flag is a static field of main and would otherwise carry over from an aborted
        // sync in an earlier test.
        main.$Stcancel$Mnsync$St = Boolean.FALSE; // as in a new process
    }

    void startServer() throws Exception {
        // Loaded reflectively because NetStandIn is in the default package, which a named package
        // cannot import. Port 0 lets the system pick a free port, which is then written into the
        // proxy properties.
        server = (HttpServer) Class.forName("NetStandIn").getMethod("start", int.class).invoke(null, 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopStandIn() {
        server.stop(0);
        ProxySelector.setDefault(saved);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        main.$Stcancel$Mnsync$St = Boolean.FALSE;
    }

    static List<String> rows(Uri uri, String... columns) {
        List<String> rows = new ArrayList<>();
        try (Cursor c = context().getContentResolver().query(uri, columns, null, null, null)) {
            while (c.moveToNext()) {
                StringJoiner row = new StringJoiner(" ");
                for (int i = 0; i < columns.length; i++) {
                    // String.valueOf turns a null column into the text "null", which the expected
                    // lists rely on, as in "1005 ... null".
                    row.add(String.valueOf(c.getString(i)));
                }
                rows.add(row.toString());
            }
        }
        // Sorting makes the comparisons independent of the provider's row order.
        Collections.sort(rows);
        return rows;
    }

    ProgressDialog menu(Essen2014 activity, int item) {
        activity.onOptionsItemSelected(new RoboMenuItem(item));
        // The cast assumes that the latest dialog is the ProgressDialog the sync item opened.
        return (ProgressDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static void idle() {
        // Runs the messages queued on the main looper, such as AsyncTask progress updates and
        // post-execute callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void runTasks() {
        // Background work runs first and the main looper second, so that results the tasks post
        // are delivered before the assertions.
        background.runAll();
        idle();
    }

    @Test
    public void fastsyncStoresTheFairDataAndEachThumbnailOnce() throws Exception {
        Essen2014 activity = startMain();
        ProgressDialog dialog = menu(activity, R.id.fastsync);
        // Only the background part runs here; its progress updates wait on the main looper until
        // they are stepped through below.
        background.runAll();
        Set<String> messages = new LinkedHashSet<>();
        // Running one main-thread task per iteration captures each message the dialog shows, and
        // the set drops repeats. The limit of 1000 ends the loop if the dialog never closes.
        for (int i = 0; i < 1000 && dialog.isShowing(); i++) { // one progress update at a time
            shadowOf(Looper.getMainLooper()).runOneTask();
            messages.add(shadowOf(dialog).getMessage().toString());
        }
        assertEquals(List.of("1/3 Loading games.\nPlease wait...", "2/3 Loading publishers.\nPlease wait...",
                "3/3 Loading thumbnails.\nPlease wait..."), List.copyOf(messages));
        assertFalse(dialog.isShowing());
        // Four games have thumbnails, matching the four fetches counted below; the path of 1005
        // stays null.
        assertEquals(List.of("1001 Harbour Lights 1001.jpg", "1002 Meeple Market 1002.jpg", "1003 Tiny Towers 1003.jpg",
                "1004 Say \"Cheese!\" 1004.jpg", "1005 Harbour Lights: Lighthouse Keepers null"),
                rows($Plgames$Mncontent$Mnuri$Pl, "_id", "name", "thumbnailpath"));
        assertEquals(List.of("1001 501", "1002 501", "1002 502", "1003 503", "1004 502", "1005 501"),
                rows($Pleditions$Mncontent$Mnuri$Pl, "gameid", "publisherid"));
        assertEquals(3, rows($Plpublishers$Mncontent$Mnuri$Pl, "name", "description").size());
        assertEquals(List.of("501 1 A101", "501 3 K112", "502 5 G10"),
                rows($Plbooths$Mncontent$Mnuri$Pl, "publisherid", "hall", "booth"));
        assertTrue(new File(activity.getFilesDir(), "1003.jpg").length() > 0);
        assertEquals(4, thumbnails.size());
        // Waits until the title counts the five stored games before a second fast sync starts.
        idleUntil(() -> "5 games".equals(String.valueOf(activity.getTitle())));
        menu(activity, R.id.fastsync); // stored thumbnails are not fetched again
        runTasks();
        assertEquals(4, thumbnails.size());
    }

    @Test
    public void aStoppedServerOrAbortEndsTheFastsync() throws Exception {
        Essen2014 activity = startMain();
        // With the server stopped, the fast sync fails with a socket error, which must close the
        // dialog and be logged under the essen2014 tag.
        server.stop(0);
        ProgressDialog dialog = menu(activity, R.id.fastsync);
        runTasks();
        assertFalse(dialog.isShowing());
        assertTrue(ShadowLog.getLogsForTag("essen2014").stream().anyMatch(l -> l.msg.equals("socket exception")));

        startServer();
        ProgressDialog again = menu(activity, R.id.fastsync);
        // the first thumbnail download waits until Abort has been clicked on the main thread
        CompletableFuture<Void> reached = new CompletableFuture<>(), aborted = new CompletableFuture<>();
        // The first call completes reached and then blocks the fetching thread until aborted is
        // completed. Later calls return at once, because complete returns false once the future is
        // set.
        onThumbnail = () -> {
            if (reached.complete(null)) {
                aborted.join();
            }
        };
        // The tasks run on their own thread so that the test thread stays free to click Abort
        // while the download is held.
        Thread worker = new Thread(background::runAll);
        worker.start();
        // Fails after 10 seconds if no thumbnail fetch starts.
        reached.get(10, TimeUnit.SECONDS);
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the click handlers run on the main looper before the held download is released.
        idle();
        aborted.complete(null);
        worker.join();
        idle();
        assertFalse(again.isShowing());
        // Only the held thumbnail was requested: the abort stopped the rest, which leaves game
        // 1002 without a path.
        assertEquals(1, thumbnails.size());
        assertEquals(List.of("1001 1001.jpg", "1002 null"),
                rows($Plgames$Mncontent$Mnuri$Pl, "_id", "thumbnailpath").subList(0, 2));

        // with the server stopped again, the thumbnails still missing end the fast sync as well
        server.stop(0);
        ProgressDialog offline = menu(activity, R.id.fastsync);
        runTasks();
        assertFalse(offline.isShowing());
    }

    static void load(Essen2014 activity, int item, String username, Boolean clear) {
        activity.onOptionsItemSelected(new RoboMenuItem(item));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.username)).setText(username);
        if (clear != null) {
            ((CheckBox) dialog.findViewById(R.id.clearWishlist)).setChecked(clear);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void wishlistLoadMarksTheUsersGamesAndFillsEmptyComments() throws Exception {
        // Game 1002 starts on the wishlist and game 1004 already has a comment, so the test shows
        // which fields a load changes.
        game(1001, "name", "A");
        game(1002, "name", "B", "wishlist", true);
        game(1004, "name", "C", "comments", "bring a camera");
        Essen2014 activity = startMain();
        Callable<List<String>> games = () -> rows($Plgames$Mncontent$Mnuri$Pl, "_id", "wishlist", "comments");
        load(activity, R.id.syncWishlist, "alice", false);
        runTasks();
        // Without clearing, game 1002 stays marked. Game 1001 gets its comment from the server,
        // while game 1004 keeps its own.
        assertEquals(List.of("1001 #t Ask for the promo tower!", "1002 #t null", "1004 #t bring a camera"), games.call());

        game(1001, "comments", "mine");
        load(activity, R.id.syncWishlist, "alice", true);
        runTasks();
        // With clearing, game 1002, which is not on the user's list, is unmarked, and the comment
        // "mine" on 1001 is not overwritten.
        List<String> cleared = List.of("1001 #t mine", "1002 #f null", "1004 #t bring a camera");
        assertEquals(cleared, games.call());

        // Reopening the dialog shows the previous username and checkbox state; the negative button
        // then closes it.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.syncWishlist));
        AlertDialog kept = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("alice", ((EditText) kept.findViewById(R.id.username)).getText().toString());
        assertTrue(((CheckBox) kept.findViewById(R.id.clearWishlist)).isChecked());
        kept.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // A user the server has no list for changes nothing, even with clearing on.
        load(activity, R.id.syncWishlist, "nobody", true);
        runTasks();
        assertEquals(cleared, games.call());
    }

    @Test
    public void extraBoothsLoadStoresTheUsersBoothTagsAndHalls() throws Throwable {
        // An editions row ties each game to a publisher, which is how the booth tags reach the
        // halls of the games.
        for (int[] e : new int[][] { { 1001, 501 }, { 1002, 502 }, { 1003, 503 } }) {
            game(e[0], "name", "G");
            insert$SlUpdateData$Ex$V(context(), false, $Pleditions$Mncontent$Mnuri$Pl,
                    new Object[] { "gameid", e[0], "publisherid", e[1] });
        }
        // Passing null leaves the checkbox untouched.
        load(startMain(), R.id.syncExtraTags, "bob", null);
        runTasks();
        // The username typed in the dialog is saved in the "preferences" shared preferences.
        assertEquals("bob", context().getSharedPreferences("preferences", 0).getString("username", ""));
        assertEquals(List.of("502 1 a120", "503 3 k120", "503 4 d400"),
                rows($Plbooths$Mncontent$Mnuri$Pl, "publisherid", "hall", "booth"));
        // The expected values give one bit per hall. Publisher 502 is in hall 1, giving 2;
        // publisher 503 is in halls 3 and 4, giving 8+16=24; publisher 501 has no booths here,
        // giving 0.
        assertEquals(List.of("1001 0", "1002 2", "1003 24"), rows($Plgames$Mncontent$Mnuri$Pl, "_id", "halls"));
        // A booth tag gives the list (hall booth), and text without the tag gives the empty list.
        assertEquals("(3 \"k112\")", main.parseBoothTag("spiel2014:booth=3-k112").toString());
        assertEquals("()", main.parseBoothTag("must visit").toString());
    }

    @Test
    public void fullSyncLoadsGeeklistThingsPublishersAndBoothTags() throws Throwable {
        List<String> calls = new ArrayList<>();
        // sync is called directly with a Procedure that records each callback it receives as its
        // first and last argument.
        main.sync(context(), new Procedure() {
            @Override
            public Object applyN(Object[] args) {
                return calls.add(args[0] + " " + args[args.length - 1]);
            }
        });
        int all = calls.size(); // a progress call for each geeklist item, thing and publisher
        calls.removeIf(c -> c.startsWith("progress"));
        // Six geeklist items, five things and three publishers give 14 progress calls.
        assertEquals(6 + 5 + 3, all - calls.size());
        assertEquals(List.of("setMax 5", "setMessage 2/3 Loading game details and thumbnails.\nPlease wait...",
                "setMessage 3/3 Loading publisher and booth information.\nPlease wait...", "setMax 3"), calls);
        // Games without a rank get 9999999, and expansion 1005 has no thumbnail. A halls value of
        // 10 means halls 1 and 3, and 4 means hall 2.
        assertEquals(List.of("1001 boardgame 152 1001.jpg 10", "1002 boardgame 87 1002.jpg 10",
                "1003 boardgame 2411 1003.jpg 4", "1004 boardgame 9999999 1004.jpg 0",
                "1005 boardgameexpansion 9999999 null 10"),
                rows($Plgames$Mncontent$Mnuri$Pl, "_id", "type", "rank", "thumbnailpath", "halls"));
        assertEquals(6, rows($Pleditions$Mncontent$Mnuri$Pl, "body").size());
        // get(1) picks publisher 502 from the rows sorted by id.
        assertEquals("502 Meeple & Co. Small party-game house. Look for the <big> yellow meeple.",
                rows($Plpublishers$Mncontent$Mnuri$Pl, "_id", "name", "description").get(1));
        // The full sync stores booth codes in lower case, while the fast sync above keeps A101 and
        // K112.
        assertEquals(List.of("501 1 a101", "501 3 k112", "503 2 b200"),
                rows($Plbooths$Mncontent$Mnuri$Pl, "publisherid", "hall", "booth"));
    }

    @Test
    public void aboutDialogShowsAndClosesWithOk() throws Exception {
        startMain().onOptionsItemSelected(new RoboMenuItem(R.id.about));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("About Essen2014", shadowOf(dialog).getTitle().toString());
        // The positive button closes the dialog, and idle lets the dismissal finish before the
        // check.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }
}
