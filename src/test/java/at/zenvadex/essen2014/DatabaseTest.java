/*
 * Checks the games content provider through database's own helpers. Storing an id twice updates
 * the row in place. Loads come back as Kawa lists, and deleting leaves nothing to load. The
 * wishlist and seen flags are read from the cursor as the Scheme strings #t and #f but come back
 * as booleans through the list loaders.
 */
package at.zenvadex.essen2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import gnu.lists.LList;

import org.junit.Test;

public class DatabaseTest extends AppTest {
    @Test
    public void gameIsInsertedUpdatedReadAndDeletedThroughTheProvider() throws Throwable {
        game(5, "name", "Tiny Towers", "minplayers", 2);
        assertTrue(database.isIdExists(context().getContentResolver(), 5, database.$Plgames$Mncontent$Mnuri$Pl));
        // The same id again is an update: the name changes, minplayers keeps the 2 from the first
        // call, and the wishlist flag, never set, reads #f.
        game(5, "name", "Tiny Towers 2");
        assertEquals("(\"Tiny Towers 2\" 2 #f)", database.load$Mn1Data$V(5, database.$Plgames$Mncontent$Mnuri$Pl,
                context(), new Object[] {"name", "minplayers", "wishlist"}).toString());
        // crQuery returns one list per matching row, here just game 5 with its _id and name.
        assertEquals("((5 \"Tiny Towers 2\"))", database.crQuery(context(), database.$Plgames$Mncontent$Mnuri$Pl,
                LList.list2("_id", "name"), "minplayers = ?", LList.list1(2), null).toString());
        database.deleteData$Ex$V(context(), database.$Plgames$Mncontent$Mnuri$Pl, new Object[] {"_id", 5, "name", "Tiny Towers 2"});
        // After the delete, loading id 5 yields the empty list rather than a list of nulls.
        assertEquals(LList.Empty, database.loadData$V(5, database.$Plgames$Mncontent$Mnuri$Pl, context(), new Object[] {"name"}));
    }

    @Test
    public void flagsAreStoredAsSchemeBooleansAndReadBackAsBooleans() throws Throwable {
        game(6, "name", "Harbour Lights");
        database.setWishlist$Ex(context(), 6, Boolean.TRUE);
        database.setSeen$Ex(context(), 6, Boolean.FALSE);
        Cursor c = database.loadDataCursor$V(6, database.$Plgames$Mncontent$Mnuri$Pl, context(), new Object[] {"wishlist", "seen"});
        assertEquals("#t", c.getString(c.getColumnIndex("wishlist")));
        assertEquals("#f", c.getString(c.getColumnIndex("seen")));
        c.close();
        // setWishlistAll$Ex clears the flag on every game, so the true stored above reads back #f,
        // while seen is set afterwards and reads #t.
        database.setWishlistAll$Ex(context(), Boolean.FALSE);
        database.setSeen$Ex(context(), 6, Boolean.TRUE);
        assertEquals("(#f #t)", database.load$Mn1Data$V(6, database.$Plgames$Mncontent$Mnuri$Pl,
                context(), new Object[] {"wishlist", "seen"}).toString());
    }
}
