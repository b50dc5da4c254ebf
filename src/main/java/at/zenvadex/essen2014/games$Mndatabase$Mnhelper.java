/*
 * Creates and upgrades the SQLite database named Essen2014 at schema version 5, with tables for
 * games, publishers, booths and editions. onCreate runs each CREATE TABLE statement from a Kawa
 * list in order. onUpgrade drops the same four tables and then calls onCreate, so any version
 * change starts again from empty tables.
 */
package at.zenvadex.essen2014;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import gnu.kawa.functions.Format;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Promise;
import gnu.mapping.WrongType;

public class games$Mndatabase$Mnhelper extends SQLiteOpenHelper {
    @Override
    public void onCreate(SQLiteDatabase db) {
        {
            // In games, name compares without regard to case, wishlist and seen are text
            // defaulting to the string #f, and rank defaults to 9999999.
            Object createStatements = LList.list4("create table games (_id integer primary key, publisherid integer, name text collate nocase, subtype text, type text, thumbnailurl text, thumbnailpath text, description text, yearpublished text, minplayers integer, maxplayers integer, playingtime integer, minage integer, wishlist text default \"#f\", seen text default \"#f\", wishing integer default 0, rank integer default 9999999, publisher text, halls integer default 0, comments text, myrating integer default 0);", "create table publishers (_id integer primary key, name text, description text);", "create table booths (_id integer primary key, publisherid integer not null, hall integer not null, booth text not null);", "create table editions (_id integer primary key, gameid integer not null, publisherid integer not null, body text);");
            {Object rest;
                
                rest = createStatements;
                // Walks the list pair by pair: each car is one SQL statement and each cdr is the
                // rest, until the empty list is reached.
                while (rest != LList.Empty) {
                    Object forced = Promise.force(rest);
                    Pair pair;
                    try {
                        pair = (Pair) forced;
                    } catch (ClassCastException  e) {
                        throw new WrongType(e, "arg0", -2, forced);
                    }
                    Object sql = Promise.force(pair.getCar());
                    
                    db.execSQL(sql == null ? null : sql.toString());
                    rest = pair.getCdr();
                }
            }}
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        {
            {Object rest;
                
                // Same four table names as in onCreate, so every table is recreated with the
                // current schema.
                rest = LList.list4("games", "publishers", "booths", "editions");
                while (rest != LList.Empty) {
                    Object forced = Promise.force(rest);
                    Pair pair;
                    try {
                        pair = (Pair) forced;
                    } catch (ClassCastException  e) {
                        throw new WrongType(e, "arg0", -2, forced);
                    }
                    Object table = pair.getCar();
                    
                    // For example, games yields drop table if exists games; the if exists clause
                    // keeps a missing table from making the drop fail.
                    db.execSQL(Format.formatToString(0, "drop table if exists ~a", table));
                    rest = pair.getCdr();
                }
            }this.onCreate(db);}
    }
    public games$Mndatabase$Mnhelper(Context context) {
        // Raising the version number makes SQLiteOpenHelper call onUpgrade on an existing
        // database, which discards its stored data.
        super(context, "Essen2014", null, 5);
    }
    
}
