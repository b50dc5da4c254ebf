package at.zenvadex.essen2014;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the tests: seeding through the app's own calls, waiting on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores a game through database's insert/update-data!, as the sync code does. */
    static void game(int id, Object... fields) {
        // Rows stored this way look like the rows a sync leaves behind.
        database.insert$SlUpdateData$Ex$V(context(), id, database.$Plgames$Mncontent$Mnuri$Pl, fields);
    }

    /** Runs the main looper until done holds, while loaders and tasks finish on their threads. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of 10 ms each, about ten seconds, before giving up.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle, so callbacks queued during the final check still run before the assert.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Starts the launcher activity and waits for the first load of the list. */
    static Essen2014 startMain() throws InterruptedException {
        Essen2014 activity = Robolectric.buildActivity(Essen2014.class).setup().get();
        // The title ends in " games" only once the list's first load has finished.
        idleUntil(() -> String.valueOf(activity.getTitle()).endsWith(" games"));
        return activity;
    }
}
