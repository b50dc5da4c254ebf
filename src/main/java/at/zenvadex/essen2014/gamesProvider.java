/*
 * Exposes one SQLite database to other components through the Android content-resolver interface.
 * onCreate opens the writable database once, and every other method reads it from the shared db
 * field, so onCreate must have run first. Each of delete, update, insert, query and getType runs
 * the URI matcher and takes one branch per match code. Single-row branches narrow the statement to
 * the id taken from the URI, while whole-table branches pass the caller's arguments straight
 * through. Writes announce changes through the content resolver, and query cursors register on
 * their URI so their observers hear of changes reported for it. Unrecognised URIs are logged and
 * answered with 0 or null.
 */
package at.zenvadex.essen2014;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import gnu.kawa.functions.Format;

import kawa.lib.strings;

/**
 * Content provider over four tables (games, publishers, editions, booths), routed by the match
 * code from database.games$Mnuri$Mnmatcher. Even codes 0, 2, 4, 6 act on a whole table, odd codes
 * 1, 3, 5, 7 on one row whose id is path segment 1, except that insert ignores the id.
 */
public class gamesProvider extends ContentProvider
{
  /**
   * Writable handle opened in onCreate and used by every other method; it stays null until
   * onCreate runs.
   */
  public SQLiteDatabase db;
  
  /**
   * Builds the argument array for a clause of the form "_id = ? and (where)". The id fills the
   * first placeholder, so it must come before the caller's own arguments. For id "12" and args
   * {"x"} the result is {"12", "x"}; for null or empty args it is just {"12"}.
   */
  private static String[] withIdArg(String id, String[] args)
  {
    // A null array counts as zero caller arguments, so callers may pass whereArgs unchecked.
    int n = args == null ? 0 : args.length;
    String[] result = new String[n + 1];
    result[0] = id;
    if (n > 0) {
      System.arraycopy(args, 0, result, 1, n);
    }
    return result;
  }
  
  /**
   * Returns the number of rows removed, or 0 for an unknown URI. Single-row codes combine the id
   * with the caller's where clause, so a row whose id matches but which fails the extra condition
   * is kept.
   */
  @Override
  public int delete(Uri uri, String where, String[] whereArgs)
  {
    int result;
    // Each branch calls the matcher again rather than storing its result; the order of the
    // branches does not matter because a URI yields one code.
    if (database.games$Mnuri$Mnmatcher.match(uri) == 1)
    {
      // Segment 1 is the row id: a path whose segments are a table name and 12 gives "12". It is
      // kept as text and bound as a parameter, not parsed as a number.
      String id = uri.getPathSegments().get(1);
      // The clause is "_id = ?" alone when where is null or empty. Otherwise where is wrapped in
      // parentheses and ANDed on, so where "name = ?" gives "_id = ? and (name = ?)". The
      // parentheses stop an OR inside where from escaping the id test.
      int count = this.db.delete("games", Format.formatToString(0, new Object[] { "_id = ?~a", where != null && !strings.isString$Eq("", where) ? Format.formatToString(0, new Object[] { " and (~a)", where }) : "" }), withIdArg(id, whereArgs));
      // Observers of the URI are notified whether or not any row was deleted.
      getContext().getContentResolver().notifyChange(uri, null);
      result = count;
    }
    else if (database.games$Mnuri$Mnmatcher.match(uri) == 0)
    {
      // Whole-table delete hands where and whereArgs to SQLite unchanged; a null where removes
      // every row of the table.
      int count = this.db.delete("games", where, whereArgs);
      getContext().getContentResolver().notifyChange(uri, null);
      result = count;
    }
    else if (database.games$Mnuri$Mnmatcher.match(uri) == 3)
    {
      String id = uri.getPathSegments().get(1);
      int count = this.db.delete("publishers", Format.formatToString(0, new Object[] { "_id = ?~a", where != null && !strings.isString$Eq("", where) ? Format.formatToString(0, new Object[] { " and (~a)", where }) : "" }), withIdArg(id, whereArgs));
      getContext().getContentResolver().notifyChange(uri, null);
      result = count;
    }
    else if (database.games$Mnuri$Mnmatcher.match(uri) == 2)
    {
      int count = this.db.delete("publishers", where, whereArgs);
      getContext().getContentResolver().notifyChange(uri, null);
      result = count;
    }
    else if (database.games$Mnuri$Mnmatcher.match(uri) == 6)
    {
      int count = this.db.delete("editions", where, whereArgs);
      getContext().getContentResolver().notifyChange(uri, null);
      result = count;
    }
    else if (database.games$Mnuri$Mnmatcher.match(uri) == 7)
    {
      String id = uri.getPathSegments().get(1);
      int count = this.db.delete("editions", Format.formatToString(0, new Object[] { "_id = ?~a", where != null && !strings.isString$Eq("", where) ? Format.formatToString(0, new Object[] { " and (~a)", where }) : "" }), withIdArg(id, whereArgs));
      getContext().getContentResolver().notifyChange(uri, null);
      result = count;
    }
    else if (database.games$Mnuri$Mnmatcher.match(uri) == 4)
    {
      int count = this.db.delete("booths", where, whereArgs);
      getContext().getContentResolver().notifyChange(uri, null);
      result = count;
    }
    else if (database.games$Mnuri$Mnmatcher.match(uri) == 5)
    {
      String id = uri.getPathSegments().get(1);
      int count = this.db.delete("booths", Format.formatToString(0, new Object[] { "_id = ?~a", where != null && !strings.isString$Eq("", where) ? Format.formatToString(0, new Object[] { " and (~a)", where }) : "" }), withIdArg(id, whereArgs));
      getContext().getContentResolver().notifyChange(uri, null);
      result = count;
    }
    else
    {
      // Unknown URIs are only passed to common.log$V with a format string and delete nothing.
      common.log$V(common.$Plapp$Mnname$Pl, "unknown uri ~a", new Object[] { uri });
      result = 0;
    }
    return result;
  }
  
  /**
   * Maps each match code to a MIME type: dir types for the table codes, item types for the
   * single-row codes, and null for anything else.
   */
  @Override
  public String getType(Uri uri)
  {
    int match = database.games$Mnuri$Mnmatcher.match(uri);
    String type;
    if (match == 1) {
      type = "vnd.android.cursor.item/games";
    } else if (match == 0) {
      type = "vnd.android.cursor.dir/games";
    } else if (match == 3) {
      type = "vnd.android.cursor.item/publishers";
    } else if (match == 2) {
      type = "vnd.android.cursor.dir/publishers";
    } else if (match == 6) {
      type = "vnd.android.cursor.dir/editions";
    } else if (match == 7) {
      type = "vnd.android.cursor.item/editions";
    } else if (match == 4) {
      type = "vnd.android.cursor.dir/booths";
    } else if (match == 5) {
      type = "vnd.android.cursor.item/booths";
    } else {
      // The URI is logged before null is returned, so an unmatched lookup leaves a trace.
      common.log$V(common.$Plapp$Mnname$Pl, "Unknown uri ~a", new Object[] { uri });
      type = null;
    }
    return type;
  }
  
  /**
   * Returns the URI of the new row, or null when the insert fails or the URI is unknown. The row
   * always goes into the table that the matched code belongs to.
   */
  @Override
  public Uri insert(Uri uri, ContentValues values)
  {
    Uri result;
    if (database.games$Mnuri$Mnmatcher.match(uri) == 1)
    {
      // SQLiteDatabase.insert returns the new row id, or -1 on failure. The check below turns a
      // failure into a null result with no notification.
      long rowId = this.db.insert("games", "", values);
      if (rowId > 0L)
      {
        // For single-row codes the incoming URI already ends in an id, so the new id is appended
        // to the table's URI instead, e.g. .../games/12.
        result = ContentUris.withAppendedId(database.$Plgames$Mncontent$Mnuri$Pl, rowId);
        // Notification goes to the new row's URI, not the incoming one.
        getContext().getContentResolver().notifyChange(result, null);
      }
      else
      {
        result = null;
      }
    }
    else if (database.games$Mnuri$Mnmatcher.match(uri) == 0)
    {
      long rowId = this.db.insert("games", "", values);
      if (rowId > 0L)
      {
        // For a table URI the new id is appended to that same URI, so row 7 yields the incoming
        // URI with /7 at the end.
        result = ContentUris.withAppendedId(uri, rowId);
        getContext().getContentResolver().notifyChange(result, null);
      }
      else
      {
        result = null;
      }
    }
    else if (database.games$Mnuri$Mnmatcher.match(uri) == 3)
    {
      long rowId = this.db.insert("publishers", "", values);
      if (rowId > 0L)
      {
        result = ContentUris.withAppendedId(database.$Plpublishers$Mncontent$Mnuri$Pl, rowId);
        getContext().getContentResolver().notifyChange(result, null);
      }
      else
      {
        result = null;
      }
    }
    else if (database.games$Mnuri$Mnmatcher.match(uri) == 2)
    {
      long rowId = this.db.insert("publishers", "", values);
      if (rowId > 0L)
      {
        result = ContentUris.withAppendedId(uri, rowId);
        getContext().getContentResolver().notifyChange(result, null);
      }
      else
      {
        result = null;
      }
    }
    else if (database.games$Mnuri$Mnmatcher.match(uri) == 6)
    {
      long rowId = this.db.insert("editions", "", values);
      if (rowId > 0L)
      {
        result = ContentUris.withAppendedId(uri, rowId);
        getContext().getContentResolver().notifyChange(result, null);
      }
      else
      {
        result = null;
      }
    }
    else if (database.games$Mnuri$Mnmatcher.match(uri) == 7)
    {
      long rowId = this.db.insert("editions", "", values);
      if (rowId > 0L)
      {
        result = ContentUris.withAppendedId(database.$Pleditions$Mncontent$Mnuri$Pl, rowId);
        getContext().getContentResolver().notifyChange(result, null);
      }
      else
      {
        result = null;
      }
    }
    else if (database.games$Mnuri$Mnmatcher.match(uri) == 4)
    {
      long rowId = this.db.insert("booths", "", values);
      if (rowId > 0L)
      {
        result = ContentUris.withAppendedId(uri, rowId);
        getContext().getContentResolver().notifyChange(result, null);
      }
      else
      {
        result = null;
      }
    }
    else if (database.games$Mnuri$Mnmatcher.match(uri) == 5)
    {
      long rowId = this.db.insert("booths", "", values);
      if (rowId > 0L)
      {
        result = ContentUris.withAppendedId(database.$Plbooths$Mncontent$Mnuri$Pl, rowId);
        getContext().getContentResolver().notifyChange(result, null);
      }
      else
      {
        result = null;
      }
    }
    else
    {
      common.log$V(common.$Plapp$Mnname$Pl, "Unknown uri ~a", new Object[] { uri });
      result = null;
    }
    return result;
  }
  
  /**
   * Opens the database through games$Mndatabase$Mnhelper and keeps it for the provider's lifetime.
   * Returning false reports a failed start to Android.
   */
  @Override
  public boolean onCreate()
  {
    games$Mndatabase$Mnhelper helper = new games$Mndatabase$Mnhelper(getContext());
    this.db = helper.getWritableDatabase();
    return this.db != null;
  }
  
  /**
   * Builds each query with SQLiteQueryBuilder, so the builder adds a single-row code's id
   * condition to the caller's selection. A null or empty sortOrder is replaced by a per-table
   * default column. Unknown URIs yield null instead of a cursor.
   */
  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
  {
    // A fresh builder per call carries the table name and the optional id condition into the
    // branch's query.
    SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
    Cursor result;
    if (database.games$Mnuri$Mnmatcher.match(uri) == 1)
    {
      // The builder ANDs this appended condition with selection, so a caller's selection can only
      // narrow the single row, never widen it.
      builder.appendWhere("_id = ");
      // The id goes in as an escaped, quoted SQL literal: segment 12 becomes '12', and quotes
      // inside the segment cannot end the literal.
      builder.appendWhereEscapeString(uri.getPathSegments().get(1));
      builder.setTables("games");
      // Only a null or empty sortOrder selects the default order; any other value, even
      // whitespace, is passed through as given.
      boolean noOrder = sortOrder == null;
      boolean useDefault;
      if (noOrder) {
        useDefault = noOrder;
      } else {
        useDefault = strings.isString$Eq("", sortOrder);
      }
      if (useDefault) {
        // Games are ordered by name unless the caller chose an order.
        sortOrder = "name";
      }
      Cursor cursor = builder.query(this.db, projection, selection, selectionArgs, null, null, sortOrder);
      // Registering the cursor on the request URI lets changes reported for that URI reach the
      // cursor's observers.
      cursor.setNotificationUri(getContext().getContentResolver(), uri);
      result = cursor;
    }
    else if (database.games$Mnuri$Mnmatcher.match(uri) == 0)
    {
      builder.setTables("games");
      boolean noOrder = sortOrder == null;
      boolean useDefault;
      if (noOrder) {
        useDefault = noOrder;
      } else {
        useDefault = strings.isString$Eq("", sortOrder);
      }
      if (useDefault) {
        sortOrder = "name";
      }
      Cursor cursor = builder.query(this.db, projection, selection, selectionArgs, null, null, sortOrder);
      cursor.setNotificationUri(getContext().getContentResolver(), uri);
      result = cursor;
    }
    else if (database.games$Mnuri$Mnmatcher.match(uri) == 3)
    {
      builder.appendWhere("_id = ");
      builder.appendWhereEscapeString(uri.getPathSegments().get(1));
      builder.setTables("publishers");
      boolean noOrder = sortOrder == null;
      boolean useDefault;
      if (noOrder) {
        useDefault = noOrder;
      } else {
        useDefault = strings.isString$Eq("", sortOrder);
      }
      if (useDefault) {
        sortOrder = "name";
      }
      Cursor cursor = builder.query(this.db, projection, selection, selectionArgs, null, null, sortOrder);
      cursor.setNotificationUri(getContext().getContentResolver(), uri);
      result = cursor;
    }
    else if (database.games$Mnuri$Mnmatcher.match(uri) == 2)
    {
      builder.setTables("publishers");
      boolean noOrder = sortOrder == null;
      boolean useDefault;
      if (noOrder) {
        useDefault = noOrder;
      } else {
        useDefault = strings.isString$Eq("", sortOrder);
      }
      if (useDefault) {
        sortOrder = "name";
      }
      Cursor cursor = builder.query(this.db, projection, selection, selectionArgs, null, null, sortOrder);
      cursor.setNotificationUri(getContext().getContentResolver(), uri);
      result = cursor;
    }
    else if (database.games$Mnuri$Mnmatcher.match(uri) == 6)
    {
      builder.setTables("editions");
      boolean noOrder = sortOrder == null;
      boolean useDefault;
      if (noOrder) {
        useDefault = noOrder;
      } else {
        useDefault = strings.isString$Eq("", sortOrder);
      }
      if (useDefault) {
        // Editions default to gameid order, which groups rows with the same gameid together.
        sortOrder = "gameid";
      }
      Cursor cursor = builder.query(this.db, projection, selection, selectionArgs, null, null, sortOrder);
      cursor.setNotificationUri(getContext().getContentResolver(), uri);
      result = cursor;
    }
    else if (database.games$Mnuri$Mnmatcher.match(uri) == 7)
    {
      builder.appendWhere("_id = ");
      builder.appendWhereEscapeString(uri.getPathSegments().get(1));
      builder.setTables("editions");
      boolean noOrder = sortOrder == null;
      boolean useDefault;
      if (noOrder) {
        useDefault = noOrder;
      } else {
        useDefault = strings.isString$Eq("", sortOrder);
      }
      if (useDefault) {
        sortOrder = "gameid";
      }
      Cursor cursor = builder.query(this.db, projection, selection, selectionArgs, null, null, sortOrder);
      cursor.setNotificationUri(getContext().getContentResolver(), uri);
      result = cursor;
    }
    else if (database.games$Mnuri$Mnmatcher.match(uri) == 4)
    {
      builder.setTables("booths");
      boolean noOrder = sortOrder == null;
      boolean useDefault;
      if (noOrder) {
        useDefault = noOrder;
      } else {
        useDefault = strings.isString$Eq("", sortOrder);
      }
      if (useDefault) {
        // Booths default to publisherid order, both in this table branch and in the single-row
        // branch below.
        sortOrder = "publisherid";
      }
      Cursor cursor = builder.query(this.db, projection, selection, selectionArgs, null, null, sortOrder);
      cursor.setNotificationUri(getContext().getContentResolver(), uri);
      result = cursor;
    }
    else if (database.games$Mnuri$Mnmatcher.match(uri) == 5)
    {
      builder.appendWhere("_id = ");
      builder.appendWhereEscapeString(uri.getPathSegments().get(1));
      builder.setTables("booths");
      boolean noOrder = sortOrder == null;
      boolean useDefault;
      if (noOrder) {
        useDefault = noOrder;
      } else {
        useDefault = strings.isString$Eq("", sortOrder);
      }
      if (useDefault) {
        sortOrder = "publisherid";
      }
      Cursor cursor = builder.query(this.db, projection, selection, selectionArgs, null, null, sortOrder);
      cursor.setNotificationUri(getContext().getContentResolver(), uri);
      result = cursor;
    }
    else
    {
      // Unknown URIs return null, so callers must check the cursor before use.
      common.log$V(common.$Plapp$Mnname$Pl, "Unknown uri ~a", new Object[] { uri });
      result = null;
    }
    return result;
  }
  
  /**
   * Mirrors delete: single-row codes change only the row with the URI's id that also meets where,
   * and table codes pass where through. The return value is the number of rows changed, or 0 for
   * an unknown URI.
   */
  @Override
  public int update(Uri uri, ContentValues values, String where, String[] whereArgs)
  {
    int result;
    if (database.games$Mnuri$Mnmatcher.match(uri) == 1)
    {
      String id = uri.getPathSegments().get(1);
      // Same clause and argument layout as in delete. The values supply the SET part and are bound
      // separately by SQLiteDatabase.update, so only the id and whereArgs fill the placeholders in
      // the clause.
      int count = this.db.update("games", values, Format.formatToString(0, new Object[] { "_id = ?~a", where != null && !strings.isString$Eq("", where) ? Format.formatToString(0, new Object[] { " and (~a)", where }) : "" }), withIdArg(id, whereArgs));
      // Notification fires even when no row matched.
      getContext().getContentResolver().notifyChange(uri, null);
      result = count;
    }
    else if (database.games$Mnuri$Mnmatcher.match(uri) == 0)
    {
      // A null where updates every row of games.
      int count = this.db.update("games", values, where, whereArgs);
      getContext().getContentResolver().notifyChange(uri, null);
      result = count;
    }
    else if (database.games$Mnuri$Mnmatcher.match(uri) == 3)
    {
      String id = uri.getPathSegments().get(1);
      int count = this.db.update("publishers", values, Format.formatToString(0, new Object[] { "_id = ?~a", where != null && !strings.isString$Eq("", where) ? Format.formatToString(0, new Object[] { " and (~a)", where }) : "" }), withIdArg(id, whereArgs));
      getContext().getContentResolver().notifyChange(uri, null);
      result = count;
    }
    else if (database.games$Mnuri$Mnmatcher.match(uri) == 2)
    {
      int count = this.db.update("publishers", values, where, whereArgs);
      getContext().getContentResolver().notifyChange(uri, null);
      result = count;
    }
    else if (database.games$Mnuri$Mnmatcher.match(uri) == 6)
    {
      int count = this.db.update("editions", values, where, whereArgs);
      getContext().getContentResolver().notifyChange(uri, null);
      result = count;
    }
    else if (database.games$Mnuri$Mnmatcher.match(uri) == 7)
    {
      String id = uri.getPathSegments().get(1);
      int count = this.db.update("editions", values, Format.formatToString(0, new Object[] { "_id = ?~a", where != null && !strings.isString$Eq("", where) ? Format.formatToString(0, new Object[] { " and (~a)", where }) : "" }), withIdArg(id, whereArgs));
      getContext().getContentResolver().notifyChange(uri, null);
      result = count;
    }
    else if (database.games$Mnuri$Mnmatcher.match(uri) == 4)
    {
      int count = this.db.update("booths", values, where, whereArgs);
      getContext().getContentResolver().notifyChange(uri, null);
      result = count;
    }
    else if (database.games$Mnuri$Mnmatcher.match(uri) == 5)
    {
      String id = uri.getPathSegments().get(1);
      int count = this.db.update("booths", values, Format.formatToString(0, new Object[] { "_id = ?~a", where != null && !strings.isString$Eq("", where) ? Format.formatToString(0, new Object[] { " and (~a)", where }) : "" }), withIdArg(id, whereArgs));
      getContext().getContentResolver().notifyChange(uri, null);
      result = count;
    }
    else
    {
      // Unmatched URIs change nothing and report 0.
      common.log$V(common.$Plapp$Mnname$Pl, "unknown uri ~a", new Object[] { uri });
      result = 0;
    }
    return result;
  }
}
