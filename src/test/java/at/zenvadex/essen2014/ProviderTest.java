/*
 * Exercises the app's content provider through a ContentResolver. For each of four tables it
 * inserts rows 12 and 13, checks the dir and item MIME types, and then updates, queries and
 * deletes through the row URI, with and without an extra where clause. It finishes with an update
 * and a delete over the whole table. The helpers build ContentValues from key/value pairs and
 * reduce a query to one string.
 */
package at.zenvadex.essen2014;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;

public class ProviderTest extends AppTest {
    /**
     * Arguments are read in pairs: ("name", "x") gives name=x, so every value is stored as a
     * String.
     */
    static ContentValues values(String... keysAndValues) {
        ContentValues v = new ContentValues();
        for (int i = 0; i < keysAndValues.length; i += 2)
            v.put(keysAndValues[i], keysAndValues[i + 1]);
        return v;
    }

    /** The column of the first row and the row count, or "none". */
    static String one(Uri uri, String column, String where, String... args) {
        Cursor c = context().getContentResolver().query(uri, new String[] {column}, where, args, null);
        // One matching row holding x gives "x/1" and no rows give "none", so an empty result
        // differs from a null column value ("null/1").
        String value = c.moveToFirst() ? c.getString(0) + "/" + c.getCount() : "none";
        c.close();
        return value;
    }

    @Test
    public void eachTableInsertsQueriesUpdatesAndDeletesRowsById() {
        ContentResolver cr = context().getContentResolver();
        String[][] tables = {
            {"games", "name", "name", "Tiny Towers"},
            {"publishers", "name", "name", "Brick Press"},
            {"booths", "booth", "publisherid", "30", "hall", "3", "booth", "A1"},
            {"editions", "body", "gameid", "7", "publisherid", "30"}};
        for (String[] t : tables) {
            Uri dir = Uri.parse("content://essen2014/" + t[0]);
            String col = t[1];
            // The rest of each table entry is its column/value pairs, for example hall=3.
            ContentValues v = values(java.util.Arrays.copyOfRange(t, 2, t.length));
            v.put("_id", 12);
            Uri row = cr.insert(dir, v);
            assertEquals(dir + "/12", row.toString());
            v.put("_id", 13);
            // Row 13 remains after row 12 is deleted, which is why the whole-table update below
            // expects exactly 1 affected row.
            cr.insert(dir, v);
            assertEquals("vnd.android.cursor.dir/" + t[0], cr.getType(dir));
            assertEquals("vnd.android.cursor.item/" + t[0], cr.getType(row));
            // the row of the uri, narrowed further by the caller's where and its args
            assertEquals(1, cr.update(row, values(col, "x"), null, null));
            assertEquals("x/1", one(row, col, null));
            assertEquals(1, cr.update(row, values(col, "y"), col + " = ?", new String[] {"x"}));
            // The row already holds y, so the where clause excludes it and nothing changes.
            assertEquals(0, cr.update(row, values(col, "z"), col + " = ?", new String[] {"x"}));
            assertEquals("y/1", one(row, col, col + " = ?", "y"));
            assertEquals("none", one(row, col, col + " = ?", "x"));
            assertEquals(1, cr.delete(row, null, null));
            assertEquals("none", one(row, col, null));
            // the whole table
            assertEquals(1, cr.update(dir, values(col, "all"), null, null));
            assertEquals(1, cr.delete(dir, col + " = ?", new String[] {"all"}));
            assertEquals("none", one(dir, "_id", null));
        }
    }
}
