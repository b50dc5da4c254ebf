/*
 * Holds the app's Scheme-level module: hall name and index conversion, the dialogs for comments,
 * current position, wishlist sync and booth sync, and the network loaders that fill the games,
 * editions, publishers and booths tables. Callers either use the static methods directly or go
 * through the ModuleMethod objects built in the static block. For those, a matchN method checks
 * argument types and an applyN method switches on the procedure's selector to run the matching
 * static method. sync and fastsync run the loaders in numbered phases, report to a caller-supplied
 * progress procedure and poll the shared cancel flag between items. Parsed XML reaches the
 * database through small frame classes, whose handler procedure is called once per selected
 * element.
 */
package at.zenvadex.essen2014;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.FloatMath;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import au.com.bytecode.opencsv.CSVReader;

import gnu.bytecode.ArrayType;
import gnu.bytecode.Type;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.slib.srfi13;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.mapping.CallContext;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.HashSet;

import kawa.lib.lists;
import kawa.lib.numbers;
import kawa.lib.ports;
import kawa.lib.rnrs.unicode;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.append;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Module class whose single instance ($instance) carries the apply and match overrides for every
 * module-level procedure. The real work lives in static methods, so Java callers can call them
 * directly and skip the ModuleMethod dispatch entirely.
 */
public class main extends ModuleBody
{
    /**
     * Hall labels indexed by hall number. Index 0 is the "Any hall" choice, so real halls start at
     * 1 and "GA" sits at index 5. The array is assigned in run(), so it stays null until the
     * static initializer has called run().
     */
    public static String[] hall$Mnkeys;
    /**
     * Created in the static block before any ModuleMethod, because every ModuleMethod below is
     * bound to it. Its apply overrides therefore serve every call made through those procedure
     * objects.
     */
    public static main $instance;
    
    /**
     * Procedure objects for the module's named functions. Each has a selector number that the
     * apply and match overrides switch on, and an argument-count code set in the static block.
     */
    public static final ModuleMethod hall$Mn$Grdrawable, spacing, mid$Mnpoint, validate;
    public static final ModuleMethod select$Mnhall, do$Mnshow$Mnon$Mnmap, show$Mnme$Mnon$Mnmap;
    public static final ModuleMethod show$Mnon$Mnmap, game$Mnthumbnail$Mnurl, game$Mnpublisher$Mninfo, game$Mnbooths;
    public static final ModuleMethod get$Mnbooth$Mnposition, show$Mnedit$Mncomments$Mndialog, show$Mnwhere$Mnam$Mni$Mndialog;
    public static final ModuleMethod show$Mnwishlist$Mnsync$Mndialog, show$Mnextra$Mnbooths$Mnsync$Mndialog, show$Mnabout$Mndialog;
    public static final ModuleMethod open$Mnlink, sync, fastsync, load$Mnextra$Mnbooth$Mninfo$Ex, load$Mnpublisher$Ex;
    public static final ModuleMethod load$Mnbooth$Mninfo$Ex, load$Mngeeklist$Ex, load$Mnfastdata$Ex, update$Mncomment$Mntext$Ex;
    public static final ModuleMethod url$Mnencode, load$Mncollection$Ex, has$Mnthumbnail$Qu, load$Mnthumb$Ex, load$Mnthing$Ex;
    public static final ModuleMethod db$Slinsert$Mnor$Mnupdate$Slgeeklist, db$Slinsert$Mnor$Mnupdate$Slpublisher;
    public static final ModuleMethod db$Slinsert$Mnor$Mnupdate$Slpublisher$Mndata, parse$Mnbooth$Mntag;
    public static final ModuleMethod db$Slinsert$Mnor$Mnupdate$Slbooths, false$Mn$Grnull, db$Slinsert$Mnor$Mnupdate$Slthing$Mndata;
    public static final ModuleMethod db$Slinsert$Mnor$Mnupdate$Slthing, hall$Mn$Grinteger, integer$Mn$Grhall;
    /**
     * Context-menu command ids, assigned in run() as consecutive offsets from Menu.FIRST in the
     * order declared. For example, mark-favorite is Menu.FIRST and edit-comments is Menu.FIRST +
     * 5.
     */
    public static int $Plcommand$Mnmark$Mnfavorite$Pl, $Plcommand$Mnunmark$Mnfavorite$Pl, $Plcommand$Mnmark$Mnseen$Pl;
    public static int $Plcommand$Mnunmark$Mnseen$Pl, $Plcommand$Mnshow$Mnon$Mnmap$Pl, $Plcommand$Mnedit$Mncomments$Pl;
    /**
     * Geeklist number that sync hands to loadGeeklist$Ex. It is set in run() and is not read
     * anywhere else in this class.
     */
    public static int $Stessen$Mn2014$Mngeeklist$Mnid$St;
    /**
     * Shared cancel flag, reset to Boolean.FALSE at the start of sync and fastsync. The loops and
     * the geeklist and collection handlers compare it by identity with Boolean.FALSE, so any other
     * object stops them after the item in progress.
     */
    public static Object $Stcancel$Mnsync$St;
    /**
     * Gesture modes, set in run() to the IntNum values 0, 1 and 2 for none, drag and zoom.
     */
    public static IntNum $Plnone$Pl, $Pldrag$Pl, $Plzoom$Pl;
    /**
     * Class objects for the app's activity, fragment and view classes, held as module-level
     * values.
     */
    public static final Class at$Dtnexoid$Dtessen2014$DtGamesDetailFragment, at$Dtnexoid$Dtessen2014$DtGamesListFragment, $LsHallImageView$Gr;
    public static final Class at$Dtnexoid$Dtessen2014$DtHallView;
    /**
     * Unnamed one-argument procedures used as list filters. Calls reach apply1 cases 11 and 12,
     * which delegate to the fragment and query-provider classes.
     */
    static final ModuleMethod gamesListFilter1, gamesListFilter2;
    /**
     * Element predicates that the loaders pass to common.xml$To$Sxml together with a frame's item
     * handler. The predicates hold no state and live on the module instance. The handlers live on
     * per-call frame objects because they need the id, context and counters of a single load.
     */
    static final ModuleMethod publisherXmlHandler, boothTagXmlHandler, geeklistXmlHandler, collectionXmlHandler, thingXmlHandler;
    public static final Class at$Dtnexoid$Dtessen2014$DtEssen2014, at$Dtnexoid$Dtessen2014$DtEssen2014Details;
    
    static {
        // Order matters here. The symbols and numeric constants are built first because the
        // ModuleMethod constructors and BOOTH_PARSE_ERROR refer to them. $instance is created
        // before any ModuleMethod that binds to it, and run() comes last so the mutable globals
        // are set once everything else exists. Any failure is rethrown unchanged through rethrow$.
        try {
            // readResolve returns the interned symbol for each name. That identity is what lets
            // the XML predicates and handlers compare element names with ==.
            SYM_GET_BOOTH_POSITION = (SimpleSymbol)new SimpleSymbol("get-booth-position").readResolve();
            SYM_GAME_BOOTHS = (SimpleSymbol)new SimpleSymbol("game-booths").readResolve();
            SYM_GAME_PUBLISHER_INFO = (SimpleSymbol)new SimpleSymbol("game-publisher-info").readResolve();
            SYM_GAME_THUMBNAIL_URL = (SimpleSymbol)new SimpleSymbol("game-thumbnail-url").readResolve();
            SYM_SHOW_ON_MAP = (SimpleSymbol)new SimpleSymbol("show-on-map").readResolve();
            SYM_SHOW_ME_ON_MAP = (SimpleSymbol)new SimpleSymbol("show-me-on-map").readResolve();
            SYM_DO_SHOW_ON_MAP = (SimpleSymbol)new SimpleSymbol("do-show-on-map").readResolve();
            SYM_SELECT_HALL = (SimpleSymbol)new SimpleSymbol("select-hall").readResolve();
            SYM_VALIDATE = (SimpleSymbol)new SimpleSymbol("validate").readResolve();
            SYM_MID_POINT = (SimpleSymbol)new SimpleSymbol("mid-point").readResolve();
            SYM_SPACING = (SimpleSymbol)new SimpleSymbol("spacing").readResolve();
            SYM_HALL_TO_DRAWABLE = (SimpleSymbol)new SimpleSymbol("hall->drawable").readResolve();
            SYM_DB_INSERT_OR_UPDATE_THING = (SimpleSymbol)new SimpleSymbol("db/insert-or-update/thing").readResolve();
            SYM_DB_INSERT_OR_UPDATE_THING_DATA = (SimpleSymbol)new SimpleSymbol("db/insert-or-update/thing-data").readResolve();
            SYM_FALSE_TO_NULL = (SimpleSymbol)new SimpleSymbol("false->null").readResolve();
            SYM_DB_INSERT_OR_UPDATE_BOOTHS = (SimpleSymbol)new SimpleSymbol("db/insert-or-update/booths").readResolve();
            SYM_PARSE_BOOTH_TAG = (SimpleSymbol)new SimpleSymbol("parse-booth-tag").readResolve();
            SYM_DB_INSERT_OR_UPDATE_PUBLISHER_DATA = (SimpleSymbol)new SimpleSymbol("db/insert-or-update/publisher-data").readResolve();
            SYM_DB_INSERT_OR_UPDATE_PUBLISHER = (SimpleSymbol)new SimpleSymbol("db/insert-or-update/publisher").readResolve();
            SYM_DB_INSERT_OR_UPDATE_GEEKLIST = (SimpleSymbol)new SimpleSymbol("db/insert-or-update/geeklist").readResolve();
            SYM_LOAD_THING = (SimpleSymbol)new SimpleSymbol("load-thing!").readResolve();
            SYM_LOAD_THUMB = (SimpleSymbol)new SimpleSymbol("load-thumb!").readResolve();
            SYM_HAS_THUMBNAIL = (SimpleSymbol)new SimpleSymbol("has-thumbnail?").readResolve();
            SYM_LOAD_COLLECTION = (SimpleSymbol)new SimpleSymbol("load-collection!").readResolve();
            SYM_URL_ENCODE = (SimpleSymbol)new SimpleSymbol("url-encode").readResolve();
            SYM_UPDATE_COMMENT_TEXT = (SimpleSymbol)new SimpleSymbol("update-comment-text!").readResolve();
            SYM_LOAD_FASTDATA = (SimpleSymbol)new SimpleSymbol("load-fastdata!").readResolve();
            SYM_LOAD_GEEKLIST = (SimpleSymbol)new SimpleSymbol("load-geeklist!").readResolve();
            SYM_LOAD_BOOTH_INFO = (SimpleSymbol)new SimpleSymbol("load-booth-info!").readResolve();
            SYM_LOAD_PUBLISHER = (SimpleSymbol)new SimpleSymbol("load-publisher!").readResolve();
            SYM_LOAD_EXTRA_BOOTH_INFO = (SimpleSymbol)new SimpleSymbol("load-extra-booth-info!").readResolve();
            SYM_FASTSYNC = (SimpleSymbol)new SimpleSymbol("fastsync").readResolve();
            SYM_SYNC = (SimpleSymbol)new SimpleSymbol("sync").readResolve();
            SYM_OPEN_LINK = (SimpleSymbol)new SimpleSymbol("open-link").readResolve();
            SYM_SHOW_ABOUT_DIALOG = (SimpleSymbol)new SimpleSymbol("show-about-dialog").readResolve();
            SYM_SHOW_EXTRA_BOOTHS_SYNC_DIALOG = (SimpleSymbol)new SimpleSymbol("show-extra-booths-sync-dialog").readResolve();
            SYM_SHOW_WISHLIST_SYNC_DIALOG = (SimpleSymbol)new SimpleSymbol("show-wishlist-sync-dialog").readResolve();
            SYM_SHOW_WHERE_AM_I_DIALOG = (SimpleSymbol)new SimpleSymbol("show-where-am-i-dialog").readResolve();
            SYM_SHOW_EDIT_COMMENTS_DIALOG = (SimpleSymbol)new SimpleSymbol("show-edit-comments-dialog").readResolve();
            SYM_INTEGER_TO_HALL = (SimpleSymbol)new SimpleSymbol("integer->hall").readResolve();
            SYM_HALL_TO_INTEGER = (SimpleSymbol)new SimpleSymbol("hall->integer").readResolve();
            INT_MINUS_ONE = IntNum.make(-1);
            INT_TWO = IntNum.make(2);
            // Stored as the rank of games whose board-game rank reads "Not Ranked", so the rank
            // column holds a number instead of that text.
            INT_UNRANKED = IntNum.make(9999999);
            SYM_RANK = (SimpleSymbol)new SimpleSymbol("rank").readResolve();
            SYM_RANKS = (SimpleSymbol)new SimpleSymbol("ranks").readResolve();
            SYM_WISHING = (SimpleSymbol)new SimpleSymbol("wishing").readResolve();
            SYM_RATINGS = (SimpleSymbol)new SimpleSymbol("ratings").readResolve();
            SYM_STATISTICS = (SimpleSymbol)new SimpleSymbol("statistics").readResolve();
            SYM_MINAGE = (SimpleSymbol)new SimpleSymbol("minage").readResolve();
            SYM_PLAYINGTIME = (SimpleSymbol)new SimpleSymbol("playingtime").readResolve();
            SYM_MAXPLAYERS = (SimpleSymbol)new SimpleSymbol("maxplayers").readResolve();
            SYM_MINPLAYERS = (SimpleSymbol)new SimpleSymbol("minplayers").readResolve();
            SYM_VALUE = (SimpleSymbol)new SimpleSymbol("value").readResolve();
            SYM_YEARPUBLISHED = (SimpleSymbol)new SimpleSymbol("yearpublished").readResolve();
            SYM_IMAGE = (SimpleSymbol)new SimpleSymbol("image").readResolve();
            SYM_THUMBNAIL = (SimpleSymbol)new SimpleSymbol("thumbnail").readResolve();
            SYM_TYPE = (SimpleSymbol)new SimpleSymbol("type").readResolve();
            SYM_ID = (SimpleSymbol)new SimpleSymbol("id").readResolve();
            INT_ZERO = IntNum.make(0);
            // The two-element list (0 0), tagged with source positions, that parseBoothTag returns
            // when it cannot map a tag's hall. It is not empty, so callers keep it and store it as
            // hall 0, booth 0.
            BOOTH_PARSE_ERROR = PairWithPosition.make(main.INT_ZERO, PairWithPosition.make(main.INT_ZERO, LList.Empty, "src/main.scm", 4612105), "src/main.scm", 4612102);
            SYM_DESCRIPTION = (SimpleSymbol)new SimpleSymbol("description").readResolve();
            SYM_NAME = (SimpleSymbol)new SimpleSymbol("name").readResolve();
            SYM_BODY = (SimpleSymbol)new SimpleSymbol("body").readResolve();
            SYM_SUBTYPE = (SimpleSymbol)new SimpleSymbol("subtype").readResolve();
            SYM_OBJECTNAME = (SimpleSymbol)new SimpleSymbol("objectname").readResolve();
            SYM_PUBLISHERID = (SimpleSymbol)new SimpleSymbol("publisherid").readResolve();
            SYM_COLLECTION = (SimpleSymbol)new SimpleSymbol("collection").readResolve();
            SYM_WISHLISTCOMMENT = (SimpleSymbol)new SimpleSymbol("wishlistcomment").readResolve();
            SYM_OBJECTID = (SimpleSymbol)new SimpleSymbol("objectid").readResolve();
            SYM_GAME = (SimpleSymbol)new SimpleSymbol("game").readResolve();
            SYM_NUMITEMS = (SimpleSymbol)new SimpleSymbol("numitems").readResolve();
            SYM_ITEM = (SimpleSymbol)new SimpleSymbol("item").readResolve();
            SYM_NORMALIZED = (SimpleSymbol)new SimpleSymbol("normalized").readResolve();
            SYM_TAG = (SimpleSymbol)new SimpleSymbol("tag").readResolve();
            SYM_COMPANY = (SimpleSymbol)new SimpleSymbol("company").readResolve();
            SYM_PUBLISHER = (SimpleSymbol)new SimpleSymbol("publisher").readResolve();
            SYM_THING = (SimpleSymbol)new SimpleSymbol("thing").readResolve();
            SYM_PROGRESS = (SimpleSymbol)new SimpleSymbol("progress").readResolve();
            SYM_SET_MAX = (SimpleSymbol)new SimpleSymbol("setMax").readResolve();
            SYM_SET_MESSAGE = (SimpleSymbol)new SimpleSymbol("setMessage").readResolve();
            SYM_DONE = (SimpleSymbol)new SimpleSymbol("done").readResolve();
            ARRAY_TYPE_POINTER = ArrayType.make(Type.pointer_type);
            INT_ONE = IntNum.make(1);
            ARRAY_TYPE_TOSTRING = ArrayType.make(Type.tostring_type);
            // The module instance must exist before the ModuleMethod constructors below, since
            // each one is bound to it.
            $instance = new main();
            at$Dtnexoid$Dtessen2014$DtGamesDetailFragment = GamesDetailFragment.class;
            // The last constructor argument packs the minimum argument count in the low 12 bits
            // and the maximum above them. So 4097 means exactly one argument, 8194 two, 12291
            // three, 16388 four and 53261 (13 | 13 << 12) thirteen. Selectors 9 to 56 are unique
            // within this module. The frame classes use their own numbers on their own instances.
            hall$Mn$Grinteger = new ModuleMethod($instance, 9, main.SYM_HALL_TO_INTEGER, 4097);
            integer$Mn$Grhall = new ModuleMethod($instance, 10, main.SYM_INTEGER_TO_HALL, 4097);
            (gamesListFilter1 = new ModuleMethod($instance, 11, null, 4097)).setProperty("source-location", "src/main.scm:234");
            (gamesListFilter2 = new ModuleMethod($instance, 12, null, 4097)).setProperty("source-location", "src/main.scm:366");
            at$Dtnexoid$Dtessen2014$DtGamesListFragment = GamesListFragment.class;
            show$Mnedit$Mncomments$Mndialog = new ModuleMethod($instance, 13, main.SYM_SHOW_EDIT_COMMENTS_DIALOG, 8194);
            show$Mnwhere$Mnam$Mni$Mndialog = new ModuleMethod($instance, 14, main.SYM_SHOW_WHERE_AM_I_DIALOG, 4097);
            show$Mnwishlist$Mnsync$Mndialog = new ModuleMethod($instance, 15, main.SYM_SHOW_WISHLIST_SYNC_DIALOG, 4097);
            show$Mnextra$Mnbooths$Mnsync$Mndialog = new ModuleMethod($instance, 16, main.SYM_SHOW_EXTRA_BOOTHS_SYNC_DIALOG, 4097);
            show$Mnabout$Mndialog = new ModuleMethod($instance, 17, main.SYM_SHOW_ABOUT_DIALOG, 4097);
            open$Mnlink = new ModuleMethod($instance, 18, main.SYM_OPEN_LINK, 8194);
            at$Dtnexoid$Dtessen2014$DtEssen2014 = Essen2014.class;
            at$Dtnexoid$Dtessen2014$DtEssen2014Details = Essen2014Details.class;
            sync = new ModuleMethod($instance, 19, main.SYM_SYNC, 8194);
            fastsync = new ModuleMethod($instance, 20, main.SYM_FASTSYNC, 8194);
            load$Mnextra$Mnbooth$Mninfo$Ex = new ModuleMethod($instance, 21, main.SYM_LOAD_EXTRA_BOOTH_INFO, 12291);
            (publisherXmlHandler = new ModuleMethod($instance, 22, null, 4097)).setProperty("source-location", "src/main.scm:865");
            load$Mnpublisher$Ex = new ModuleMethod($instance, 23, main.SYM_LOAD_PUBLISHER, 8194);
            (boothTagXmlHandler = new ModuleMethod($instance, 24, null, 4097)).setProperty("source-location", "src/main.scm:881");
            load$Mnbooth$Mninfo$Ex = new ModuleMethod($instance, 25, main.SYM_LOAD_BOOTH_INFO, 16388);
            (geeklistXmlHandler = new ModuleMethod($instance, 26, null, 4097)).setProperty("source-location", "src/main.scm:906");
            load$Mngeeklist$Ex = new ModuleMethod($instance, 27, main.SYM_LOAD_GEEKLIST, 12291);
            load$Mnfastdata$Ex = new ModuleMethod($instance, 28, main.SYM_LOAD_FASTDATA, 8194);
            update$Mncomment$Mntext$Ex = new ModuleMethod($instance, 29, main.SYM_UPDATE_COMMENT_TEXT, 12291);
            url$Mnencode = new ModuleMethod($instance, 30, main.SYM_URL_ENCODE, 4097);
            (collectionXmlHandler = new ModuleMethod($instance, 31, null, 4097)).setProperty("source-location", "src/main.scm:1018");
            load$Mncollection$Ex = new ModuleMethod($instance, 32, main.SYM_LOAD_COLLECTION, 16388);
            has$Mnthumbnail$Qu = new ModuleMethod($instance, 33, main.SYM_HAS_THUMBNAIL, 8194);
            load$Mnthumb$Ex = new ModuleMethod($instance, 34, main.SYM_LOAD_THUMB, 8194);
            (thingXmlHandler = new ModuleMethod($instance, 35, null, 4097)).setProperty("source-location", "src/main.scm:1087");
            load$Mnthing$Ex = new ModuleMethod($instance, 36, main.SYM_LOAD_THING, 8194);
            db$Slinsert$Mnor$Mnupdate$Slgeeklist = new ModuleMethod($instance, 37, main.SYM_DB_INSERT_OR_UPDATE_GEEKLIST, 8194);
            db$Slinsert$Mnor$Mnupdate$Slpublisher = new ModuleMethod($instance, 38, main.SYM_DB_INSERT_OR_UPDATE_PUBLISHER, 12291);
            db$Slinsert$Mnor$Mnupdate$Slpublisher$Mndata = new ModuleMethod($instance, 39, main.SYM_DB_INSERT_OR_UPDATE_PUBLISHER_DATA, 16388);
            parse$Mnbooth$Mntag = new ModuleMethod($instance, 40, main.SYM_PARSE_BOOTH_TAG, 4097);
            db$Slinsert$Mnor$Mnupdate$Slbooths = new ModuleMethod($instance, 41, main.SYM_DB_INSERT_OR_UPDATE_BOOTHS, 16388);
            false$Mn$Grnull = new ModuleMethod($instance, 42, main.SYM_FALSE_TO_NULL, 4097);
            db$Slinsert$Mnor$Mnupdate$Slthing$Mndata = new ModuleMethod($instance, 43, main.SYM_DB_INSERT_OR_UPDATE_THING_DATA, 53261);
            db$Slinsert$Mnor$Mnupdate$Slthing = new ModuleMethod($instance, 44, main.SYM_DB_INSERT_OR_UPDATE_THING, 8194);
            hall$Mn$Grdrawable = new ModuleMethod($instance, 45, main.SYM_HALL_TO_DRAWABLE, 4097);
            spacing = new ModuleMethod($instance, 46, main.SYM_SPACING, 4097);
            mid$Mnpoint = new ModuleMethod($instance, 47, main.SYM_MID_POINT, 8194);
            validate = new ModuleMethod($instance, 48, main.SYM_VALIDATE, 12291);
            $LsHallImageView$Gr = HallImageView.class;
            at$Dtnexoid$Dtessen2014$DtHallView = HallView.class;
            select$Mnhall = new ModuleMethod($instance, 49, main.SYM_SELECT_HALL, 8194);
            do$Mnshow$Mnon$Mnmap = new ModuleMethod($instance, 50, main.SYM_DO_SHOW_ON_MAP, 16388);
            show$Mnme$Mnon$Mnmap = new ModuleMethod($instance, 51, main.SYM_SHOW_ME_ON_MAP, 12291);
            show$Mnon$Mnmap = new ModuleMethod($instance, 52, main.SYM_SHOW_ON_MAP, 8194);
            game$Mnthumbnail$Mnurl = new ModuleMethod($instance, 53, main.SYM_GAME_THUMBNAIL_URL, 8194);
            game$Mnpublisher$Mninfo = new ModuleMethod($instance, 54, main.SYM_GAME_PUBLISHER_INFO, 8194);
            game$Mnbooths = new ModuleMethod($instance, 55, main.SYM_GAME_BOOTHS, 8194);
            get$Mnbooth$Mnposition = new ModuleMethod($instance, 56, main.SYM_GET_BOOTH_POSITION, 12291);
            // Runs the module body, which ends in run(CallContext) and assigns the hall keys,
            // command ids, geeklist id, cancel flag and gesture modes.
            $instance.run();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    /**
     * Registers the instance with ModuleInfo so the Kawa runtime can find this module's instance.
     */
    public main() {
        ModuleInfo.register(this);
    }
    
    /**
     * Assigns every mutable module global. If it runs again after a sync has started, it resets
     * the cancel flag to Boolean.FALSE and replaces hall$Mnkeys with a new array.
     */
    @Override
    public final void run(final CallContext $ctx) {
        main.hall$Mnkeys = new String[] { "Any hall", "1", "2", "3", "4", "GA" };
        $Plcommand$Mnmark$Mnfavorite$Pl = Menu.FIRST + 0;
        $Plcommand$Mnunmark$Mnfavorite$Pl = Menu.FIRST + 1;
        $Plcommand$Mnmark$Mnseen$Pl = Menu.FIRST + 2;
        $Plcommand$Mnunmark$Mnseen$Pl = Menu.FIRST + 3;
        $Plcommand$Mnshow$Mnon$Mnmap$Pl = Menu.FIRST + 4;
        $Plcommand$Mnedit$Mncomments$Pl = Menu.FIRST + 5;
        main.$Stessen$Mn2014$Mngeeklist$Mnid$St = 170756;
        main.$Stcancel$Mnsync$St = Boolean.FALSE;
        main.$Plnone$Pl = main.INT_ZERO;
        main.$Pldrag$Pl = main.INT_ONE;
        main.$Plzoom$Pl = main.INT_TWO;
    }
    
    /**
     * Maps a hall label to its index in hall$Mnkeys, returning -1 when no key matches. For example
     * "1" gives 1, "GA" gives 5 and "Any hall" gives 0.
     */
    public static int hall$To$Integer(String hallString) {
        final Object num$Qu = numbers.string$To$Number(hallString);
        // The numeric path makes padded numbers match: "03" parses to 3, prints as "3" and gives
        // index 3. "3.0" prints back as "3.0", so it matches no key and gives -1.
        if (num$Qu != Boolean.FALSE) {
            // numeric hall names are normalized through number->string
            final Object forced = Promise.force(num$Qu);
            Number number;
            try {
                number = (Number) forced;
            } catch (ClassCastException e) {
                throw new WrongType(e, "number->string", 1, forced);
            }
            final CharSequence text = numbers.number$To$String(number);
            if (text == null) {
                hallString = null;
            } else {
                hallString = text.toString();
            }
        }
        // indexOf is case-sensitive, so "ga" gives -1 while "GA" gives 5. A null hallString also
        // gives -1.
        return Arrays.asList(main.hall$Mnkeys).indexOf(hallString);
    }
    
    /**
     * Runs one-argument calls by selector. Each case forces promise arguments before casting. A
     * failed cast becomes a WrongType naming the Scheme procedure and the 1-based argument
     * position. Procedures that return nothing give Values.empty, and unknown selectors fall
     * through to ModuleBody.
     */
    @Override
    public Object apply1(final ModuleMethod moduleMethod, final Object arg) throws Throwable {
        switch (moduleMethod.selector) {
            case 9: {
                final Object forced = Promise.force(arg);
                return hall$To$Integer(forced != null ? forced.toString() : null);
            }
            case 10: {
                final Object forced = Promise.force(arg);
                int intValue;
                try {
                    intValue = ((Number) forced).intValue();
                } catch (ClassCastException e) {
                    throw new WrongType(e, "integer->hall", 1, arg);
                }
                return integer$To$Hall(intValue);
            }
            // Filter procedures turn the delegate's Java boolean into Scheme's Boolean.TRUE or
            // Boolean.FALSE objects.
            case 11: {
                return GamesListFragment.isNonEmpty(arg) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 12: {
                return NameFilterQueryProvider.isNonEmpty(arg) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 14: {
                final Object forced = Promise.force(arg);
                Activity activity;
                try {
                    activity = (Activity) forced;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "show-where-am-i-dialog", 1, arg);
                }
                showWhereAmIDialog(activity);
                return Values.empty;
            }
            case 15: {
                final Object forced = Promise.force(arg);
                Activity activity;
                try {
                    activity = (Activity) forced;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "show-wishlist-sync-dialog", 1, arg);
                }
                showWishlistSyncDialog(activity);
                return Values.empty;
            }
            case 16: {
                final Object forced = Promise.force(arg);
                Activity activity;
                try {
                    activity = (Activity) forced;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "show-extra-booths-sync-dialog", 1, arg);
                }
                showExtraBoothsSyncDialog(activity);
                return Values.empty;
            }
            case 17: {
                final Object forced = Promise.force(arg);
                Activity activity;
                try {
                    activity = (Activity) forced;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "show-about-dialog", 1, arg);
                }
                showAboutDialog(activity);
                return Values.empty;
            }
            // The XML element predicates receive their argument unforced and pass it straight to
            // the frame class's static test.
            case 22: {
                return main$frame14.isPublisherItem(arg) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 24: {
                return main$frame15.isBoothTag(arg) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 26: {
                return main$frame16.isGeeklistItem(arg) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 30: {
                final Object forced = Promise.force(arg);
                return urlEncode(forced != null ? forced.toString() : null);
            }
            case 31: {
                return main$frame17.isCollectionItem(arg) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 35: {
                return main$frame18.isThingItem(arg) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 40: {
                final Object forced = Promise.force(arg);
                return parseBoothTag(forced != null ? forced.toString() : null);
            }
            // false->null receives the raw argument so that Boolean.FALSE itself can be compared
            // by identity.
            case 42: {
                return false$To$Null(arg);
            }
            case 45: {
                final Object forced = Promise.force(arg);
                String hall;
                try {
                    hall = (String) forced;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "hall->drawable", 1, arg);
                }
                return hall$To$Drawable(hall);
            }
            case 46: {
                final Object forced = Promise.force(arg);
                MotionEvent event;
                try {
                    event = (MotionEvent) forced;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "spacing", 1, arg);
                }
                return spacing(event);
            }
            default: {
                return super.apply1(moduleMethod, arg);
            }
        }
    }
    
    /**
     * Checks whether a one-argument call fits without running it. On success it stores the
     * argument in callContext, sets pc to 1 so the one-argument apply form runs it, and returns 0.
     * A type mismatch leaves -786431, the code these methods use when the first argument is
     * rejected.
     */
    @Override
    public int match1(final ModuleMethod moduleMethod, final Object value1, final CallContext callContext) {
        int result = -786431;
        switch (moduleMethod.selector) {
            // These selectors accept any value and only force it. A wrong type shows up later as a
            // WrongType thrown from apply1; integer->hall given a string passes here and fails
            // there.
            case 9:
            case 10:
            case 30:
            case 40: {
                callContext.value1 = Promise.force(value1);
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                result = 0;
                break;
            }
            // Predicates and false->null store the value unforced, matching how apply1 uses them.
            case 11:
            case 12:
            case 22:
            case 24:
            case 26:
            case 31:
            case 35:
            case 42: {
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                result = 0;
                break;
            }
            // Dialog procedures require an Activity here, so a wrong argument is rejected before
            // any call happens.
            case 14:
            case 15:
            case 16:
            case 17: {
                final Object forced = Promise.force(value1);
                if (forced instanceof Activity) {
                    callContext.value1 = forced;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    result = 0;
                }
                break;
            }
            case 45: {
                final Object forced = Promise.force(value1);
                if (forced instanceof String) {
                    callContext.value1 = forced;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    result = 0;
                }
                break;
            }
            case 46: {
                final Object forced = Promise.force(value1);
                if (forced instanceof MotionEvent) {
                    callContext.value1 = forced;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    result = 0;
                }
                break;
            }
            default: {
                result = super.match1(moduleMethod, value1, callContext);
                break;
            }
        }
        return result;
    }
    
    /**
     * Turns a hall index back into its label. Indices from 0 to 4 (hall$Mnkeys.length - 1) return
     * the stored key. Anything else, negative or too large, returns the index wrapped in X
     * characters: 7 gives "X7X" and -1 gives "X-1X".
     */
    public static String integer$To$Hall(final int index) {
        final boolean nonNegative = index >= 0;
        return (nonNegative ? index >= main.hall$Mnkeys.length : !nonNegative)
                ? Format.formatToString(0, "X~aX", Integer.valueOf(index))
                : main.hall$Mnkeys[index];
    }
    
    /**
     * Opens a dialog to edit the comments of the game with this id. It reads the game's name and
     * current comments, shows them in an editable field, and on Save writes the text back to that
     * row. Nothing is written until the user presses Save.
     */
    public static void showEditCommentsDialog(final int gameId, final Activity context) {
        try {
            // Holds the values the Save listener reads after this method has returned.
            // comments$Mnview is filled in before the listener can fire.
            class main$frame4 extends ModuleBody {
                EditText comments$Mnview;
                Activity context;
                int game$Mnid;
            }
            final main$frame4 frame = new main$frame4();
            frame.game$Mnid = gameId;
            frame.context = context;
            final AlertDialog.Builder builder = new AlertDialog.Builder(frame.context);
            // Asks the games table for the name and comments columns of the row whose _id equals
            // gameId, in that column order.
            Object tmp = database.crQuery(frame.context, database.$Plgames$Mncontent$Mnuri$Pl, LList.list2("name", "comments"), "_id = ?", LList.list1(frame.game$Mnid), null);
            boolean found = false;
            // The dialog needs exactly one matching row. Zero rows, several rows or a non-list
            // result show a bare dialog with no title, text or buttons.
            if (tmp != Boolean.FALSE && lists.isList(tmp)) {
                final Object forced = Promise.force(tmp);
                LList rows;
                try {
                    rows = (LList) forced;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "length", 1, forced);
                }
                found = lists.length(rows) == 1;
            }
            if (!found) {
                final AlertDialog dialog = builder.create();
                dialog.show();
                return;
            }
            // Takes the single row. Fields 0 and 1 follow the column order requested above.
            tmp = lists.car.apply1(tmp);
            final Object name = lists.listRef(tmp, 0);
            final Object comments = lists.listRef(tmp, 1);
            builder.setTitle(Format.formatToString(0, "Edit comments for ~a", name));
            final EditText text = new EditText(frame.context);
            final Object forcedComments = Promise.force(comments);
            // A null comment leaves the field empty rather than showing the text "null".
            text.setText(forcedComments == null ? null : forcedComments.toString());
            text.setMaxLines(5);
            frame.comments$Mnview = text;
            builder.setView(frame.comments$Mnview);
            class main$19 implements DialogInterface.OnClickListener {
                main$frame4 frame;
                
                @Override
                public void onClick(final DialogInterface dialog, final int id) {
                    // Reads the field's text at click time, so edits made in the dialog are what
                    // get stored. The row is addressed by game id through the shared insert/update
                    // helper.
                    database.insert$SlUpdateData$Ex$V(frame.context, frame.game$Mnid, database.$Plgames$Mncontent$Mnuri$Pl, new Object[] { "comments", frame.comments$Mnview.getText().toString() });
                    dialog.dismiss();
                }
                
                public main$19(final main$frame4 frame) {
                    this.frame = frame;
                }
            }
            builder.setPositiveButton("Save", new main$19(frame));
            class main$20 implements DialogInterface.OnClickListener {
                @Override
                public void onClick(final DialogInterface dialog, final int id) {
                    dialog.cancel();
                }
            }
            builder.setNegativeButton("Cancel", new main$20());
            final AlertDialog dialog = builder.create();
            dialog.show();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    /**
     * Runs two-argument calls by selector, with the same force, cast and WrongType pattern as
     * apply1. Argument positions in the errors are 1-based. Procedure arguments, such as the
     * progress function, are passed on without forcing or casting.
     */
    @Override
    public Object apply2(final ModuleMethod moduleMethod, final Object arg1, final Object arg2) throws Throwable {
        switch (moduleMethod.selector) {
            case 13: {
                final Object forced1 = Promise.force(arg1);
                int intValue;
                try {
                    intValue = ((Number) forced1).intValue();
                } catch (ClassCastException e) {
                    throw new WrongType(e, "show-edit-comments-dialog", 1, arg1);
                }
                final Object forced2 = Promise.force(arg2);
                Activity activity;
                try {
                    activity = (Activity) forced2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "show-edit-comments-dialog", 2, arg2);
                }
                showEditCommentsDialog(intValue, activity);
                return Values.empty;
            }
            case 18: {
                final Object forced1 = Promise.force(arg1);
                Context context;
                try {
                    context = (Context) forced1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "open-link", 1, arg1);
                }
                final Object forced2 = Promise.force(arg2);
                openLink(context, forced2 == null ? null : forced2.toString());
                return Values.empty;
            }
            // The progress function stays a plain Object because it is only ever invoked through
            // Scheme.applyToArgs.
            case 19: {
                final Object forced1 = Promise.force(arg1);
                Context context;
                try {
                    context = (Context) forced1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "sync", 1, arg1);
                }
                sync(context, arg2);
                return Values.empty;
            }
            case 20: {
                final Object forced1 = Promise.force(arg1);
                Context context;
                try {
                    context = (Context) forced1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "fastsync", 1, arg1);
                }
                fastsync(context, arg2);
                return Values.empty;
            }
            case 23: {
                final Object forced1 = Promise.force(arg1);
                int intValue;
                try {
                    intValue = ((Number) forced1).intValue();
                } catch (ClassCastException e) {
                    throw new WrongType(e, "load-publisher!", 1, arg1);
                }
                final Object forced2 = Promise.force(arg2);
                Context context;
                try {
                    context = (Context) forced2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "load-publisher!", 2, arg2);
                }
                loadPublisher$Ex(intValue, context);
                return Values.empty;
            }
            // load-fastdata! takes the progress function first and the context second, the reverse
            // of sync's order.
            case 28: {
                final Object forced2 = Promise.force(arg2);
                Context context;
                try {
                    context = (Context) forced2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "load-fastdata!", 2, arg2);
                }
                loadFastdata$Ex(arg1, context);
                return Values.empty;
            }
            case 33: {
                final Object forced1 = Promise.force(arg1);
                int intValue;
                try {
                    intValue = ((Number) forced1).intValue();
                } catch (ClassCastException e) {
                    throw new WrongType(e, "has-thumbnail?", 1, arg1);
                }
                final Object forced2 = Promise.force(arg2);
                Context context;
                try {
                    context = (Context) forced2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "has-thumbnail?", 2, arg2);
                }
                return isHasThumbnail(intValue, context) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 34: {
                final Object forced1 = Promise.force(arg1);
                int intValue;
                try {
                    intValue = ((Number) forced1).intValue();
                } catch (ClassCastException e) {
                    throw new WrongType(e, "load-thumb!", 1, arg1);
                }
                final Object forced2 = Promise.force(arg2);
                Context context;
                try {
                    context = (Context) forced2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "load-thumb!", 2, arg2);
                }
                loadThumb$Ex(intValue, context);
                return Values.empty;
            }
            case 36: {
                final Object forced1 = Promise.force(arg1);
                int intValue;
                try {
                    intValue = ((Number) forced1).intValue();
                } catch (ClassCastException e) {
                    throw new WrongType(e, "load-thing!", 1, arg1);
                }
                final Object forced2 = Promise.force(arg2);
                Context context;
                try {
                    context = (Context) forced2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "load-thing!", 2, arg2);
                }
                loadThing$Ex(intValue, context);
                return Values.empty;
            }
            case 37: {
                final Object forced2 = Promise.force(arg2);
                Context context;
                try {
                    context = (Context) forced2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "db/insert-or-update/geeklist", 2, arg2);
                }
                db$SlInsertOrUpdate$SlGeeklist(arg1, context);
                return Values.empty;
            }
            case 44: {
                final Object forced2 = Promise.force(arg2);
                Context context;
                try {
                    context = (Context) forced2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "db/insert-or-update/thing", 2, arg2);
                }
                db$SlInsertOrUpdate$SlThing(arg1, context);
                return Values.empty;
            }
            // mid-point returns no value. Its result is written into the PointF that the caller
            // passes in.
            case 47: {
                final Object forced1 = Promise.force(arg1);
                PointF point;
                try {
                    point = (PointF) forced1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "mid-point", 1, arg1);
                }
                final Object forced2 = Promise.force(arg2);
                MotionEvent event;
                try {
                    event = (MotionEvent) forced2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "mid-point", 2, arg2);
                }
                midPoint(point, event);
                return Values.empty;
            }
            // select-hall passes the booth list through unforced and returns selectHall's IntNum
            // to the caller.
            case 49: {
                final Object forced2 = Promise.force(arg2);
                Context context;
                try {
                    context = (Context) forced2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "select-hall", 2, arg2);
                }
                return selectHall(arg1, context);
            }
            case 52: {
                final Object forced1 = Promise.force(arg1);
                Context context;
                try {
                    context = (Context) forced1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "show-on-map", 1, arg1);
                }
                final Object forced2 = Promise.force(arg2);
                int intValue;
                try {
                    intValue = ((Number) forced2).intValue();
                } catch (ClassCastException e) {
                    throw new WrongType(e, "show-on-map", 2, arg2);
                }
                showOnMap(context, intValue);
                return Values.empty;
            }
            case 53: {
                final Object forced1 = Promise.force(arg1);
                int intValue;
                try {
                    intValue = ((Number) forced1).intValue();
                } catch (ClassCastException e) {
                    throw new WrongType(e, "game-thumbnail-url", 1, arg1);
                }
                final Object forced2 = Promise.force(arg2);
                Context context;
                try {
                    context = (Context) forced2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "game-thumbnail-url", 2, arg2);
                }
                return gameThumbnailUrl(intValue, context);
            }
            case 54: {
                final Object forced1 = Promise.force(arg1);
                int intValue;
                try {
                    intValue = ((Number) forced1).intValue();
                } catch (ClassCastException e) {
                    throw new WrongType(e, "game-publisher-info", 1, arg1);
                }
                final Object forced2 = Promise.force(arg2);
                Context context;
                try {
                    context = (Context) forced2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "game-publisher-info", 2, arg2);
                }
                return gamePublisherInfo(intValue, context);
            }
            case 55: {
                final Object forced1 = Promise.force(arg1);
                int intValue;
                try {
                    intValue = ((Number) forced1).intValue();
                } catch (ClassCastException e) {
                    throw new WrongType(e, "game-booths", 1, arg1);
                }
                final Object forced2 = Promise.force(arg2);
                Context context;
                try {
                    context = (Context) forced2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "game-booths", 2, arg2);
                }
                return gameBooths(intValue, context);
            }
            default: {
                return super.apply2(moduleMethod, arg1, arg2);
            }
        }
    }
    
    /**
     * Checks two-argument calls the same way as match1 and sets pc to 2 on success. The starting
     * value -786430 is what these methods use when the second argument fails; cases whose first
     * argument fails set -786431 instead.
     */
    @Override
    public int match2(final ModuleMethod moduleMethod, final Object value1, final Object value2, final CallContext callContext) {
        int result = -786430;
        switch (moduleMethod.selector) {
            case 13: {
                callContext.value1 = Promise.force(value1);
                final Object forced = Promise.force(value2);
                if (forced instanceof Activity) {
                    callContext.value2 = forced;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                    result = 0;
                }
                break;
            }
            // open-link and show-on-map check only that the first argument is a Context. A
            // non-number for show-on-map still matches here and fails later in apply2.
            case 18:
            case 52: {
                final Object forced = Promise.force(value1);
                if (!(forced instanceof Context)) {
                    result = -786431;
                    break;
                }
                callContext.value1 = forced;
                callContext.value2 = Promise.force(value2);
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                result = 0;
                break;
            }
            case 19:
            case 20: {
                final Object forced = Promise.force(value1);
                if (!(forced instanceof Context)) {
                    result = -786431;
                    break;
                }
                callContext.value1 = forced;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                result = 0;
                break;
            }
            // These cases force the first argument without checking its type and require only that
            // the second is a Context.
            case 23:
            case 33:
            case 34:
            case 36:
            case 53:
            case 54:
            case 55: {
                callContext.value1 = Promise.force(value1);
                final Object forced = Promise.force(value2);
                if (forced instanceof Context) {
                    callContext.value2 = forced;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                    result = 0;
                }
                break;
            }
            // These selectors keep the first argument raw, since it is a progress function, an XML
            // element or a booth list.
            case 28:
            case 37:
            case 44:
            case 49: {
                callContext.value1 = value1;
                final Object forced = Promise.force(value2);
                if (forced instanceof Context) {
                    callContext.value2 = forced;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                    result = 0;
                }
                break;
            }
            // mid-point checks both arguments here, so a wrong PointF is reported as a
            // first-argument mismatch before the MotionEvent is looked at.
            case 47: {
                final Object forced1 = Promise.force(value1);
                if (!(forced1 instanceof PointF)) {
                    result = -786431;
                    break;
                }
                callContext.value1 = forced1;
                final Object forced2 = Promise.force(value2);
                if (forced2 instanceof MotionEvent) {
                    callContext.value2 = forced2;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                    result = 0;
                }
                break;
            }
            default: {
                result = super.match2(moduleMethod, value1, value2, callContext);
                break;
            }
        }
        return result;
    }
    
    /**
     * Asks the user for a hall and booth and opens the hall map with that booth marked as the
     * user's own position. An empty booth keeps the dialog open and shows a toast.
     */
    public static void showWhereAmIDialog(final Activity context) {
        class main$frame5 extends ModuleBody {
            EditText booth;
            Activity context;
            AlertDialog dialog;
            Spinner hall;
        }
        final main$frame5 frame = new main$frame5();
        frame.context = context;
        final AlertDialog.Builder builder = new AlertDialog.Builder(frame.context);
        builder.setTitle("My current position");
        final Object service = Promise.force(frame.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        LayoutInflater inflater;
        try {
            inflater = (LayoutInflater) service;
        } catch (ClassCastException e) {
            throw new WrongType(e, "inflater", -2, service);
        }
        final View view = inflater.inflate(R.layout.where_am_i, null);
        // The spinner lists the halls from the R.array.halls resource. Its position is mapped to a
        // hall key with a +1 offset when the user confirms.
        final ArrayAdapter<CharSequence> hallAdapter = ArrayAdapter.createFromResource(frame.context, R.array.halls, android.R.layout.simple_spinner_item);
        hallAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        final View hallView = view.findViewById(R.id.hall);
        Spinner spinner;
        try {
            spinner = (Spinner) hallView;
        } catch (ClassCastException e) {
            throw new WrongType(e, "hall", -2, hallView);
        }
        frame.hall = spinner;
        final View boothView = view.findViewById(R.id.booth);
        EditText boothText;
        try {
            boothText = (EditText) boothView;
        } catch (ClassCastException e) {
            throw new WrongType(e, "booth", -2, boothView);
        }
        frame.booth = boothText;
        frame.hall.setAdapter(hallAdapter);
        builder.setView(view);
        class main$28 implements DialogInterface.OnClickListener {
            // The real handler is attached after show() so the dialog can stay open on invalid input.
            @Override
            public void onClick(final DialogInterface dialog, final int id) {}
        }
        // A positive button must still be set here. Otherwise getButton(BUTTON_POSITIVE) would
        // return null and there would be nothing to attach the real listener to.
        builder.setPositiveButton("Show", new main$28());
        class main$29 implements DialogInterface.OnClickListener {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
            }
        }
        builder.setNegativeButton("Cancel", new main$29());
        frame.dialog = builder.create();
        // show() must come first, because the dialog's buttons do not exist until it is shown.
        // Replacing the button's click listener afterwards also stops AlertDialog from dismissing
        // the dialog on every press.
        frame.dialog.show();
        final Button button = frame.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        class main$30 implements View.OnClickListener {
            main$frame5 frame;
            
            @Override
            public void onClick(final View view) {
                // The +1 skips the "Any hall" key. Spinner position 0 gives "1", position 3 gives
                // "4" and position 4 gives "GA". A position beyond that would give a label such as
                // "X6X".
                final String hallName = main.integer$To$Hall(frame.hall.getSelectedItemPosition() + 1);
                // The booth is trimmed and lowercased, so " K12 " becomes "k12". An empty result
                // triggers the toast branch, and the dialog stays up for another try.
                final Object booth = srfi13.stringDowncase$V(common.xStringTrim(frame.booth.getText().toString()), new Object[0]);
                if (!booth.toString().isEmpty()) {
                    final Object forced = Promise.force(booth);
                    main.showMeOnMap(hallName, forced == null ? null : forced.toString(), frame.context);
                    frame.dialog.dismiss();
                } else {
                    common.raiseToast$V(frame.context, "Please enter a booth number", new Object[0]);
                }
            }
            
            public main$30(final main$frame5 frame) {
                this.frame = frame;
            }
        }
        button.setOnClickListener(new main$30(frame));
    }
    
    /**
     * Builds the dialog for loading a wishlist by user name. The name and the clear-wishlist
     * choice are prefilled from the "preferences" shared-preferences file. What happens on Load is
     * left to WishlistClickListener, which receives the frame holding the views, preferences and
     * dialog.
     */
    public static void showWishlistSyncDialog(final Activity activity) {
        final WishlistSyncFrame frame = new WishlistSyncFrame();
        frame.context = activity;
        final AlertDialog.Builder builder = new AlertDialog.Builder(frame.context);
        frame.syncDialog = null;
        builder.setTitle("Load BGG Wishlist");
        final Object service = Promise.force(frame.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        LayoutInflater inflater;
        try {
            inflater = (LayoutInflater) service;
        } catch (ClassCastException e) {
            throw new WrongType(e, "inflater", -2, service);
        }
        final View view = inflater.inflate(R.layout.sync_wishlist, null);
        final View usernameField = view.findViewById(R.id.username);
        EditText usernameView;
        try {
            usernameView = (EditText) usernameField;
        } catch (ClassCastException e) {
            throw new WrongType(e, "username-view", -2, usernameField);
        }
        frame.usernameView = usernameView;
        final View clearWishlistField = view.findViewById(R.id.clearWishlist);
        CheckBox clearWishlistView;
        try {
            clearWishlistView = (CheckBox) clearWishlistField;
        } catch (ClassCastException e) {
            throw new WrongType(e, "clear-wishlist-view", -2, clearWishlistField);
        }
        frame.clearWishlistView = clearWishlistView;
        // Defaults are an empty name and an unchecked box when the preferences hold no values yet.
        frame.prefs = frame.context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        final String username = frame.prefs.getString("username", "");
        final boolean clearWishlist = frame.prefs.getBoolean("clearWishlist", false);
        frame.usernameView.setText(username);
        frame.clearWishlistView.setChecked(clearWishlist);
        builder.setView(view);
        builder.setPositiveButton("Load", new WishlistClickListener(frame));
        class main$24 implements DialogInterface.OnClickListener {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
            }
        }
        builder.setNegativeButton("Cancel", new main$24());
        final AlertDialog dialog = builder.create();
        // The dialog is stored in the frame before show(), so the Load listener can reach it
        // through the frame from its first click. The field is explicitly null until then.
        frame.syncDialog = dialog;
        dialog.show();
    }
    
    /**
     * Same shape as the wishlist dialog but with only a user-name field, prefilled from the same
     * preferences file. The Load action belongs to BoothClickListener, which receives the frame.
     */
    public static void showExtraBoothsSyncDialog(final Activity activity) {
        final ExtraBoothsSyncFrame frame = new ExtraBoothsSyncFrame();
        frame.context = activity;
        final AlertDialog.Builder builder = new AlertDialog.Builder(frame.context);
        frame.syncDialog = null;
        builder.setTitle("Load extra booth information");
        final Object service = Promise.force(frame.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        LayoutInflater inflater;
        try {
            inflater = (LayoutInflater) service;
        } catch (ClassCastException e) {
            throw new WrongType(e, "inflater", -2, service);
        }
        final View view = inflater.inflate(R.layout.sync_extra_booths, null);
        final View usernameField = view.findViewById(R.id.username);
        EditText usernameView;
        try {
            usernameView = (EditText) usernameField;
        } catch (ClassCastException e) {
            throw new WrongType(e, "username-view", -2, usernameField);
        }
        frame.usernameView = usernameView;
        frame.prefs = frame.context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        final String username = frame.prefs.getString("username", "");
        frame.usernameView.setText(username);
        builder.setView(view);
        builder.setPositiveButton("Load", new BoothClickListener(frame));
        class main$27 implements DialogInterface.OnClickListener {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
            }
        }
        builder.setNegativeButton("Cancel", new main$27());
        final AlertDialog dialog = builder.create();
        frame.syncDialog = dialog;
        dialog.show();
    }
    
    /**
     * Shows the about layout in a dialog with a single OK button.
     */
    public static void showAboutDialog(final Activity activity) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("About Essen2014");
        final Object service = Promise.force(activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        LayoutInflater inflater;
        try {
            inflater = (LayoutInflater) service;
        } catch (ClassCastException e) {
            throw new WrongType(e, "inflater", -2, service);
        }
        final View view = inflater.inflate(R.layout.about_dialog, null);
        builder.setView(view);
        // Not cancelable, so the back key and outside taps do not close it; only OK dismisses it.
        builder.setCancelable(false);
        class main$31 implements DialogInterface.OnClickListener {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.dismiss();
            }
        }
        builder.setPositiveButton("OK", new main$31());
        final AlertDialog dialog = builder.create();
        dialog.show();
    }
    
    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it. If no activity can handle the
     * URI, startActivity throws ActivityNotFoundException.
     */
    public static void openLink(final Context context, final String url) {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }
    
    /**
     * Full sync in three phases. First the geeklist fills games and editions. Then each game's
     * details and thumbnail are loaded. Then each distinct publisher's details and booths are
     * loaded. The progress function is called as (setMax n), (setMessage text) and (progress count
     * kind), and the cancel flag is checked after each game and after each publisher.
     */
    public static void sync(final Context context, final Object progress$Mnfun) throws Throwable {
        // Resetting the flag first keeps a cancel left over from an earlier run from stopping this
        // one.
        main.$Stcancel$Mnsync$St = Boolean.FALSE;
        loadGeeklist$Ex(main.$Stessen$Mn2014$Mngeeklist$Mnid$St, progress$Mnfun, context);
        final ContentResolver contentResolver = context.getContentResolver();
        // The games are queried after the geeklist phase so that games it just inserted are
        // included.
        Cursor cursor = contentResolver.query(database.$Plgames$Mncontent$Mnuri$Pl, new String[] { "_id" }, null, null, null);
        final int columnIndex = cursor.getColumnIndex("_id");
        cursor.moveToFirst();
        Scheme.applyToArgs.apply3(progress$Mnfun, main.SYM_SET_MAX, cursor.getCount());
        Scheme.applyToArgs.apply3(progress$Mnfun, main.SYM_SET_MESSAGE, "2/3 Loading game details and thumbnails.\nPlease wait...");
        IntNum gamesDone = main.INT_ZERO;
        try {
            while (true) {
                if (cursor.isAfterLast()) {
                    break;
                }
                final int id = cursor.getInt(columnIndex);
                loadThing$Ex(id, context);
                loadThumb$Ex(id, context);
                // The count is reported before it is incremented, so the first game reports 0 and
                // the last of n games reports n-1.
                Scheme.applyToArgs.apply4(progress$Mnfun, main.SYM_PROGRESS, gamesDone, main.SYM_THING);
                cursor.moveToNext();
                // The check comes after the current game is fully loaded. A cancel here skips the
                // remaining games but not the publisher phase, which still loads one publisher
                // before its own check stops it.
                if (main.$Stcancel$Mnsync$St != Boolean.FALSE) {
                    break;
                }
                gamesDone = IntNum.add(gamesDone, 1);
            }
        } finally {
            // The finally block closes the games cursor even when a load throws.
            cursor.close();
        }
        cursor = contentResolver.query(database.$Pleditions$Mncontent$Mnuri$Pl, new String[] { "publisherid" }, null, null, null);
        final int publisherIdColumn = cursor.getColumnIndex("publisherid");
        // The set collapses repeated publisher ids across editions, so five editions from two
        // publishers give two iterations. HashSet iteration order is unspecified.
        final HashSet publisherIds = new HashSet<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            final int publisherid = cursor.getInt(publisherIdColumn);
            publisherIds.add(publisherid);
            cursor.moveToNext();
        }
        cursor.close();
        Scheme.applyToArgs.apply3(progress$Mnfun, main.SYM_SET_MESSAGE, "3/3 Loading publisher and booth information.\nPlease wait...");
        Scheme.applyToArgs.apply3(progress$Mnfun, main.SYM_SET_MAX, publisherIds.size());
        IntNum publishersDone = main.INT_ZERO;
        for (final Object element : publisherIds) {
            final Object forced = Promise.force(element);
            int id;
            try {
                id = ((Number) forced).intValue();
            } catch (ClassCastException e) {
                throw new WrongType(e, "id", -2, forced);
            }
            loadPublisher$Ex(id, context);
            // Uses a fixed account name and deleteOld true, so each publisher's booth rows are
            // replaced by that account's tags. processPublisherHalls runs after the rows are
            // written, so it sees the new ones.
            loadBoothInfo$Ex(id, "sample-user", true, context);
            database.processPublisherHalls$Ex(id, context);
            Scheme.applyToArgs.apply4(progress$Mnfun, main.SYM_PROGRESS, publishersDone, main.SYM_PUBLISHER);
            if (main.$Stcancel$Mnsync$St != Boolean.FALSE) {
                break;
            }
            publishersDone = IntNum.add(publishersDone, 1);
        }
    }
    
    /**
     * Quick sync. loadFastdata$Ex fills games, editions, publishers and booths from a single data
     * file, which is its own steps 1 and 2. Only the thumbnails are then downloaded one game at a
     * time as step 3, with the same progress protocol and cancel checks as sync.
     */
    public static void fastsync(final Context context, final Object progress$Mnfun) {
        try {
            main.$Stcancel$Mnsync$St = Boolean.FALSE;
            loadFastdata$Ex(progress$Mnfun, context);
            final ContentResolver contentResolver = context.getContentResolver();
            final Cursor query = contentResolver.query(database.$Plgames$Mncontent$Mnuri$Pl, new String[] { "_id" }, null, null, null);
            final int columnIndex = query.getColumnIndex("_id");
            query.moveToFirst();
            Scheme.applyToArgs.apply3(progress$Mnfun, main.SYM_SET_MAX, query.getCount());
            Scheme.applyToArgs.apply3(progress$Mnfun, main.SYM_SET_MESSAGE, "3/3 Loading thumbnails.\nPlease wait...");
            IntNum done = main.INT_ZERO;
            while (!query.isAfterLast()) {
                final int id = query.getInt(columnIndex);
                loadThumb$Ex(id, context);
                Scheme.applyToArgs.apply4(progress$Mnfun, main.SYM_PROGRESS, done, main.SYM_THING);
                query.moveToNext();
                // The early return skips the close at the end, so the cursor is closed here before
                // returning.
                if (main.$Stcancel$Mnsync$St != Boolean.FALSE) {
                    query.close();
                    return;
                }
                done = IntNum.add(done, 1);
            }
            query.close();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    /**
     * Reloads booth tags for every distinct publisher in editions using the given user name.
     * deleteOld is false, so the new booths are added next to the existing rows. Unlike sync, it
     * neither reloads publisher details nor sets a progress message; it only reports (setMax n)
     * and per-publisher progress.
     */
    public static void loadExtraBoothInfo$Ex(final String username, final Context context, final Object progress$Mnfun) {
        try {
            final ContentResolver contentResolver = context.getContentResolver();
            final Cursor query = contentResolver.query(database.$Pleditions$Mncontent$Mnuri$Pl, new String[] { "publisherid" }, null, null, null);
            final int columnIndex = query.getColumnIndex("publisherid");
            final HashSet publisherIds = new HashSet<>();
            query.moveToFirst();
            while (!query.isAfterLast()) {
                final int publisherid = query.getInt(columnIndex);
                publisherIds.add(publisherid);
                query.moveToNext();
            }
            query.close();
            Scheme.applyToArgs.apply3(progress$Mnfun, main.SYM_SET_MAX, publisherIds.size());
            IntNum done = main.INT_ZERO;
            for (final Object element : publisherIds) {
                final Object forced = Promise.force(element);
                int id;
                try {
                    id = ((Number) forced).intValue();
                } catch (ClassCastException e) {
                    throw new WrongType(e, "id", -2, forced);
                }
                loadBoothInfo$Ex(id, username, false, context);
                database.processPublisherHalls$Ex(id, context);
                Scheme.applyToArgs.apply4(progress$Mnfun, main.SYM_PROGRESS, done, main.SYM_PUBLISHER);
                if (main.$Stcancel$Mnsync$St != Boolean.FALSE) {
                    break;
                }
                done = IntNum.add(done, 1);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    /**
     * Runs three-argument calls by selector with the same force, cast and WrongType pattern.
     * Booleans, strings and procedure arguments are converted or passed on as each static method
     * needs.
     */
    @Override
    public Object apply3(final ModuleMethod moduleMethod, final Object arg1, final Object arg2, final Object arg3) throws Throwable {
        switch (moduleMethod.selector) {
            case 21: {
                final Object forced1 = Promise.force(arg1);
                final String username = forced1 == null ? null : forced1.toString();
                final Object forced2 = Promise.force(arg2);
                Context context;
                try {
                    context = (Context) forced2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "load-extra-booth-info!", 2, arg2);
                }
                loadExtraBoothInfo$Ex(username, context, arg3);
                return Values.empty;
            }
            case 27: {
                final Object forced1 = Promise.force(arg1);
                int intValue;
                try {
                    intValue = ((Number) forced1).intValue();
                } catch (ClassCastException e) {
                    throw new WrongType(e, "load-geeklist!", 1, arg1);
                }
                final Object forced3 = Promise.force(arg3);
                Context context;
                try {
                    context = (Context) forced3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "load-geeklist!", 3, arg3);
                }
                loadGeeklist$Ex(intValue, arg2, context);
                return Values.empty;
            }
            case 29: {
                final Object forced1 = Promise.force(arg1);
                Context context;
                try {
                    context = (Context) forced1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "update-comment-text!", 1, arg1);
                }
                final Object forced2 = Promise.force(arg2);
                int intValue;
                try {
                    intValue = ((Number) forced2).intValue();
                } catch (ClassCastException e) {
                    throw new WrongType(e, "update-comment-text!", 2, arg2);
                }
                final Object forced3 = Promise.force(arg3);
                updateCommentText$Ex(context, intValue, forced3 != null ? forced3.toString() : null);
                return Values.empty;
            }
            // db/insert-or-update/publisher takes three untyped arguments, so nothing is forced or
            // checked here.
            case 38: {
                db$SlInsertOrUpdate$SlPublisher(arg1, arg2, arg3);
                return Values.empty;
            }
            case 48: {
                final Object forced1 = Promise.force(arg1);
                Matrix matrix;
                try {
                    matrix = (Matrix) forced1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "validate", 1, arg1);
                }
                final Object forced2 = Promise.force(arg2);
                ImageView imageView;
                try {
                    imageView = (ImageView) forced2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "validate", 2, arg2);
                }
                final Object forced3 = Promise.force(arg3);
                Context context;
                try {
                    context = (Context) forced3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "validate", 3, arg3);
                }
                // validate's boolean is turned into Scheme's Boolean.TRUE or Boolean.FALSE objects
                // for the caller.
                return validate(matrix, imageView, context) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 51: {
                final Object forced1 = Promise.force(arg1);
                final String hall = forced1 == null ? null : forced1.toString();
                final Object forced2 = Promise.force(arg2);
                final String booth = forced2 != null ? forced2.toString() : null;
                final Object forced3 = Promise.force(arg3);
                Context context;
                try {
                    context = (Context) forced3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "show-me-on-map", 3, arg3);
                }
                showMeOnMap(hall, booth, context);
                return Values.empty;
            }
            case 56: {
                final Object forced1 = Promise.force(arg1);
                Context context;
                try {
                    context = (Context) forced1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "get-booth-position", 1, arg1);
                }
                final Object forced2 = Promise.force(arg2);
                final String hall = forced2 == null ? null : forced2.toString();
                final Object forced3 = Promise.force(arg3);
                return getBoothPosition(context, hall, forced3 != null ? forced3.toString() : null);
            }
            default: {
                return super.apply3(moduleMethod, arg1, arg2, arg3);
            }
        }
    }
    
    /**
     * Checks three-argument calls and sets pc to 3 on success. -786431, -786430 and -786429 mark a
     * rejected first, second or third argument in that order.
     */
    @Override
    public int match3(final ModuleMethod moduleMethod, final Object value1, final Object value2, final Object value3, final CallContext callContext) {
        int result = -786431;
        switch (moduleMethod.selector) {
            case 21: {
                callContext.value1 = Promise.force(value1);
                final Object forced = Promise.force(value2);
                if (!(forced instanceof Context)) {
                    result = -786430;
                    break;
                }
                callContext.value2 = forced;
                callContext.value3 = value3;
                callContext.proc = moduleMethod;
                callContext.pc = 3;
                result = 0;
                break;
            }
            // The second argument of load-geeklist! is the progress function and is stored raw;
            // only the third must be a Context.
            case 27: {
                callContext.value1 = Promise.force(value1);
                callContext.value2 = value2;
                final Object forced = Promise.force(value3);
                if (!(forced instanceof Context)) {
                    result = -786429;
                    break;
                }
                callContext.value3 = forced;
                callContext.proc = moduleMethod;
                callContext.pc = 3;
                result = 0;
                break;
            }
            case 29:
            case 56: {
                final Object forced = Promise.force(value1);
                if (forced instanceof Context) {
                    callContext.value1 = forced;
                    callContext.value2 = Promise.force(value2);
                    callContext.value3 = Promise.force(value3);
                    callContext.proc = moduleMethod;
                    callContext.pc = 3;
                    result = 0;
                }
                break;
            }
            // db/insert-or-update/publisher accepts anything, so it always matches.
            case 38: {
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.value3 = value3;
                callContext.proc = moduleMethod;
                callContext.pc = 3;
                result = 0;
                break;
            }
            // Each argument is checked in order and the first failure sets its own position code,
            // so a bad ImageView reports the second position even when the Context is also wrong.
            case 48: {
                final Object forced1 = Promise.force(value1);
                if (forced1 instanceof Matrix) {
                    callContext.value1 = forced1;
                    final Object forced2 = Promise.force(value2);
                    if (!(forced2 instanceof ImageView)) {
                        result = -786430;
                        break;
                    }
                    callContext.value2 = forced2;
                    final Object forced3 = Promise.force(value3);
                    if (!(forced3 instanceof Context)) {
                        result = -786429;
                        break;
                    }
                    callContext.value3 = forced3;
                    callContext.proc = moduleMethod;
                    callContext.pc = 3;
                    result = 0;
                }
                break;
            }
            case 51: {
                callContext.value1 = Promise.force(value1);
                callContext.value2 = Promise.force(value2);
                final Object forced = Promise.force(value3);
                if (!(forced instanceof Context)) {
                    result = -786429;
                    break;
                }
                callContext.value3 = forced;
                callContext.proc = moduleMethod;
                callContext.pc = 3;
                result = 0;
                break;
            }
            default: {
                result = super.match3(moduleMethod, value1, value2, value3, callContext);
                break;
            }
        }
        return result;
    }
    
    /**
     * Per-call state for loadPublisher$Ex. It holds the publisher id and context that the item
     * handler needs, plus the handler procedure (selector 4) bound to this instance.
     */
    static class main$frame14 extends ModuleBody {
        Context context;
        int id;
        final ModuleMethod itemHandler;
        
        /**
         * True when the first entry of the given list starts with the symbol company. This is the
         * test that selects the publisher element during parsing.
         */
        static boolean isPublisherItem(final Object stack) throws Throwable {
            return lists.caar.apply1(stack) == main.SYM_COMPANY;
        }
        
        @Override
        public Object apply1(final ModuleMethod method, final Object item) throws Throwable {
            return method.selector == 4 ? handlePublisher(item) : super.apply1(method, item);
        }
        
        /**
         * Stores the element's name and description under the frame's publisher id. It returns
         * TRUE for every element, so no element stops the parse.
         */
        Boolean handlePublisher(final Object item) throws Throwable {
            main.db$SlInsertOrUpdate$SlPublisher(this.id, item, this.context);
            return Boolean.TRUE;
        }
        
        @Override
        public int match1(final ModuleMethod proc, final Object value1, final CallContext callContext) {
            int result;
            if (proc.selector == 4) {
                callContext.value1 = value1;
                callContext.proc = proc;
                callContext.pc = 1;
                result = 0;
            } else {
                result = super.match1(proc, value1, callContext);
            }
            return result;
        }
        
        /**
         * The handler is bound to this frame instance, so calls to it reach this object's apply1
         * and see the id and context set by loadPublisher$Ex.
         */
        public main$frame14() {
            final ModuleMethod method = new ModuleMethod(this, 4, null, 4097);
            method.setProperty("source-location", "src/main.scm:866");
            itemHandler = method;
        }
        
        /**
         * Only the one-argument apply path is supported; any other call style on a frame procedure
         * raises an apply error.
         */
        @Override
        public void apply(final CallContext callContext) {
            ModuleMethod.applyError();
        }
    }
    
    /**
     * Fetches one publisher's XML record and stores its name and description through the frame
     * handler. Unknown-host and socket failures are logged and swallowed, so a sync moves on to
     * the next publisher. Other IO or XML errors propagate to the caller.
     */
    public static void loadPublisher$Ex(final int publisherId, final Context context) throws IOException, XmlPullParserException {
        final main$frame14 frame = new main$frame14();
        frame.id = publisherId;
        frame.context = context;
        common.log$V("essen2014", "loading publisher info for ~a", new Object[] { frame.id });
        try {
            final URL url = new URL(Format.formatToString(0, "http://www.boardgamegeek.com/xmlapi/company/~a", Integer.valueOf(frame.id)));
            final HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            try {
                final InputStreamReader in = new InputStreamReader(httpURLConnection.getInputStream());
                common.xml$To$Sxml(in, main.publisherXmlHandler, frame.itemHandler);
            } finally {
                httpURLConnection.disconnect();
            }
        }
        catch (UnknownHostException ex) {
            common.log$V("essen2014", "unknown host exception", new Object[0]);
        }
        catch (SocketException ex2) {
            common.log$V("essen2014", "socket exception", new Object[0]);
        }
    }
    
    /**
     * Per-call state for loadBoothInfo$Ex. It collects the parsed booths while the tag handler
     * (selector 5) runs once per tag element.
     */
    static class main$frame15 extends ModuleBody {
        Object booths;
        final ModuleMethod itemHandler;
        
        /**
         * True when the first entry of the given list starts with the symbol tag.
         */
        static boolean isBoothTag(final Object stack) throws Throwable {
            return lists.caar.apply1(stack) == main.SYM_TAG;
        }
        
        @Override
        public Object apply1(final ModuleMethod method, final Object item) throws Throwable {
            return method.selector == 5 ? handleBoothTag(item) : super.apply1(method, item);
        }
        
        /**
         * Parses the tag's normalized text. Empty results, meaning tags without the booth prefix,
         * are dropped. Each kept booth is consed on the front, so the list ends up in reverse
         * document order. Unparseable halls still arrive here as (0 0) and are kept.
         */
        Boolean handleBoothTag(final Object item) throws Throwable {
            final Object tag = xml.sxml$SlText(xml.sxml$SlChild(item, main.SYM_NORMALIZED));
            final Object forced = Promise.force(tag);
            final Object parsed$Mntag = main.parseBoothTag(forced == null ? null : forced.toString());
            if (!lists.isNull(parsed$Mntag)) {
                booths = lists.cons(parsed$Mntag, booths);
            }
            return Boolean.TRUE;
        }
        
        @Override
        public int match1(final ModuleMethod proc, final Object value1, final CallContext callContext) {
            int result;
            if (proc.selector == 5) {
                callContext.value1 = value1;
                callContext.proc = proc;
                callContext.pc = 1;
                result = 0;
            } else {
                result = super.match1(proc, value1, callContext);
            }
            return result;
        }
        
        public main$frame15() {
            final ModuleMethod method = new ModuleMethod(this, 5, null, 4097);
            method.setProperty("source-location", "src/main.scm:882");
            itemHandler = method;
        }
        
        @Override
        public void apply(final CallContext callContext) {
            ModuleMethod.applyError();
        }
    }
    
    /**
     * Fetches the booth tags that the given user has put on a publisher, parses them into (hall
     * booth) lists and writes them to the booths table. With deleteOld true, that publisher's
     * earlier booth rows are removed first. Network failures of the two caught kinds leave the
     * table untouched.
     */
    public static void loadBoothInfo$Ex(final int publisherId, final String username, final boolean delete$Mnold$Qu, final Context context) throws Throwable {
        final main$frame15 frame = new main$frame15();
        common.log$V("essen2014", "loading booth info for ~a", new Object[] { publisherId });
        try {
            // The user name is URL-encoded before it is placed into the query string.
            final URL url = new URL(Format.formatToString(0, "http://www.boardgamegeek.com/xmlapi2/useritemtags?username=~a&objecttype=company&objectid=~a", urlEncode(username), Integer.valueOf(publisherId)));
            final HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            final InputStreamReader in = new InputStreamReader(httpURLConnection.getInputStream());
            // The handler conses onto booths, so it must start as the empty list rather than null.
            frame.booths = LList.Empty;
            common.xml$To$Sxml(in, main.boothTagXmlHandler, frame.itemHandler);
            // Booths are written only after the whole document has parsed, so a parse error stores
            // nothing and keeps the old rows. disconnect comes after this step and is skipped when
            // either step throws.
            db$SlInsertOrUpdate$SlBooths(publisherId, frame.booths, delete$Mnold$Qu, context);
            httpURLConnection.disconnect();
        }
        catch (UnknownHostException ex) {
            common.log$V("essen2014", "unknown host exception", new Object[0]);
        }
        catch (SocketException ex2) {
            common.log$V("essen2014", "socket exception", new Object[0]);
        }
    }
    
    /**
     * Runs four-argument calls by selector. Flags such as deleteOld and clearWishlist follow
     * Scheme truth, where only Boolean.FALSE is false, so 0 or an empty string counts as true.
     */
    @Override
    public Object apply4(final ModuleMethod moduleMethod, final Object arg1, final Object arg2, final Object arg3, final Object arg4) throws Throwable {
        switch (moduleMethod.selector) {
            case 25: {
                final Object forced1 = Promise.force(arg1);
                int intValue;
                try {
                    intValue = ((Number) forced1).intValue();
                } catch (ClassCastException e) {
                    throw new WrongType(e, "load-booth-info!", 1, arg1);
                }
                final Object forced2 = Promise.force(arg2);
                final String username = forced2 != null ? forced2.toString() : null;
                final Object forced3 = Promise.force(arg3);
                final boolean deleteOld = forced3 != Boolean.FALSE;
                final Object forced4 = Promise.force(arg4);
                Context context;
                try {
                    context = (Context) forced4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "load-booth-info!", 4, arg4);
                }
                loadBoothInfo$Ex(intValue, username, deleteOld, context);
                return Values.empty;
            }
            case 32: {
                final Object forced1 = Promise.force(arg1);
                final String username = forced1 != null ? forced1.toString() : null;
                final Object forced2 = Promise.force(arg2);
                Context context;
                try {
                    context = (Context) forced2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "load-collection!", 2, arg2);
                }
                final Object forced3 = Promise.force(arg3);
                final boolean clearWishlist = forced3 != Boolean.FALSE;
                loadCollection$Ex(username, context, clearWishlist, arg4);
                return Values.empty;
            }
            case 39: {
                db$SlInsertOrUpdate$SlPublisherData(arg1, arg2, arg3, arg4);
                return Values.empty;
            }
            case 41: {
                final Object forced1 = Promise.force(arg1);
                int intValue;
                try {
                    intValue = ((Number) forced1).intValue();
                } catch (ClassCastException e) {
                    throw new WrongType(e, "db/insert-or-update/booths", 1, arg1);
                }
                final Object forced3 = Promise.force(arg3);
                final boolean deleteOld = forced3 != Boolean.FALSE;
                final Object forced4 = Promise.force(arg4);
                Context context;
                try {
                    context = (Context) forced4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "db/insert-or-update/booths", 4, arg4);
                }
                return db$SlInsertOrUpdate$SlBooths(intValue, arg2, deleteOld, context);
            }
            case 50: {
                final Object forced1 = Promise.force(arg1);
                Context context;
                try {
                    context = (Context) forced1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "do-show-on-map", 1, arg1);
                }
                final Object forced2 = Promise.force(arg2);
                final String hall = forced2 == null ? null : forced2.toString();
                final Object forced3 = Promise.force(arg3);
                final String booth = forced3 == null ? null : forced3.toString();
                final Object forced4 = Promise.force(arg4);
                doShowOnMap(context, hall, booth, forced4 != null ? forced4.toString() : null);
                return Values.empty;
            }
            default: {
                return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
            }
        }
    }
    
    /**
     * Checks four-argument calls. result starts at 0, so a full match leaves it at 0 and pc at 4.
     * Rejections set -786431 for the first argument, -786430 for the second and -786428 for the
     * fourth.
     */
    @Override
    public int match4(final ModuleMethod moduleMethod, final Object value1, final Object value2, final Object value3, final Object value4, final CallContext callContext) {
        int result = 0;
        switch (moduleMethod.selector) {
            case 25: {
                callContext.value1 = Promise.force(value1);
                callContext.value2 = Promise.force(value2);
                callContext.value3 = Promise.force(value3);
                final Object forced = Promise.force(value4);
                if (!(forced instanceof Context)) {
                    result = -786428;
                    break;
                }
                callContext.value4 = forced;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                break;
            }
            case 32: {
                callContext.value1 = Promise.force(value1);
                final Object forced = Promise.force(value2);
                if (!(forced instanceof Context)) {
                    result = -786430;
                    break;
                }
                callContext.value2 = forced;
                callContext.value3 = Promise.force(value3);
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                break;
            }
            case 39: {
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.value3 = value3;
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                break;
            }
            case 41: {
                callContext.value1 = Promise.force(value1);
                callContext.value2 = value2;
                callContext.value3 = Promise.force(value3);
                final Object forced = Promise.force(value4);
                if (!(forced instanceof Context)) {
                    result = -786428;
                    break;
                }
                callContext.value4 = forced;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                break;
            }
            case 50: {
                final Object forced = Promise.force(value1);
                if (!(forced instanceof Context)) {
                    result = -786431;
                    break;
                }
                callContext.value1 = forced;
                callContext.value2 = Promise.force(value2);
                callContext.value3 = Promise.force(value3);
                callContext.value4 = Promise.force(value4);
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                break;
            }
            default: {
                result = super.match4(moduleMethod, value1, value2, value3, value4, callContext);
                break;
            }
        }
        return result;
    }
    
    /**
     * Per-call state for loadGeeklist$Ex. It holds the context, the progress function, the running
     * item count i and the total announced by the document, updated by the handler (selector 6).
     */
    static class main$frame16 extends ModuleBody {
        Context context;
        IntNum i;
        Object progressFun;
        Object total;
        final ModuleMethod itemHandler;
        
        /**
         * Selects both item elements and the numitems element, so the handler sees the announced
         * total as well as each entry.
         */
        static boolean isGeeklistItem(final Object stack) throws Throwable {
            boolean matches = lists.caar.apply1(stack) == main.SYM_ITEM;
            if (!matches) {
                matches = lists.caar.apply1(stack) == main.SYM_NUMITEMS;
            }
            return matches;
        }
        
        @Override
        public Object apply1(final ModuleMethod method, final Object item) throws Throwable {
            return method.selector == 6 ? handleGeeklistItem(item) ? Boolean.TRUE : Boolean.FALSE : super.apply1(method, item);
        }
        
        /**
         * Stores each item as a game plus edition and reports progress. It records numitems as a
         * number in total. The return value decides whether parsing goes on.
         */
        boolean handleGeeklistItem(final Object item) throws Throwable {
            if (lists.car.apply1(item) == main.SYM_ITEM) {
                main.db$SlInsertOrUpdate$SlGeeklist(item, this.context);
                // Progress is reported before i grows, so the first item reports 0.
                Scheme.applyToArgs.apply4(progressFun, main.SYM_PROGRESS, this.i, main.SYM_GAME);
                this.i = IntNum.add(this.i, 1);
            } else if (lists.car.apply1(item) == main.SYM_NUMITEMS) {
                final Object text = Promise.force(xml.sxml$SlText(item));
                CharSequence sequence;
                try {
                    sequence = (CharSequence) text;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "string->number", 1, text);
                }
                // string->number yields Boolean.FALSE for non-numeric text; that value is stored
                // and logged as is.
                total = numbers.string$To$Number(sequence);
                common.log$V("essen2014", "total items: ~a", new Object[] { total });
            }
            // keep parsing unless the sync was cancelled
            return Promise.force(main.$Stcancel$Mnsync$St) == Boolean.FALSE;
        }
        
        @Override
        public int match1(final ModuleMethod proc, final Object value1, final CallContext callContext) {
            int result;
            if (proc.selector == 6) {
                callContext.value1 = value1;
                callContext.proc = proc;
                callContext.pc = 1;
                result = 0;
            } else {
                result = super.match1(proc, value1, callContext);
            }
            return result;
        }
        
        public main$frame16() {
            final ModuleMethod method = new ModuleMethod(this, 6, null, 4097);
            method.setProperty("source-location", "src/main.scm:908");
            itemHandler = method;
        }
        
        @Override
        public void apply(final CallContext callContext) {
            ModuleMethod.applyError();
        }
    }
    
    /**
     * Downloads a geeklist and stores every item through the frame handler, reporting progress per
     * item and stopping early on cancel. The two caught network failures are only logged.
     */
    public static void loadGeeklist$Ex(final int geeklistId, final Object progress$Mnfun, final Context context) throws IOException, XmlPullParserException {
        final main$frame16 frame = new main$frame16();
        frame.progressFun = progress$Mnfun;
        frame.context = context;
        common.log$V("essen2014", "loading geeklist ~a from url ~a", new Object[] { geeklistId, Format.formatToString(0, "http://www.boardgamegeek.com/xmlapi/geeklist/~a", geeklistId) });
        try {
            final URL url = new URL(Format.formatToString(0, "http://www.boardgamegeek.com/xmlapi/geeklist/~a", Integer.valueOf(geeklistId)));
            final HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            // getResponseCode sends the request. A status above 400 is only logged and reading
            // goes ahead; status 400 itself is not logged. For error statuses getInputStream
            // throws an IOException, which propagates unless it is one of the two caught kinds.
            final int responseCode = httpURLConnection.getResponseCode();
            if (responseCode > 400) {
                common.log$V("essen2014", "error ~a getting ~a", new Object[] { responseCode, url });
            }
            final InputStreamReader in = new InputStreamReader(httpURLConnection.getInputStream());
            // The counters are reset right before parsing, so progress counts from 0 for this
            // list.
            frame.total = main.INT_ZERO;
            frame.i = main.INT_ZERO;
            common.log$V("essen2014", "connection set up: ~a", new Object[] { geeklistId });
            common.xml$To$Sxml(in, main.geeklistXmlHandler, frame.itemHandler);
            httpURLConnection.disconnect();
        }
        catch (UnknownHostException ex) {
            common.log$V("essen2014", "unknown host exception", new Object[0]);
        }
        catch (SocketException ex2) {
            common.log$V("essen2014", "socket exception", new Object[0]);
        }
    }
    
    /**
     * Loads the whole data set from one line of Scheme data shaped as (games . publishers). Each
     * game is a 13-field list that fills the games row and one edition. Each publisher is (id name
     * description booths ...) and fills the publishers row and its booths. Progress is reported
     * per game and per publisher under the messages for steps 1 and 2.
     */
    public static void loadFastdata$Ex(final Object progress$Mnfun, final Context context) throws Throwable {
        common.log$V("essen2014", "loading data from url ~a", new Object[] { "http://data.example/tmp/essen2014.scm" });
        try {
            final URL url = new URL("http://data.example/tmp/essen2014.scm");
            final HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            final int responseCode = httpURLConnection.getResponseCode();
            if (responseCode > 400) {
                common.log$V("essen2014", "error ~a getting ~a", new Object[] { responseCode, url });
            }
            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            int i = 0;
            // Only the first line is read, so the whole datum must sit on a single line.
            // ports.read parses it as Scheme syntax.
            final Object data = ports.read(ports.openInputString(bufferedReader.readLine()));
            // car and cdr split the pair, so a file holding ((g1 g2) p1 p2) gives games (g1 g2)
            // and publishers (p1 p2).
            final Object games = lists.car.apply1(data);
            final Object publishers = lists.cdr.apply1(data);
            // The two lengths are gathered only for the log line that follows.
            final Object[] counts = new Object[2];
            final Object forcedGames = Promise.force(games);
            LList gameList;
            try {
                gameList = (LList) forcedGames;
            } catch (ClassCastException e) {
                throw new WrongType(e, "length", 1, forcedGames);
            }
            counts[0] = lists.length(gameList);
            final Object forcedPublishers = Promise.force(publishers);
            LList publisherList;
            try {
                publisherList = (LList) forcedPublishers;
            } catch (ClassCastException e) {
                throw new WrongType(e, "length", 1, forcedPublishers);
            }
            counts[1] = lists.length(publisherList);
            common.log$V("essen2014", "got ~a games and ~a publishers", counts);
            final Object forcedGames2 = Promise.force(games);
            LList gameList2;
            try {
                gameList2 = (LList) forcedGames2;
            } catch (ClassCastException e) {
                throw new WrongType(e, "length", 1, forcedGames2);
            }
            Scheme.applyToArgs.apply3(progress$Mnfun, main.SYM_SET_MAX, lists.length(gameList2));
            Scheme.applyToArgs.apply3(progress$Mnfun, main.SYM_SET_MESSAGE, "1/3 Loading games.\nPlease wait...");
            Object rest;
            Pair pair;
            for (rest = games; rest != LList.Empty; rest = pair.getCdr()) {
                final Object forced = Promise.force(rest);
                try {
                    pair = (Pair) forced;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, forced);
                }
                final Object game = pair.getCar();
                // Game fields by position: 0 id, 1 publisher id, 2 name, 3 minplayers, 4
                // maxplayers, 5 year, 6 edition body, 7 description, 8 rank, 9 wishing, 10
                // thumbnail URL, 11 playing time, 12 min age.
                final Object id = lists.listRef(game, 0);
                final Object publisherId = lists.listRef(game, 1);
                final Object name = lists.listRef(game, 2);
                final Object minplayers = lists.listRef(game, 3);
                final Object maxplayers = lists.listRef(game, 4);
                final Object yearPublished = lists.listRef(game, 5);
                final Object body = lists.listRef(game, 6);
                final Object description = lists.listRef(game, 7);
                final Object rank = lists.listRef(game, 8);
                final Object wishing = lists.listRef(game, 9);
                final Object thumbnailUrl = lists.listRef(game, 10);
                final Object playingtime = lists.listRef(game, 11);
                final Object minage = lists.listRef(game, 12);
                // The type column gets null because the data file carries no type.
                db$SlInsertOrUpdate$SlThingData(id, name, null, thumbnailUrl, description, yearPublished, minplayers, maxplayers, playingtime, minage, wishing, rank, context);
                // Deleting the game/publisher edition before inserting it keeps exactly one
                // edition row per pair when the file is loaded again.
                database.deleteData$Ex$V(context, database.$Pleditions$Mncontent$Mnuri$Pl, new Object[] { "gameid", id, "publisherid", publisherId });
                database.insert$SlUpdateData$Ex$V(context, Boolean.FALSE, database.$Pleditions$Mncontent$Mnuri$Pl, new Object[] { "gameid", id, "publisherid", publisherId, "body", body });
                // i is incremented before reporting, so here the first game reports 1, unlike
                // sync's count that starts at 0.
                i++;
                Scheme.applyToArgs.apply4(progress$Mnfun, main.SYM_PROGRESS, i, main.SYM_GAME);
            }
            final Object forcedPublishers2 = Promise.force(publishers);
            LList publisherList2;
            try {
                publisherList2 = (LList) forcedPublishers2;
            } catch (ClassCastException e) {
                throw new WrongType(e, "length", 1, forcedPublishers2);
            }
            Scheme.applyToArgs.apply3(progress$Mnfun, main.SYM_SET_MAX, lists.length(publisherList2));
            Scheme.applyToArgs.apply3(progress$Mnfun, main.SYM_SET_MESSAGE, "2/3 Loading publishers.\nPlease wait...");
            // The counter restarts for the publisher phase.
            i = 0;
            Pair pair1;
            for (rest = publishers; rest != LList.Empty; rest = pair1.getCdr()) {
                final Object forced = Promise.force(rest);
                try {
                    pair1 = (Pair) forced;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, forced);
                }
                final Object publisher = pair1.getCar();
                // Publisher fields by position: car id, cadr name, caddr description, cadddr booth
                // list.
                final Object publisherId = lists.car.apply1(publisher);
                final Object name = lists.cadr.apply1(publisher);
                final Object description = lists.caddr.apply1(publisher);
                final Object booths = lists.cadddr.apply1(publisher);
                db$SlInsertOrUpdate$SlPublisherData(publisherId, name, description, context);
                Pair pair2;
                // Each pass calls the booth writer with the whole booth list and deleteOld true,
                // so each pass replaces the publisher's booths with the full list. The final table
                // equals one call. With an empty booth list the body never runs, and existing
                // booth rows for that publisher stay.
                for (Object boothRest = booths; boothRest != LList.Empty; boothRest = pair2.getCdr()) {
                    final Object forcedBooth = Promise.force(boothRest);
                    try {
                        pair2 = (Pair) forcedBooth;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, forcedBooth);
                    }
                    final Object forcedId = Promise.force(publisherId);
                    int intValue;
                    try {
                        intValue = ((Number) forcedId).intValue();
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "db/insert-or-update/booths", 0, forcedId);
                    }
                    db$SlInsertOrUpdate$SlBooths(intValue, booths, true, context);
                }
                i++;
                // Publisher progress is reported with the game symbol as its kind.
                Scheme.applyToArgs.apply4(progress$Mnfun, main.SYM_PROGRESS, i, main.SYM_GAME);
            }
            return;
        }
        catch (UnknownHostException ex) {
            common.log$V("essen2014", "unknown host exception", new Object[0]);
        }
        catch (SocketException ex2) {
            common.log$V("essen2014", "socket exception", new Object[0]);
        }
    }
    
    /**
     * Writes a comment into a game's row only when that game exists once and its comment is still
     * empty. Wishlist comments therefore never overwrite text the user has already entered.
     */
    public static void updateCommentText$Ex(final Context context, final int gameId, final String comment$Mntext) throws Throwable {
        final Object crQuery = database.crQuery(context, database.$Plgames$Mncontent$Mnuri$Pl, LList.list1("comments"), "_id = ?", LList.list1(gameId), null);
        boolean found = false;
        if (crQuery != Boolean.FALSE && lists.isList(crQuery)) {
            final Object forced = Promise.force(crQuery);
            LList rows;
            try {
                rows = (LList) forced;
            } catch (ClassCastException e) {
                throw new WrongType(e, "length", 1, forced);
            }
            found = lists.length(rows) == 1;
        }
        if (!found) {
            return;
        }
        final Object comments = lists.listRef(lists.car.apply1(crQuery), 0);
        // only fill in comments that are still empty
        if (comments != null) {
            final boolean isString = strings.isString(comments);
            if (isString ? !strings.isString$Eq(comments, "") : !isString) {
                return;
            }
        }
        database.storeData$Ex(gameId, database.$Plgames$Mncontent$Mnuri$Pl, context, "comments", comment$Mntext);
    }
    
    /**
     * Form-encodes the text as UTF-8, so spaces become "+" and reserved characters are
     * percent-escaped: "a b&c" gives "a+b%26c".
     */
    public static String urlEncode(final String str) throws UnsupportedEncodingException {
        return URLEncoder.encode(str, "UTF-8");
    }
    
    /**
     * Per-call state for loadCollection$Ex. It holds the clear-wishlist request, whether the clear
     * has already happened, the context, the progress function and the item count used by the
     * handler (selector 7).
     */
    static class main$frame17 extends ModuleBody {
        boolean clearWishlist;
        boolean cleared;
        Context context;
        IntNum i;
        Object progressFun;
        final ModuleMethod itemHandler;
        
        /**
         * True when the first entry of the given list starts with the symbol item.
         */
        static boolean isCollectionItem(final Object stack) throws Throwable {
            return lists.caar.apply1(stack) == main.SYM_ITEM;
        }
        
        @Override
        public Object apply1(final ModuleMethod method, final Object item) throws Throwable {
            return method.selector == 7 ? handleCollectionItem(item) ? Boolean.TRUE : Boolean.FALSE : super.apply1(method, item);
        }
        
        /**
         * Marks each collection item as wished and copies its wishlist comment into an empty
         * comment field. It reports progress with the collection kind and returns whether parsing
         * should go on.
         */
        boolean handleCollectionItem(final Object item) throws Throwable {
            // the wishlist is cleared once, before the first item is stored
            if (!cleared && clearWishlist) {
                database.setWishlistAll$Ex(this.context, Boolean.FALSE);
                cleared = true;
            }
            // objectid is the game id. The game is flagged as on the wishlist whether or not it
            // carries a comment.
            final Object game$Mnid = xml.sxml$SlAttribute(item, main.SYM_OBJECTID);
            database.setWishlist$Ex(this.context, game$Mnid, Boolean.TRUE);
            final Object comment$Qu = xml.sxml$SlChild(item, main.SYM_WISHLISTCOMMENT);
            Object comment$Mntext;
            // Comment text is taken only when a wishlistcomment child exists. updateCommentText$Ex
            // then keeps any non-empty comment already stored.
            if (comment$Qu != Boolean.FALSE) {
                comment$Mntext = xml.sxml$SlText(comment$Qu);
            } else {
                comment$Mntext = Boolean.FALSE;
            }
            if (comment$Mntext != Boolean.FALSE) {
                final Context context = this.context;
                final Object forcedId = Promise.force(game$Mnid);
                int intValue;
                try {
                    intValue = ((Number) forcedId).intValue();
                } catch (ClassCastException e) {
                    throw new WrongType(e, "update-comment-text!", 1, forcedId);
                }
                final Object forcedText = Promise.force(comment$Mntext);
                main.updateCommentText$Ex(context, intValue, forcedText == null ? null : forcedText.toString());
            }
            Scheme.applyToArgs.apply4(progressFun, main.SYM_PROGRESS, this.i, main.SYM_COLLECTION);
            this.i = IntNum.add(this.i, 1);
            // keep parsing unless the sync was cancelled
            return Promise.force(main.$Stcancel$Mnsync$St) == Boolean.FALSE;
        }
        
        @Override
        public int match1(final ModuleMethod proc, final Object value1, final CallContext callContext) {
            int result;
            if (proc.selector == 7) {
                callContext.value1 = value1;
                callContext.proc = proc;
                callContext.pc = 1;
                result = 0;
            } else {
                result = super.match1(proc, value1, callContext);
            }
            return result;
        }
        
        public main$frame17() {
            final ModuleMethod method = new ModuleMethod(this, 7, null, 4097);
            method.setProperty("source-location", "src/main.scm:1019");
            itemHandler = method;
        }
        
        @Override
        public void apply(final CallContext callContext) {
            ModuleMethod.applyError();
        }
    }
    
    /**
     * Loads a user's wishlist collection and applies it through the frame handler. If
     * clearWishlist is set, all wishlist flags are first reset when the first item arrives, so an
     * empty collection clears nothing. The two caught network failures are logged; other errors
     * propagate unchecked through rethrow$.
     */
    public static void loadCollection$Ex(final String username, final Context context, final boolean clearWishlist, final Object progress$Mnfun) {
        try {
            final main$frame17 frame = new main$frame17();
            frame.context = context;
            frame.clearWishlist = clearWishlist;
            frame.progressFun = progress$Mnfun;
            // The name is trimmed before encoding, so "  a b " becomes "a+b" in the URL.
            final String encodedUsername = urlEncode(common.xStringTrim(username));
            final String urlString = Format.formatToString(0, "http://www.boardgamegeek.com/xmlapi2/collection?username=~a&wishlist=1", encodedUsername);
            common.log$V("essen2014", "loading collection ~a from url ~a, clear wishlist is ~a", new Object[] { encodedUsername, urlString, frame.clearWishlist ? Boolean.TRUE : Boolean.FALSE });
            try {
                final URL url = new URL(urlString);
                final HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                final InputStreamReader in = new InputStreamReader(httpURLConnection.getInputStream());
                // The cleared flag and the count are reset so that this call clears at most once
                // and counts from 0.
                frame.cleared = false;
                frame.i = main.INT_ZERO;
                common.xml$To$Sxml(in, main.collectionXmlHandler, frame.itemHandler);
                httpURLConnection.disconnect();
            }
            catch (UnknownHostException ex) {
                common.log$V("essen2014", "unknown host exception", new Object[0]);
            }
            catch (SocketException ex2) {
                common.log$V("essen2014", "socket exception", new Object[0]);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    /**
     * True when the game's row exists and its thumbnailpath column is not null. A missing row
     * gives false.
     */
    public static boolean isHasThumbnail(final int gameId, final Context context) {
        boolean result = false;
        final ContentResolver contentResolver = context.getContentResolver();
        final Uri games$Mncontent$Mnuri$Pl = database.$Plgames$Mncontent$Mnuri$Pl;
        final String[] array = { "_id", "thumbnailpath" };
        final String[] selectionArgs = new String[1];
        // The selection argument is the id printed as a number, so 42 becomes "42".
        final CharSequence str = numbers.number$To$String(Integer.valueOf(gameId));
        selectionArgs[0] = str == null ? null : str.toString();
        final Cursor query = contentResolver.query(games$Mncontent$Mnuri$Pl, array, "_id = ?", selectionArgs, null);
        if (query.getCount() == 0) {
            query.close();
        } else {
            final int columnIndex = query.getColumnIndex("thumbnailpath");
            query.moveToFirst();
            result = query.getBlob(columnIndex) != null;
            query.close();
        }
        return result;
    }
    
    /**
     * Downloads a game's thumbnail once and saves it as a private app file named after the game
     * id. It then records that file name in the game's row. Games with no URL or an already stored
     * path are skipped.
     */
    public static void loadThumb$Ex(final int gameId, final Context context) throws Throwable {
        common.log$V("essen2014", "loading thumb for ~a", new Object[] { gameId });
        final String gameThumbnailUrl = gameThumbnailUrl(gameId, context);
        common.log$V("essen2014", "loading thumb from ~s", new Object[] { gameThumbnailUrl });
        // only download when there is a URL and no stored thumbnail yet
        if (gameThumbnailUrl == null || strings.isString$Eq(gameThumbnailUrl, "") || isHasThumbnail(gameId, context)) {
            return;
        }
        final Drawable drawable;
        try {
            // On the two caught network failures the method returns before touching the row, so
            // thumbnailpath stays null and a later sync tries again.
            drawable = common.loadDrawableFromUrl(gameThumbnailUrl);
        }
        catch (UnknownHostException ex) {
            common.log$V("essen2014", "unknown host exception", new Object[0]);
            return;
        }
        catch (SocketException ex2) {
            common.log$V("essen2014", "socket exception", new Object[0]);
            return;
        }
        final ContentValues contentValues = new ContentValues();
        final byte[] bytes = common.drawable$To$ByteArray(drawable);
        // The file name is the id plus ".jpg", for example 1234 gives "1234.jpg". MODE_PRIVATE
        // replaces any earlier file of that name.
        final String fileName = Format.formatToString(0, "~a.jpg", gameId);
        final FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        try {
            out.write(bytes, 0, bytes.length);
        } finally {
            // The stream is closed in a finally block even if the write throws.
            out.close();
        }
        // The path is recorded only after the bytes are written, so isHasThumbnail turns true only
        // once the file exists.
        contentValues.put("thumbnailpath", fileName);
        // The row is addressed both by the id appended to the games URI and by an "_id = ?"
        // selection with the same id.
        context.getContentResolver().update(ContentUris.withAppendedId(database.$Plgames$Mncontent$Mnuri$Pl, gameId), contentValues, "_id = ?", new String[] { Format.formatToString(0, "~a", Integer.valueOf(gameId)) });
    }
    
    /**
     * Per-call state for loadThing$Ex: the context the thing handler (selector 8) needs.
     */
    static class main$frame18 extends ModuleBody {
        Context context;
        final ModuleMethod itemHandler;
        
        /**
         * True when the first entry of the given list starts with the symbol item.
         */
        static boolean isThingItem(final Object stack) throws Throwable {
            return lists.caar.apply1(stack) == main.SYM_ITEM;
        }
        
        @Override
        public Object apply1(final ModuleMethod method, final Object item) throws Throwable {
            return method.selector == 8 ? handleThing(item) : super.apply1(method, item);
        }
        
        /**
         * Stores each thing element as game data and always continues parsing.
         */
        Boolean handleThing(final Object item) throws Throwable {
            main.db$SlInsertOrUpdate$SlThing(item, this.context);
            return Boolean.TRUE;
        }
        
        @Override
        public int match1(final ModuleMethod proc, final Object value1, final CallContext callContext) {
            int result;
            if (proc.selector == 8) {
                callContext.value1 = value1;
                callContext.proc = proc;
                callContext.pc = 1;
                result = 0;
            } else {
                result = super.match1(proc, value1, callContext);
            }
            return result;
        }
        
        public main$frame18() {
            final ModuleMethod method = new ModuleMethod(this, 8, null, 4097);
            method.setProperty("source-location", "src/main.scm:1088");
            itemHandler = method;
        }
        
        @Override
        public void apply(final CallContext callContext) {
            ModuleMethod.applyError();
        }
    }
    
    /**
     * Fetches one game's XML record with statistics included, which supply the wishing and rank
     * values, and stores it through the frame handler. Error statuses and failures behave as in
     * loadGeeklist$Ex.
     */
    public static void loadThing$Ex(final int gameId, final Context context) throws IOException, XmlPullParserException {
        final main$frame18 frame = new main$frame18();
        frame.context = context;
        common.log$V("essen2014", "loading thing info for ~a", new Object[] { gameId });
        try {
            final URL url = new URL(Format.formatToString(0, "http://www.boardgamegeek.com/xmlapi2/thing?id=~a&stats=1", Integer.valueOf(gameId)));
            final HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            final int responseCode = httpURLConnection.getResponseCode();
            if (responseCode > 400) {
                common.log$V("essen2014", "error ~a getting ~a", new Object[] { responseCode, url });
            }
            final InputStreamReader in = new InputStreamReader(httpURLConnection.getInputStream());
            common.xml$To$Sxml(in, main.thingXmlHandler, frame.itemHandler);
            httpURLConnection.disconnect();
        }
        catch (UnknownHostException ex) {
            common.log$V("essen2014", "unknown host exception", new Object[0]);
        }
        catch (SocketException ex2) {
            common.log$V("essen2014", "socket exception", new Object[0]);
        }
    }
    
    /**
     * Stores one geeklist item. The game row keyed by objectid gets only its name and subtype,
     * leaving other columns alone. The edition linking the game to its publisher is replaced, not
     * duplicated.
     */
    public static void db$SlInsertOrUpdate$SlGeeklist(final Object item, final Context context) throws Throwable {
        final Object id = xml.sxml$SlAttribute(item, main.SYM_OBJECTID);
        final Object publisherid = xml.sxml$SlAttribute(item, main.SYM_PUBLISHERID);
        final Object objectname = xml.sxml$SlAttribute(item, main.SYM_OBJECTNAME);
        final Object subtype = xml.sxml$SlAttribute(item, main.SYM_SUBTYPE);
        final Object body = xml.sxml$SlText(xml.sxml$SlChild(item, main.SYM_BODY));
        common.log$V("essen2014", "inserting ~s into geeklist", new Object[] { item });
        database.insert$SlUpdateData$Ex$V(context, id, database.$Plgames$Mncontent$Mnuri$Pl, new Object[] { "name", objectname, "subtype", subtype });
        database.deleteData$Ex$V(context, database.$Pleditions$Mncontent$Mnuri$Pl, new Object[] { "gameid", id, "publisherid", publisherid });
        // Boolean.FALSE as the id makes the helper add a row without a fixed key; the delete above
        // keeps that to a single row per pair.
        database.insert$SlUpdateData$Ex$V(context, Boolean.FALSE, database.$Pleditions$Mncontent$Mnuri$Pl, new Object[] { "gameid", id, "publisherid", publisherid, "body", body });
    }
    
    /**
     * Pulls the name and description text out of a publisher element and hands them to the data
     * writer under the given id.
     */
    public static void db$SlInsertOrUpdate$SlPublisher(final Object id, final Object item, final Object context) throws Throwable {
        final Object name = xml.sxml$SlText(xml.sxml$SlChild(item, main.SYM_NAME));
        final Object description = xml.sxml$SlText(xml.sxml$SlChild(item, main.SYM_DESCRIPTION));
        db$SlInsertOrUpdate$SlPublisherData(id, name, description, context);
    }
    
    /**
     * The context arrives untyped because this method is reached from untyped callers. A
     * non-Context raises WrongType naming insert/update-data!.
     */
    public static void db$SlInsertOrUpdate$SlPublisherData(final Object id, final Object name, final Object description, final Object context) {
        final Object forced = Promise.force(context);
        Context ctx;
        try {
            ctx = (Context) forced;
        } catch (ClassCastException e) {
            throw new WrongType(e, "insert/update-data!", 0, forced);
        }
        database.insert$SlUpdateData$Ex$V(ctx, id, database.$Plpublishers$Mncontent$Mnuri$Pl, new Object[] { "name", name, "description", description });
    }
    
    /**
     * Turns a booth tag into (hall-index booth). Tags without the "spiel2014:booth=" prefix give
     * the empty list. The rest after the prefix is split on "-", its first part mapped with
     * hall$To$Integer and its second kept as the booth. So "spiel2014:booth=3-K104" gives (3
     * "K104") and "spiel2014:booth=GA-12" gives (5 "12"), while "spiel2014:booth=ga-12" gives
     * BOOTH_PARSE_ERROR because the hall lookup is case-sensitive.
     */
    public static Object parseBoothTag(final String tag) throws Throwable {
        LList result;
        if (srfi13.isStringPrefix$V("spiel2014:booth=", tag, new Object[0]) != Boolean.FALSE) {
            final Object parts = common.stringSplit(strings.substring(tag, strings.stringLength("spiel2014:booth="), strings.stringLength(tag)).toString(), "-");
            final Object hallName = Promise.force(lists.car.apply1(parts));
            final int hall = hall$To$Integer(hallName == null ? null : hallName.toString());
            final Object booth = lists.cadr.apply1(parts);
            if (hall >= 0) {
                result = LList.list2(hall, booth);
            } else {
                common.log$V("essen2014", "error: cannot parse hall/booth <~a>", new Object[] { parts });
                result = main.BOOTH_PARSE_ERROR;
            }
        } else {
            result = LList.Empty;
        }
        return result;
    }
    
    /**
     * Writes a list of (hall booth) lists as booth rows for one publisher. With deleteOld true,
     * all of that publisher's booth rows are deleted first, so an empty list with deleteOld true
     * clears them. The list is walked with car for the hall and cadr for the booth.
     */
    public static Object db$SlInsertOrUpdate$SlBooths(final int publisherId, final Object booths, final boolean delete$Mnold$Qu, final Context context) throws Throwable {
        if (delete$Mnold$Qu) {
            database.deleteData$Ex$V(context, database.$Plbooths$Mncontent$Mnuri$Pl, new Object[] { "publisherid", publisherId });
        }
        Pair pair;
        for (Object rest = booths; rest != LList.Empty; rest = pair.getCdr()) {
            final Object forced = Promise.force(rest);
            try {
                pair = (Pair) forced;
            } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, forced);
            }
            final Object booth = pair.getCar();
            database.insert$SlUpdateData$Ex$V(context, Boolean.FALSE, database.$Plbooths$Mncontent$Mnuri$Pl, new Object[] { "publisherid", publisherId, "hall", lists.car.apply1(booth), "booth", lists.cadr.apply1(booth) });
        }
        return Values.empty;
    }
    
    /**
     * Turns Scheme's false into Java null and leaves every other value, including null, unchanged.
     */
    public static Object false$To$Null(final Object o) {
        return o == Boolean.FALSE ? null : o;
    }
    
    /**
     * Writes all game columns for one id. Thumbnail URL, description, year, player counts, playing
     * time and minimum age pass through false->null, so absent values reach the helper as null.
     * Name, type, wishing and rank are passed as given.
     */
    public static void db$SlInsertOrUpdate$SlThingData(final Object id, final Object name, final Object type, final Object thumbnail$Mnurl, final Object description, final Object year$Mnpublished, final Object minplayers, final Object maxplayers, final Object playingtime, final Object minage, final Object wishing, final Object rank, final Context context) {
        database.insert$SlUpdateData$Ex$V(context, id, database.$Plgames$Mncontent$Mnuri$Pl, new Object[] { "name", name, "type", type, "thumbnailurl", false$To$Null(thumbnail$Mnurl), "description", false$To$Null(description), "yearpublished", false$To$Null(year$Mnpublished), "minplayers", false$To$Null(minplayers), "maxplayers", false$To$Null(maxplayers), "playingtime", false$To$Null(playingtime), "minage", false$To$Null(minage), "wishing", wishing, "rank", rank });
    }
    
    /**
     * Runs db/insert-or-update/thing-data, the only thirteen-argument procedure. The first twelve
     * values pass through untouched, and the last must be a Context, reported as argument 13 on
     * failure.
     */
    @Override
    public Object applyN(final ModuleMethod moduleMethod, final Object[] array) throws Throwable {
        if (moduleMethod.selector == 43) {
            final Object id = array[0];
            final Object name = array[1];
            final Object type = array[2];
            final Object thumbnailUrl = array[3];
            final Object description = array[4];
            final Object yearPublished = array[5];
            final Object minplayers = array[6];
            final Object maxplayers = array[7];
            final Object playingtime = array[8];
            final Object minage = array[9];
            final Object wishing = array[10];
            final Object rank = array[11];
            final Object forced = Promise.force(array[12]);
            Context context;
            try {
                context = (Context) forced;
            } catch (ClassCastException e) {
                throw new WrongType(e, "db/insert-or-update/thing-data", 13, forced);
            }
            db$SlInsertOrUpdate$SlThingData(id, name, type, thumbnailUrl, description, yearPublished, minplayers, maxplayers, playingtime, minage, wishing, rank, context);
            return Values.empty;
        }
        return super.applyN(moduleMethod, array);
    }
    
    /**
     * Accepts the thirteen-argument call without type checks and stores the whole array. pc 5
     * selects the array form of apply.
     */
    @Override
    public int matchN(final ModuleMethod moduleMethod, final Object[] array, final CallContext callContext) {
        if (moduleMethod.selector == 43) {
            callContext.values = array;
            callContext.proc = moduleMethod;
            callContext.pc = 5;
            return 0;
        }
        return super.matchN(moduleMethod, array, callContext);
    }
    
    /**
     * Reads one thing element: id, type and name from its attributes, thumbnail and description
     * from child text, numeric fields from each child's value attribute, wishing from
     * statistics/ratings/wishing, and rank from the ranks child whose name attribute is
     * "boardgame".
     */
    public static void db$SlInsertOrUpdate$SlThing(final Object item, final Context context) throws Throwable {
        final Object id = xml.sxml$SlAttribute(item, main.SYM_ID);
        final Object type = xml.sxml$SlAttribute(item, main.SYM_TYPE);
        final Object name = xml.sxml$SlAttribute(item, main.SYM_NAME);
        final Object thumbnailUrl = xml.sxml$SlText(xml.sxml$SlChild(item, main.SYM_THUMBNAIL));
        // The image text is looked up but not kept.
        xml.sxml$SlText(xml.sxml$SlChild(item, main.SYM_IMAGE));
        final Object description = xml.sxml$SlText(xml.sxml$SlChild(item, main.SYM_DESCRIPTION));
        final Object yearPublished = xml.sxml$SlAttribute(xml.sxml$SlChild(item, main.SYM_YEARPUBLISHED), main.SYM_VALUE);
        final Object minplayers = xml.sxml$SlAttribute(xml.sxml$SlChild(item, main.SYM_MINPLAYERS), main.SYM_VALUE);
        final Object maxplayers = xml.sxml$SlAttribute(xml.sxml$SlChild(item, main.SYM_MAXPLAYERS), main.SYM_VALUE);
        final Object playingtime = xml.sxml$SlAttribute(xml.sxml$SlChild(item, main.SYM_PLAYINGTIME), main.SYM_VALUE);
        final Object minage = xml.sxml$SlAttribute(xml.sxml$SlChild(item, main.SYM_MINAGE), main.SYM_VALUE);
        final Object wishing = xml.sxml$SlAttribute(xml.sxml$SlChild(xml.sxml$SlChild(xml.sxml$SlChild(item, main.SYM_STATISTICS), main.SYM_RATINGS), main.SYM_WISHING), main.SYM_VALUE);
        final Object rankValue = xml.sxml$SlAttribute(xml.sxml$SlChildWithAttributeValue(xml.sxml$SlChild(xml.sxml$SlChild(xml.sxml$SlChild(item, main.SYM_STATISTICS), main.SYM_RATINGS), main.SYM_RANKS), main.SYM_RANK, main.SYM_NAME, "boardgame"), main.SYM_VALUE);
        final boolean isString = strings.isString(rankValue);
        Object rank;
        // Trace: "Not Ranked" becomes INT_UNRANKED, another string such as "123" is kept, and a
        // non-string value is also kept as is.
        if (isString ? (!strings.isString$Eq(rankValue, "Not Ranked")) : !isString) {
            rank = rankValue;
        }
        else {
            rank = main.INT_UNRANKED;
        }
        db$SlInsertOrUpdate$SlThingData(id, name, type, thumbnailUrl, description, yearPublished, minplayers, maxplayers, playingtime, minage, wishing, rank, context);
    }
    
    /**
     * Maps a hall label to its map drawable, ignoring case, so "ga" and "GA" both give hall_ga.
     * Any other label, including "Any hall", gives -1.
     */
    public static int hall$To$Drawable(final String hall) {
        if (unicode.isStringCi$Eq(hall, "1")) {
            return R.drawable.hall_1;
        }
        if (unicode.isStringCi$Eq(hall, "2")) {
            return R.drawable.hall_2;
        }
        if (unicode.isStringCi$Eq(hall, "3")) {
            return R.drawable.hall_3;
        }
        if (unicode.isStringCi$Eq(hall, "4")) {
            return R.drawable.hall_4;
        }
        if (unicode.isStringCi$Eq(hall, "GA")) {
            return R.drawable.hall_ga;
        }
        return -1;
    }
    
    /**
     * Distance between the first two touch points, so the event must carry at least two pointers.
     * Points 3 apart in x and 4 apart in y give 5.
     */
    public static float spacing(final MotionEvent motionEvent) {
        final float dx = motionEvent.getX(0) - motionEvent.getX(1);
        final float dy = motionEvent.getY(0) - motionEvent.getY(1);
        return FloatMath.sqrt(dx * dx + dy * dy);
    }
    
    /**
     * Writes the average of the first two touch points into pointF; (0,0) and (10,20) give (5,10).
     */
    public static void midPoint(final PointF pointF, final MotionEvent motionEvent) {
        final float x = motionEvent.getX(0) + motionEvent.getX(1);
        final float y = motionEvent.getY(0) + motionEvent.getY(1);
        pointF.set(x / 2.0f, y / 2.0f);
    }
    
    /**
     * Keeps a transformed image vertically in view by mapping a fixed 100-by-100 rectangle through
     * the matrix and post-translating the matrix in y only. A view height of 800 with scale 2 and
     * offset 50 maps the rectangle to top 50, bottom 250, height 200. That is shorter than the
     * view, so it is centred by (800 - 200) / 2 - 50 = 250. The context argument is not used.
     */
    public static boolean validate(final Matrix matrix, final ImageView imageView, final Context context) {
        final RectF rectF = new RectF(0.0f, 0.0f, 100, 100);
        final int viewHeight = imageView.getHeight();
        matrix.mapRect(rectF);
        final float rectHeight = rectF.height();
        // Stays IntNum zero, meaning no shift, when no branch applies.
        Number deltaY = main.INT_ZERO;
        if ((double) rectHeight < viewHeight) {
            deltaY = (viewHeight - rectHeight) / 2.0f - rectF.top;
        }
        else if (rectF.top > 0.0) {
            deltaY = -rectF.top;
        }
        else if ((double) rectF.bottom < viewHeight) {
            deltaY = viewHeight - rectF.bottom;
        }
        final Object forced = Promise.force(deltaY);
        float floatValue;
        try {
            floatValue = ((Number) forced).floatValue();
        } catch (ClassCastException e) {
            throw new WrongType(e, "android.graphics.Matrix.postTranslate(float,float)", 3, forced);
        }
        // Returns the boolean that Matrix.postTranslate reports.
        return matrix.postTranslate(0.0f, floatValue);
    }
    
    /**
     * Lets the user pick one of several (hall . booth) entries and opens the map for the chosen
     * one. The choice is handled in the list's click listener. The return value is always -1,
     * given before the user chooses.
     */
    public static IntNum selectHall(final Object booths, final Context context) throws Throwable {
        class main$frame20 extends ModuleBody {
            Object booths;
            Context context;
            AlertDialog dialog;
        }
        final main$frame20 frame = new main$frame20();
        frame.booths = booths;
        frame.context = context;
        // An empty booth list shows a "No booth known" toast instead of a dialog.
        if (!lists.isNull(frame.booths)) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(frame.context);
            builder.setTitle("Select Hall");
            final ArrayAdapter arrayAdapter = new ArrayAdapter<>(frame.context, android.R.layout.simple_list_item_1);
            final ListView list$Mnview = new ListView(frame.context);
            list$Mnview.setAdapter(arrayAdapter);
            Pair pair;
            for (Object rest = frame.booths; rest != LList.Empty; rest = pair.getCdr()) {
                final Object forced = Promise.force(rest);
                try {
                    pair = (Pair) forced;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, forced);
                }
                final Object booth = pair.getCar();
                final Object[] formatArgs = new Object[3];
                // Each row reads "Hall X - Booth Y", with the hall index turned into its label and
                // the booth upper-cased, so (3 . "k12") shows "Hall 3 - Booth K12".
                formatArgs[0] = "Hall ~a - Booth ~a";
                final Object forcedHall = Promise.force(lists.car.apply1(booth));
                int intValue;
                try {
                    intValue = ((Number) forcedHall).intValue();
                } catch (ClassCastException e) {
                    throw new WrongType(e, "integer->hall", 0, forcedHall);
                }
                formatArgs[1] = integer$To$Hall(intValue);
                formatArgs[2] = srfi13.stringUpcase$V(lists.cdr.apply1(booth), new Object[0]);
                arrayAdapter.add(Format.formatToString(0, formatArgs));
            }
            builder.setMessage("Please select the booth:");
            builder.setView(list$Mnview);
            builder.setCancelable(true);
            // The dialog is created and stored before the listener is attached, because the
            // listener dismisses it through the frame.
            frame.dialog = builder.create();
            class main$18 implements AdapterView.OnItemClickListener {
                main$frame20 frame;
                
                /**
                 * Looks up the clicked entry by list position, which matches the order rows were
                 * added. It opens the map for that hall and booth and dismisses the dialog.
                 */
                public void onItemClick(final ListView list$Mnview, final View view, final int position, final long id) {
                    try {
                        final Object entry = lists.listRef(frame.booths, position);
                        final Object hall = lists.car.apply1(entry);
                        final Object booth = lists.cdr.apply1(entry);
                        final Context context = frame.context;
                        final Object forcedHall = Promise.force(hall);
                        int intValue;
                        try {
                            intValue = ((Number) forcedHall).intValue();
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "integer->hall", 0, forcedHall);
                        }
                        final String hallName = main.integer$To$Hall(intValue);
                        final Object forcedBooth = Promise.force(booth);
                        main.doShowOnMap(context, hallName, forcedBooth == null ? null : forcedBooth.toString(), null);
                        frame.dialog.dismiss();
                    } catch (Throwable undeclared$) {
                        throw rethrow$(undeclared$);
                    }
                }
                
                public main$18(final main$frame20 frame) {
                    this.frame = frame;
                }
                
                /**
                 * The AdapterView callback forwards to the ListView overload above.
                 */
                @Override
                public void onItemClick(final AdapterView<?> view, final View itemView, final int position, final long id) {
                    onItemClick((ListView) view, itemView, position, id);
                }
                
                private <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
                    throw (T) thrown;
                }
            }
            list$Mnview.setOnItemClickListener(new main$18(frame));
            frame.dialog.show();
        }
        else {
            common.raiseToast$V(frame.context, "No booth known", new Object[0]);
        }
        // Because -1 comes back immediately, showOnMap's hall >= 0 test fails whenever this dialog
        // is used. The map is then opened only from the click listener.
        return main.INT_MINUS_ONE;
    }
    
    /**
     * Starts the HallView activity by explicit class name, passing hall, booth and me-booth as
     * string extras. Any of the three may be null.
     */
    public static void doShowOnMap(final Context context, final String hall, final String booth, final String me$Mnbooth) {
        final Intent intent = new Intent();
        intent.setClassName("at.zenvadex.essen2014", "at.zenvadex.essen2014.HallView");
        intent.putExtra("at.zenvadex.essen2014.hall", hall);
        intent.putExtra("at.zenvadex.essen2014.booth", booth);
        intent.putExtra("at.zenvadex.essen2014.me-booth", me$Mnbooth);
        context.startActivity(intent);
    }
    
    /**
     * Marks the given booth as the user's own position and passes no target booth.
     */
    public static void showMeOnMap(final String hall, final String booth, final Context context) {
        doShowOnMap(context, hall, null, booth);
    }
    
    /**
     * Opens the map for a game's booth. A single booth goes straight to the map. Zero or several
     * go through selectHall, which shows a toast for zero and a choice dialog for several.
     */
    public static void showOnMap(final Context context, final int gameId) {
        try {
            System.gc();
            final Object gameBooths = gameBooths(gameId, context);
            final Object forcedBooths = Promise.force(gameBooths);
            LList boothList;
            try {
                boothList = (LList) forcedBooths;
            } catch (ClassCastException e) {
                throw new WrongType(e, "length", 1, forcedBooths);
            }
            Object hall;
            // With exactly one booth, caar is that booth's hall index.
            if (lists.length(boothList) == 1) {
                hall = lists.caar.apply1(gameBooths);
            }
            else {
                hall = selectHall(gameBooths, context);
            }
            // Only a hall of 0 or more opens the map here, which rules out the -1 from selectHall.
            if (Scheme.numGEq.apply2(hall, main.INT_ZERO) != Boolean.FALSE) {
                final Object[] formatArgs = new Object[2];
                formatArgs[0] = "~a";
                final Object forcedHall = Promise.force(hall);
                int intValue;
                try {
                    intValue = ((Number) forcedHall).intValue();
                } catch (ClassCastException e) {
                    throw new WrongType(e, "integer->hall", 0, forcedHall);
                }
                formatArgs[1] = integer$To$Hall(intValue);
                final String hallName = Format.formatToString(0, formatArgs);
                // cdar takes the booth of the first entry, which is the only one on this path.
                final Object booth = Promise.force(lists.cdar.apply1(gameBooths));
                doShowOnMap(context, hallName, booth == null ? null : booth.toString(), null);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    /**
     * Reads the game's thumbnailurl through the database helper and returns it as a string, or
     * null when the value is null.
     */
    public static String gameThumbnailUrl(final int gameId, final Context context) throws Throwable {
        final Object url = Promise.force(lists.car.apply1(database.load$Mn1Data$V(gameId, database.$Plgames$Mncontent$Mnuri$Pl, context, new Object[] { "thumbnailurl" })));
        return url == null ? null : url.toString();
    }
    
    /**
     * Returns one entry per edition of the game. Each entry is (publisherid gameid body name
     * (booths ...)), with booths as (hall . booth) pairs, or Boolean.FALSE when the publisher's
     * name row is not found exactly once. Entries come out in the reverse of the editions query
     * order.
     */
    public static LList gamePublisherInfo(final int gameId, final Context context) throws Throwable {
        LList editions = LList.Empty;
        Object tmp = database.crQuery(context, database.$Pleditions$Mncontent$Mnuri$Pl, LList.list3("publisherid", "gameid", "body"), "gameid = ?", LList.list1(gameId), null);
        if (lists.isList(tmp)) {
            // Consing each row on the front reverses the query order; the final reverseInPlace
            // does not undo this, because result is built reversed a second time.
            for (; !lists.isNull(tmp); tmp = lists.cdr.apply1(tmp)) {
                final Object data = lists.car.apply1(tmp);
                final Object publisher$Mnid = lists.listRef(data, 0);
                final Object game$Mnid = lists.listRef(data, 1);
                final Object body = lists.listRef(data, 2);
                editions = lists.cons(LList.list3(publisher$Mnid, game$Mnid, body), editions);
            }
        }
        Object rest = editions;
        LList result = LList.Empty;
        while (rest != LList.Empty) {
            final Object forced = Promise.force(rest);
            Pair pair;
            try {
                pair = (Pair) forced;
            } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, forced);
            }
            rest = pair.getCdr();
            final Object publisher = pair.getCar();
            final Object publisherId = lists.car.apply1(publisher);
            LList booths = LList.Empty;
            tmp = database.crQuery(context, database.$Plbooths$Mncontent$Mnuri$Pl, LList.list2("booth", "hall"), "publisherid = ?", LList.list1(publisherId), null);
            if (lists.isList(tmp)) {
                for (; !lists.isNull(tmp); tmp = lists.cdr.apply1(tmp)) {
                    final Object data = lists.car.apply1(tmp);
                    final Object booth = lists.listRef(data, 0);
                    final Object hall = lists.listRef(data, 1);
                    // Booths are collected reversed and flipped back with lists.reverse, so they
                    // keep the booths query order.
                    booths = lists.cons(lists.cons(hall, booth), booths);
                }
            }
            tmp = database.crQuery(context, database.$Plpublishers$Mncontent$Mnuri$Pl, LList.list1("name"), "_id = ?", LList.list1(publisherId), null);
            boolean found = false;
            if (tmp != Boolean.FALSE && lists.isList(tmp)) {
                final Object forcedRows = Promise.force(tmp);
                LList rows;
                try {
                    rows = (LList) forcedRows;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "length", 1, forcedRows);
                }
                // A publisher with zero or several name rows yields Boolean.FALSE for that edition
                // instead of an entry.
                found = lists.length(rows) == 1;
            }
            Object entry;
            if (found) {
                tmp = lists.car.apply1(tmp);
                final Object name = lists.listRef(tmp, 0);
                // (publisherid gameid body name (booths...))
                entry = append.append$V(new Object[] { publisher, LList.list1(name), LList.list1(lists.reverse(booths)) });
            } else {
                entry = Boolean.FALSE;
            }
            result = Pair.make(entry, result);
        }
        return LList.reverseInPlace(result);
    }
    
    /**
     * Concatenates the booth lists of all resolved editions, skipping Boolean.FALSE entries. Booth
     * lists ((1 . "A")) and ((3 . "B") (3 . "C")) give ((1 . "A") (3 . "B") (3 . "C")), keeping
     * publisher order.
     */
    public static Object gameBooths(final int gameId, final Context context) throws Throwable {
        final LList publishers = gamePublisherInfo(gameId, context);
        LList boothLists = LList.Empty;
        Object rest = publishers;
        while (rest != LList.Empty) {
            final Object forced = Promise.force(rest);
            Pair pair;
            try {
                pair = (Pair) forced;
            } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, forced);
            }
            rest = pair.getCdr();
            if (pair.getCar() == Boolean.FALSE)
                continue;
            boothLists = Pair.make(lists.listRef(pair.getCar(), 4), boothLists);
        }
        // The lists are collected reversed and then restored with reverseInPlace, so append joins
        // them in publisher order.
        final Object result = Scheme.apply.apply2(append.append, LList.reverseInPlace(boothLists));
        common.log$V("essen2014", "info: ~a, result: ~a", new Object[] { publishers, result });
        return result;
    }
    
    /**
     * Looks up a booth's map coordinates in the bundled booths CSV resource. Hall and booth are
     * compared case-insensitively, and CSV booths are trimmed. The first match returns (x . y)
     * from the third and fourth columns, so each row must have at least four. A null hall or no
     * match returns (0 . 0).
     */
    public static Object getBoothPosition(final Context context, final String hall, final String booth) {
        try {
            common.log$V("essen2014", "get-booth-position hall: ~a, booth: ~a", new Object[] { hall, booth });
            if (hall != null) {
                final BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.booths)));
                // Comma-separated, double-quoted fields, skipping no header lines.
                final CSVReader csv$Mnbooths = new CSVReader(reader, ',', '"', 0);
                try {
                    for (String[] line = csv$Mnbooths.readNext(); line != null; line = csv$Mnbooths.readNext()) {
                        final boolean sameHall = strings.isString$Eq(srfi13.stringDowncase$V(hall, new Object[0]), srfi13.stringDowncase$V(line[0], new Object[0]));
                        // The booth column is compared only once the hall matches; a non-numeric x
                        // or y gives Boolean.FALSE in that slot.
                        if (sameHall ? strings.isString$Eq(srfi13.stringDowncase$V(booth, new Object[0]), srfi13.stringDowncase$V(common.xStringTrim(line[1]), new Object[0])) : sameHall) {
                            return lists.cons(numbers.string$To$Number(line[2]), numbers.string$To$Number(line[3]));
                        }
                    }
                } finally {
                    // The reader is closed in a finally block on both the match and the no-match
                    // exits.
                    reader.close();
                }
            }
            return lists.cons(main.INT_ZERO, main.INT_ZERO);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    /**
     * The module supports only the apply1 to apply4 and applyN routes; a call through this
     * CallContext form raises an apply error.
     */
    @Override
    public void apply(final CallContext callContext) {
        ModuleMethod.applyError();
    }
    
    /**
     * Rethrows any throwable, checked or not, without declaring it. The cast to T is unchecked, so
     * the original exception propagates as is. The return type lets callers write "throw
     * rethrow$(e)" to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    /**
     * Interned symbols used as procedure names, XML element and attribute names, and
     * progress-message kinds. They are compared by identity, so each must come from readResolve in
     * the static block.
     */
    static final SimpleSymbol SYM_GET_BOOTH_POSITION;
    static final SimpleSymbol SYM_GAME_BOOTHS;
    static final SimpleSymbol SYM_GAME_PUBLISHER_INFO;
    static final SimpleSymbol SYM_GAME_THUMBNAIL_URL;
    static final SimpleSymbol SYM_SHOW_ON_MAP;
    static final SimpleSymbol SYM_SHOW_ME_ON_MAP;
    static final SimpleSymbol SYM_DO_SHOW_ON_MAP;
    static final SimpleSymbol SYM_HALL_TO_DRAWABLE;
    static final SimpleSymbol SYM_SELECT_HALL;
    static final SimpleSymbol SYM_VALIDATE;
    static final SimpleSymbol SYM_MID_POINT;
    static final SimpleSymbol SYM_SPACING;
    static final SimpleSymbol SYM_DB_INSERT_OR_UPDATE_THING;
    static final SimpleSymbol SYM_DB_INSERT_OR_UPDATE_THING_DATA;
    static final SimpleSymbol SYM_FALSE_TO_NULL;
    static final SimpleSymbol SYM_DB_INSERT_OR_UPDATE_BOOTHS;
    static final SimpleSymbol SYM_PARSE_BOOTH_TAG;
    static final SimpleSymbol SYM_DB_INSERT_OR_UPDATE_PUBLISHER_DATA;
    static final SimpleSymbol SYM_DB_INSERT_OR_UPDATE_PUBLISHER;
    static final SimpleSymbol SYM_DB_INSERT_OR_UPDATE_GEEKLIST;
    static final SimpleSymbol SYM_LOAD_THING;
    static final SimpleSymbol SYM_LOAD_THUMB;
    static final SimpleSymbol SYM_HAS_THUMBNAIL;
    static final SimpleSymbol SYM_LOAD_COLLECTION;
    static final SimpleSymbol SYM_URL_ENCODE;
    static final SimpleSymbol SYM_UPDATE_COMMENT_TEXT;
    static final SimpleSymbol SYM_LOAD_FASTDATA;
    static final SimpleSymbol SYM_LOAD_GEEKLIST;
    static final SimpleSymbol SYM_LOAD_BOOTH_INFO;
    static final SimpleSymbol SYM_LOAD_PUBLISHER;
    static final SimpleSymbol SYM_LOAD_EXTRA_BOOTH_INFO;
    static final SimpleSymbol SYM_FASTSYNC;
    static final SimpleSymbol SYM_SYNC;
    static final SimpleSymbol SYM_OPEN_LINK;
    static final SimpleSymbol SYM_SHOW_ABOUT_DIALOG;
    static final SimpleSymbol SYM_SHOW_EXTRA_BOOTHS_SYNC_DIALOG;
    static final SimpleSymbol SYM_SHOW_WISHLIST_SYNC_DIALOG;
    static final SimpleSymbol SYM_SHOW_WHERE_AM_I_DIALOG;
    static final SimpleSymbol SYM_SHOW_EDIT_COMMENTS_DIALOG;
    static final SimpleSymbol SYM_INTEGER_TO_HALL;
    static final SimpleSymbol SYM_HALL_TO_INTEGER;
    static final IntNum INT_MINUS_ONE;
    static final IntNum INT_TWO;
    static final IntNum INT_UNRANKED;
    static final SimpleSymbol SYM_RANK;
    static final SimpleSymbol SYM_RANKS;
    static final SimpleSymbol SYM_WISHING;
    static final SimpleSymbol SYM_RATINGS;
    static final SimpleSymbol SYM_STATISTICS;
    static final SimpleSymbol SYM_MINAGE;
    static final SimpleSymbol SYM_PLAYINGTIME;
    static final SimpleSymbol SYM_MAXPLAYERS;
    static final SimpleSymbol SYM_MINPLAYERS;
    static final SimpleSymbol SYM_VALUE;
    static final SimpleSymbol SYM_YEARPUBLISHED;
    static final SimpleSymbol SYM_IMAGE;
    static final SimpleSymbol SYM_THUMBNAIL;
    static final SimpleSymbol SYM_TYPE;
    static final SimpleSymbol SYM_ID;
    static final IntNum INT_ZERO;
    static final PairWithPosition BOOTH_PARSE_ERROR;
    static final SimpleSymbol SYM_DESCRIPTION;
    static final SimpleSymbol SYM_NAME;
    static final SimpleSymbol SYM_BODY;
    static final SimpleSymbol SYM_SUBTYPE;
    static final SimpleSymbol SYM_OBJECTNAME;
    static final SimpleSymbol SYM_PUBLISHERID;
    static final SimpleSymbol SYM_COLLECTION;
    static final SimpleSymbol SYM_WISHLISTCOMMENT;
    static final SimpleSymbol SYM_OBJECTID;
    static final SimpleSymbol SYM_GAME;
    static final SimpleSymbol SYM_NUMITEMS;
    static final SimpleSymbol SYM_ITEM;
    static final SimpleSymbol SYM_NORMALIZED;
    static final SimpleSymbol SYM_TAG;
    static final SimpleSymbol SYM_COMPANY;
    static final SimpleSymbol SYM_PUBLISHER;
    static final SimpleSymbol SYM_THING;
    static final SimpleSymbol SYM_PROGRESS;
    static final SimpleSymbol SYM_SET_MAX;
    static final SimpleSymbol SYM_SET_MESSAGE;
    static final SimpleSymbol SYM_DONE;
    static final ArrayType ARRAY_TYPE_POINTER;
    static final IntNum INT_ONE;
    static final ArrayType ARRAY_TYPE_TOSTRING;
}
