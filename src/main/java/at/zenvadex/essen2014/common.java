package at.zenvadex.essen2014;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.Editable;
import android.text.Html;
import android.util.FloatMath;
import android.util.Log;
import android.util.Xml;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.Format;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.mapping.CallContext;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import kawa.lang.Macro;
import kawa.lang.Quote;
import kawa.lang.SyntaxPattern;
import kawa.lang.SyntaxRule;
import kawa.lang.SyntaxRules;
import kawa.lang.SyntaxTemplate;
import kawa.lang.TemplateScope;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.numbers;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.syntax_case;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class common extends ModuleBody {
    public static String $Plapp$Mnname$Pl;
    public static int $Plmatch$Mnparent$Pl;
    public static int $Plwrap$Mncontent$Pl;
    static final SimpleSymbol SYM_MATCHER;
    static final SimpleSymbol SYM_URI_MATCHER_TYPE;
    static final SimpleSymbol SYM_DEFINE;
    static final SimpleSymbol SYM_EXEC_SQL;
    static final SimpleSymbol SYM_LAMBDA;
    static final SimpleSymbol SYM_INT;
    static final SimpleSymbol SYM_SQL;
    static final SimpleSymbol SYM_SQLITE_DATABASE_TYPE;
    static final SimpleSymbol SYM_ON_CREATE;
    static final SimpleSymbol SYM_CONTEXT;
    static final SimpleSymbol SYM_INIT;
    static final SimpleSymbol SYM_SQLITE_OPEN_HELPER_TYPE;
    static final SimpleSymbol SYM_DEFINE_SIMPLE_CLASS;
    static final SimpleSymbol SYM_NOT;
    static final SimpleSymbol SYM_UPDATE;
    static final SimpleSymbol SYM_CONTENT_VALUES_TYPE;
    static final SimpleSymbol SYM_NOTIFY_CHANGE;
    static final SimpleSymbol SYM_WHERE_ARGS;
    static final SimpleSymbol SYM_WHERE;
    static final SimpleSymbol SYM_STRING_EQ;
    static final SimpleSymbol SYM_SEGMENT_ID;
    static final SimpleSymbol SYM_DELETE;
    static final SimpleSymbol SYM_COUNT;
    static final SimpleSymbol SYM_GET;
    static final SimpleSymbol SYM_GET_PATH_SEGMENTS;
    static final SimpleSymbol SYM_NEW_URI;
    static final SimpleSymbol SYM_GET_CONTENT_RESOLVER;
    static final SimpleSymbol SYM_ROW_ID;
    static final SimpleSymbol SYM_VALUES;
    static final SimpleSymbol SYM_INSERT;
    static final SimpleSymbol SYM_APP_NAME;
    static final SimpleSymbol SYM_GET_CONTEXT;
    static final SimpleSymbol SYM_CURSOR;
    static final SimpleSymbol SYM_SELECTION_ARGS;
    static final SimpleSymbol SYM_SELECTION;
    static final SimpleSymbol SYM_PROJECTION;
    static final SimpleSymbol SYM_QUERY;
    static final SimpleSymbol SYM_SET_BANG;
    static final SimpleSymbol SYM_SORT_ORDER;
    static final SimpleSymbol SYM_FORMAT;
    static final SimpleSymbol SYM_SQL_BUILDER;
    static final SimpleSymbol SYM_STRING_ARRAY_TYPE;
    static final SimpleSymbol SYM_URI_TYPE;
    static final SimpleSymbol SYM_COMPARE;
    static final SimpleSymbol SYM_DB_HELPER;
    static final SimpleSymbol SYM_DB;
    static final SimpleSymbol SYM_THIS;
    static final SimpleSymbol SYM_LET_STAR;
    static final SimpleSymbol SYM_ELSE;
    static final SimpleSymbol SYM_COND;
    static final SimpleSymbol SYM_URI;
    static final SimpleSymbol SYM_MATCH;
    static final SimpleSymbol SYM_ASYNC_TASK;
    static final SimpleSymbol SYM_ASYNC_TASK_TYPE;
    static final SimpleSymbol SYM_OBJECT_ARRAY_TYPE;
    static final SimpleSymbol SYM_DOUBLE_COLON;
    static final SimpleSymbol SYM_BRANCH;
    static final SimpleSymbol SYM_BEGIN;
    static final SimpleSymbol SYM_CHECK_BOX_TYPE;
    static final SimpleSymbol SYM_STRING_TYPE;
    static final SimpleSymbol SYM_INSTANCE_P;
    static final SimpleSymbol SYM_CAST;
    static final SimpleSymbol SYM_TEXT_VIEW_TYPE;
    static final SimpleSymbol SYM_STAR;
    static final SimpleSymbol SYM_VIEW;
    static final SimpleSymbol SYM_FIND_VIEW_BY_ID;
    static final SimpleSymbol SYM_QUASIQUOTE;
    static final SimpleSymbol SYM_LOOKUP;
    static final SimpleSymbol SYM_LET;
    static final SimpleSymbol SYM_UNDERSCORE;
    static final SimpleSymbol SYM_X_STRING_TRIM;
    static final SimpleSymbol SYM_LIST_TO_ARRAY;
    static final SimpleSymbol SYM_ARRAY_TO_LIST;
    static final SimpleSymbol SYM_STRING_SPLIT;
    static final SimpleSymbol SYM_LET_VIEWS;
    static final SyntaxRules LET_VIEWS_RULES;
    static final SimpleSymbol SYM_LOG;
    static final SimpleSymbol SYM_SET_VIEW_VALUES;
    static final SyntaxRules SET_VIEW_VALUES_RULES;
    static final SimpleSymbol SYM_X_STRING_JOIN;
    static final SimpleSymbol SYM_THREAD_SAFE_HTTP_CLIENT;
    static final SimpleSymbol SYM_DRAWABLE_TO_BYTE_ARRAY;
    static final SimpleSymbol SYM_XML_TO_SXML;
    static final SimpleSymbol SYM_LAST_CDR;
    static final SimpleSymbol SYM_GET_ATTRIBUTES;
    static final SimpleSymbol SYM_AIF;
    static final SyntaxRules AIF_RULES;
    static final SimpleSymbol SYM_SET_TITLE_BACKGROUND;
    static final SimpleSymbol SYM_LOAD_DRAWABLE_FROM_URL;
    static final SyntaxTemplate EXECUTE_TEMPLATE;
    static final SyntaxTemplate BINDINGS_TAIL_TEMPLATE;
    static final SyntaxTemplate TASK_OBJECT_TAIL_TEMPLATE;
    static final SyntaxTemplate TASK_METHODS_TAIL_TEMPLATE;
    static final SyntaxTemplate PROGRESS_BODY_TEMPLATE;
    static final SyntaxTemplate PROGRESS_PARAMS_TEMPLATE;
    static final SimpleSymbol SYM_ON_PROGRESS_UPDATE;
    static final SyntaxTemplate BACKGROUND_BODY_TEMPLATE;
    static final SyntaxTemplate BACKGROUND_PARAMS_TEMPLATE;
    static final SimpleSymbol SYM_DO_IN_BACKGROUND_METHOD;
    static final SyntaxTemplate TASK_OBJECT_TEMPLATE;
    static final SyntaxTemplate TASK_BINDING_TEMPLATE;
    static final SyntaxTemplate LET_STAR_TEMPLATE;
    static final SyntaxPattern DO_IN_BACKGROUND_PATTERN;
    static final SimpleSymbol SYM_DO_IN_BACKGROUND;
    static final IntNum ZERO;
    static final SyntaxRules PROVIDER_RULES;
    static final SimpleSymbol SYM_DEFINE_SIMPLE_PROVIDER;
    static final SyntaxRules DATABASE_HELPER_RULES;
    static final SimpleSymbol SYM_DEFINE_SIMPLE_DATABASE_HELPER;
    static final SimpleSymbol SYM_DEFINE_URI_MATCHER;
    static final IntNum ONE;
    static final SyntaxRules URI_MATCHER_RULES;
    static final SimpleSymbol SYM_COLOR_TRANSPARENT;
    static final SimpleSymbol SYM_COLOR_DARKER;
    static final SimpleSymbol SYM_COLOR_LIGHTER;
    static final SimpleSymbol SYM_COLOR;
    static final SimpleSymbol SYM_COLOR_A;
    static final SimpleSymbol SYM_RAISE_TOAST;
    static final SimpleSymbol SYM_AT;
    static final IntNum INT_255;
    public static final Class $LsLayoutInflater$Gr;
    public static final Class $LsTextView$Gr;
    public static final Class $LsListFragment$Gr;
    public static final Class $LsInputStreamReader$Gr;
    public static final Class $LsHttpURLConnection$Gr;
    public static final Class $LsURL$Gr;
    public static final Class $LsThreadSafeClientConnManager$Gr;
    public static final Class $LsDefaultHttpClient$Gr;
    public static final Class $LsByteArrayOutputStream$Gr;
    public static final Class $LsBitmapDrawable$Gr;
    public static final Class $LsContentResolver$Gr;
    public static final Class $LsToast$Gr;
    public static final Class $LsFragment$Gr;
    public static final Class $LsFragmentActivity$Gr;
    public static final Class $LsContentUris$Gr;
    public static final Class $LsLong$Gr;
    public static final Class $LsColor$Gr;
    public static final Class $LsListView$Gr;
    public static final Class $LsViewGroup$Gr;
    public static final Class $LsSimpleAdapter$Gr;
    public static final Class $LsSimpleCursorAdapter$ViewBinder$Gr;
    public static final Class $LsInteger$Gr;
    public static final Class $LsListAdapter$Gr;
    public static final Class $LsSimpleCursorAdapter$Gr;
    public static final Class $LsUriMatcher$Gr;
    public static final Class $LsListActivity$Gr;
    public static final Class $LsMenuInflater$Gr;
    public static final Class $LsMenuItem$Gr;
    public static final Class $LsMenu$Gr;
    public static final Class $LsThread$Gr;
    public static final Class $LsContentValues$Gr;
    public static final Class $LsBitmap$Gr;
    public static final Class $LsBitmapFactory$Gr;
    public static final Class $LsBitmapFactory$Options$Gr;
    public static final Class $LsCursorAdapter$Gr;
    public static final Class $LsCursor$Gr;
    public static final Class $LsAdapter$Gr;
    public static final Class $LsCursorLoader$Gr;
    public static final Class $LsLoader$Gr;
    public static final Class $LsBundle$Gr;
    public static final Class $LsLoaderManager$Gr;
    public static final Class $LsLoaderManager$LoaderCallbacks$Gr;
    public static final Class $LsCharSequence$Gr;
    public static final Class $LsIntent$Gr;
    public static final Class $LsIntentService$Gr;
    public static final Class $LsImageView$Gr;
    public static final Class $LsArrays$Gr;
    public static final Class $LsFileInputStream$Gr;
    public static final Class $LsAdapterView$Gr;
    public static final Class $LsAdapterContextMenuInfo$Gr;
    public static final Class $LsContextMenuInfo$Gr;
    public static final Class $LsContextMenu$Gr;
    public static final Class $LsEditable$Gr;
    public static final Class $LsDialogFragment$Gr;
    public static final Class $LsAlertDialog$Gr;
    public static final Class $LsAlertDialog$Builder$Gr;
    public static final Class $LsDialogInterface$Gr;
    public static final Class $LsDialog$Gr;
    public static final Class $LsCheckBox$Gr;
    public static final Class $LsHtml$Gr;
    public static final Class $LsEditText$Gr;
    public static final Class $LsArrayAdapter$Gr;
    public static final Class $LsSpinner$Gr;
    public static final Class $LsWindow$Gr;
    public static final Class $LsPointF$Gr;
    public static final Class $LsMotionEvent$Gr;
    public static final Class $LsFloatMath$Gr;
    public static final Class $LsMatrix$Gr;
    public static final Class $LsView$OnTouchListener$Gr;
    public static final Class $LsImageView$ScaleType$Gr;
    public static final Class $LsRectF$Gr;
    public static final Class $LsHashSet$Gr;
    public static final Class $LsIterator$Gr;
    public static final Class $LsImageButton$Gr;
    public static final Class $LsUri$Gr;
    public static final Class $LsProgressDialog$Gr;
    public static final Class $LsCanvas$Gr;
    public static final Class $LsPaint$Gr;
    public static final Class $LsBufferedReader$Gr;
    public static final Class $LsRatingBar$Gr;
    public static final Class $LsSystem$Gr;
    public static final Class $LsRuntimeException$Gr;
    public static final Class $LsThrowable$Gr;
    public static final Class $LsStringWriter$Gr;
    public static final Class $LsPrintWriter$Gr;
    public static final Class $LsReportingInteractionMode$Gr;
    public static final Class $LsReportsCrashes$Gr;
    public static final Class $LsACRA$Gr;
    public static final Class $LsApplication$Gr;
    public static final Class $LsURLEncoder$Gr;
    public static final Class $LsX509TrustManager$Gr;
    public static final Class $LsSecureRandom$Gr;
    public static common $instance;
    public static final Class<SSLSocketFactory> $LsSSLSocketFactory$Gr;
    public static final Class<TrustManager> $LsTrustManager$Gr;
    public static final Class<KeyManager> $LsKeyManager$Gr;
    public static final Class<KeyManagementException> $LsKeyManagementException$Gr;
    public static final Class<NoSuchAlgorithmException> $LsNoSuchAlgorithmException$Gr;
    public static final Class<SSLContext> $LsSSLContext$Gr;
    public static final Class<X509Certificate> $LsX509Certificate$Gr;
    public static final Class<Context> $LsContext$Gr;
    public static final Class<String> $LsString$Gr;
    public static final Class<Activity> $LsActivity$Gr;
    public static final Class<View> $LsView$Gr;
    public static final Class<ViewParent> $LsViewParent$Gr;
    public static final Class<XmlPullParser> $LsXmlPullParser$Gr;
    public static final ModuleMethod raise$Mntoast;
    public static final ModuleMethod log;
    public static final ModuleMethod color$Sla;
    public static final ModuleMethod color;
    public static final ModuleMethod color$Mnlighter;
    public static final ModuleMethod color$Mndarker;
    public static final ModuleMethod color$Mntransparent;
    public static final Macro define$Mnuri$Mnmatcher;
    public static final Macro define$Mnsimple$Mndatabase$Mnhelper;
    public static final Macro define$Mnsimple$Mnprovider;
    public static final Macro do$Mnin$Mnbackground;
    public static final ModuleMethod load$Mndrawable$Mnfrom$Mnurl;
    public static final ModuleMethod setTitleBackground;
    public static final Macro aif;
    public static final ModuleMethod get$Mnattributes;
    public static final ModuleMethod last$Mncdr;
    public static final ModuleMethod xml$Mn$Grsxml;
    public static final ModuleMethod drawable$Mn$Grbyte$Mnarray;
    public static final ModuleMethod thread$Mnsafe$Mnhttp$Mnclient;
    public static final ModuleMethod x$Mnstring$Mnjoin;
    public static final Macro set$Mnview$Mnvalues;
    public static final Macro let$Mnviews;
    public static final ModuleMethod string$Mnsplit;
    public static final ModuleMethod array$Mn$Grlist;
    public static final ModuleMethod list$Mn$Grarray;
    public static final ModuleMethod x$Mnstring$Mntrim;
    public static final Class naive$Mntrust$Mnmanager;
    public static final Class naive$Mnssl$Mnfactory;

    @Override
    public final void run(CallContext $ctx) {
        $Plapp$Mnname$Pl = "SpieleKartei";
        $Plmatch$Mnparent$Pl = ViewGroup.LayoutParams.MATCH_PARENT;
        $Plwrap$Mncontent$Pl = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public static void raiseToast$V(Context context, final Object message, Object[] argsArray) {
        try {
            Object args = Promise.force(LList.makeList(argsArray, 0));
            Toast toast = Toast.makeText(context,
                    (String) Promise.force(Scheme.apply.apply3(Format.format, message, args)), Toast.LENGTH_SHORT);
            toast.show();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static void log$V(Object tag, final Object format, Object[] argsArray) {
        try {
            Object args = Promise.force(LList.makeList(argsArray, 0));
            Object forcedTag = Promise.force(tag);
            String tagText = forcedTag == null ? null : forcedTag.toString();
            Object message = Promise.force(Scheme.apply.apply3(Format.format, format, args));
            Log.d(tagText, message != null ? message.toString() : null);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static int color$SlA(Object a, Object r, Object g, Object b) {
        return Color.argb(((Number) Promise.force(a)).intValue(), ((Number) Promise.force(r)).intValue(),
                ((Number) Promise.force(g)).intValue(), ((Number) Promise.force(b)).intValue());
    }

    public static int color(Object r, Object g, Object b) {
        return color$SlA(INT_255, r, g, b);
    }

    public static int colorLighter(int color) {
        // each channel is scaled up and capped at 255
        return color(numbers.min(INT_255, Color.red(color) * 1.2d),
                numbers.min(INT_255, Color.green(color) * 1.2d),
                numbers.min(INT_255, Color.blue(color) * 1.2d));
    }

    public static int colorDarker(int color) {
        return color(Color.red(color) * 0.8d, Color.green(color) * 0.8d, Color.blue(color) * 0.8d);
    }

    public static int colorTransparent(int color, int alpha) {
        return color$SlA(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    // syntax transformer of the do-in-background macro: wraps the body in an AsyncTask and executes it
    static Object doInBackgroundExpander(Object form) {
        Object[] vars = SyntaxPattern.allocVars(6, null);
        Object expansion;
        if (DO_IN_BACKGROUND_PATTERN.match(form, vars, 0)) {
            TemplateScope scope = TemplateScope.make();
            expansion = Quote.append$V(new Object[]{LET_STAR_TEMPLATE.execute(vars, scope),
                    Pair.make(Pair.make(Quote.append$V(new Object[]{TASK_BINDING_TEMPLATE.execute(vars, scope),
                    Pair.make(Quote.append$V(new Object[]{TASK_OBJECT_TEMPLATE.execute(vars, scope),
                    Pair.make(Pair.make(Quote.consX$V(new Object[]{SYM_DO_IN_BACKGROUND_METHOD,
                    BACKGROUND_PARAMS_TEMPLATE.execute(vars, scope)}),
                    BACKGROUND_BODY_TEMPLATE.execute(vars, scope)),
                    Pair.make(Pair.make(Quote.consX$V(new Object[]{SYM_ON_PROGRESS_UPDATE,
                    PROGRESS_PARAMS_TEMPLATE.execute(vars, scope)}),
                    PROGRESS_BODY_TEMPLATE.execute(vars, scope)), TASK_METHODS_TAIL_TEMPLATE.execute(vars, scope)))}),
                    TASK_OBJECT_TAIL_TEMPLATE.execute(vars, scope))}),
                    BINDINGS_TAIL_TEMPLATE.execute(vars, scope)), EXECUTE_TEMPLATE.execute(vars, scope))});
        } else {
            expansion = syntax_case.error("syntax-case", form);
        }
        return expansion;
    }

    public static void setTitleBackground(Activity activity, int color) {
        ViewParent parent;
        View title = activity.getWindow().findViewById(android.R.id.title);
        if (title != null && ((parent = title.getParent()) instanceof View)) {
            ((View) parent).setBackgroundColor(color);
        }
    }

    public static Drawable loadDrawableFromUrl(String url) throws IOException {
        InputStream in = (InputStream) Promise.force(new URL(url).getContent());
        try {
            return Drawable.createFromStream(in, url);
        } finally {
            in.close();
        }
    }

    public static Object getAttributes(XmlPullParser xpp) throws Throwable {
        Object i = xpp.getAttributeCount() - 1;
        LList attributes = LList.Empty;
        while (Scheme.numLss.apply2(i, ZERO) == Boolean.FALSE) {
            SimpleSymbol sym = misc.string$To$Symbol(xpp.getAttributeName(((Number) Promise.force(i)).intValue()));
            String value = xpp.getAttributeValue(((Number) Promise.force(i)).intValue());
            Object number = numbers.string$To$Number(value);
            if (number == Boolean.FALSE) {
                number = value;
            }
            i = AddOp.$Mn.apply2(i, ONE);
            attributes = lists.cons(LList.list2(sym, number), attributes);
        }
        return lists.cons(SYM_AT, lists.reverse(attributes));
    }

    public static Object lastCdr(Object lst) throws Throwable {
        while (!lists.isNull(lst)) {
            if (lists.isNull(lists.cdr.apply1(lst))) {
                return lst;
            }
            lst = lists.cdr.apply1(lst);
        }
        return LList.Empty;
    }

    public static Object xml$To$Sxml(InputStreamReader input, Object stackPredicate, Object itemFunction)
            throws IOException, XmlPullParserException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(input);
            Object stack = LList.Empty;
            Object result = LList.Empty;
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    stack = lists.cons(LList.list2(misc.string$To$Symbol(parser.getName()), getAttributes(parser)), stack);
                    eventType = parser.next();
                } else if (eventType != XmlPullParser.END_TAG) {
                    if (eventType == XmlPullParser.TEXT) {
                        Object currentNode = lists.car.apply1(stack);
                        String text = parser.getText().trim();
                        if (!strings.isString$Eq("", text)) {
                            lists.setCdr$Ex((Pair) lastCdr(currentNode), LList.list1(text));
                        }
                        eventType = parser.next();
                    } else if (eventType == XmlPullParser.START_DOCUMENT) {
                        eventType = parser.next();
                    } else {
                        log$V("sample-common", "unknown xml pull parser event: ~a", new Object[]{eventType});
                        eventType = parser.next();
                    }
                } else {
                    Object keepGoing = Boolean.TRUE;
                    if (!strings.isString$Eq(parser.getName(), lists.caar.apply1(stack))) {
                        log$V("sample-common", "illegal xml!", new Object[0]);
                    }
                    if (Scheme.applyToArgs.apply2(stackPredicate, stack) != Boolean.FALSE) {
                        keepGoing = Scheme.applyToArgs.apply2(itemFunction, lists.car.apply1(stack));
                        stack = lists.cdr.apply1(stack);
                    } else {
                        Object node = lists.car.apply1(stack);
                        stack = lists.cdr.apply1(stack);
                        if (!lists.isNull(stack)) {
                            lists.setCdr$Ex((Pair) lastCdr(lists.car.apply1(stack)), LList.list1(node));
                        } else {
                            result = node;
                        }
                    }
                    if (keepGoing == Boolean.FALSE) {
                        break;
                    }
                    eventType = parser.next();
                }
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static byte[] drawable$To$ByteArray(Object drawable) {
        Bitmap bitmap = ((BitmapDrawable) Promise.force(drawable)).getBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Bitmap.createScaledBitmap(bitmap, 100, 100, true).compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.toByteArray();
    }

    public static DefaultHttpClient threadSafeHttpClient() {
        DefaultHttpClient client = new DefaultHttpClient();
        ClientConnectionManager mgr = client.getConnectionManager();
        HttpParams params = client.getParams();
        return new DefaultHttpClient(new ThreadSafeClientConnManager(params, mgr.getSchemeRegistry()), params);
    }

    public static Object xStringJoin(Object separator, Object lst) throws Throwable {
        if (lists.isNull(lst)) {
            return "";
        }
        if (lists.isNull(lists.cdr.apply1(lst))) {
            return lists.car.apply1(lst);
        }
        return strings.stringAppend(lists.car.apply1(lst), separator,
                xStringJoin(separator, lists.cdr.apply1(lst)));
    }

    public static Object stringSplit(String string, String separator) {
        return array$To$List(string.split(separator));
    }

    public static Object array$To$List(Object[] array) {
        int length = array.length;
        IntNum i = ZERO;
        LList result = LList.Empty;
        while (IntNum.compare(i, length) != 0) {
            IntNum next = IntNum.add(i, 1);
            result = lists.cons(array[i.intValue()], result);
            i = next;
        }
        return lists.reverse(result);
    }

    public static Object list$To$Array(Object type, Object lst) {
        try {
            return Scheme.apply.apply2(type, lst);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static String xStringTrim(String string) {
        return string.trim();
    }

    // module initialisation: symbols, macro rules and procedure objects of common.scm
    static {
        try {
            SYM_MATCHER = (SimpleSymbol) new SimpleSymbol("matcher").readResolve();
            SYM_URI_MATCHER_TYPE = (SimpleSymbol) new SimpleSymbol("<UriMatcher>").readResolve();
            SYM_DEFINE = (SimpleSymbol) new SimpleSymbol("define").readResolve();
            SYM_EXEC_SQL = (SimpleSymbol) new SimpleSymbol("execSQL").readResolve();
            SYM_LAMBDA = (SimpleSymbol) new SimpleSymbol("lambda").readResolve();
            SYM_INT = (SimpleSymbol) new SimpleSymbol("int").readResolve();
            SYM_SQL = (SimpleSymbol) new SimpleSymbol("sql").readResolve();
            SYM_SQLITE_DATABASE_TYPE = (SimpleSymbol) new SimpleSymbol("<android.database.sqlite.SQLiteDatabase>").readResolve();
            SYM_ON_CREATE = (SimpleSymbol) new SimpleSymbol("onCreate").readResolve();
            SYM_CONTEXT = (SimpleSymbol) new SimpleSymbol("context").readResolve();
            SYM_INIT = (SimpleSymbol) new SimpleSymbol("*init*").readResolve();
            SYM_SQLITE_OPEN_HELPER_TYPE = (SimpleSymbol) new SimpleSymbol("<android.database.sqlite.SQLiteOpenHelper>").readResolve();
            SYM_DEFINE_SIMPLE_CLASS = (SimpleSymbol) new SimpleSymbol("define-simple-class").readResolve();
            SYM_NOT = (SimpleSymbol) new SimpleSymbol("not").readResolve();
            SYM_UPDATE = (SimpleSymbol) new SimpleSymbol("update").readResolve();
            SYM_CONTENT_VALUES_TYPE = (SimpleSymbol) new SimpleSymbol("<android.content.ContentValues>").readResolve();
            SYM_NOTIFY_CHANGE = (SimpleSymbol) new SimpleSymbol("notifyChange").readResolve();
            SYM_WHERE_ARGS = (SimpleSymbol) new SimpleSymbol("where-args").readResolve();
            SYM_WHERE = (SimpleSymbol) new SimpleSymbol("where").readResolve();
            SYM_STRING_EQ = (SimpleSymbol) new SimpleSymbol("string=?").readResolve();
            SYM_SEGMENT_ID = (SimpleSymbol) new SimpleSymbol("").readResolve();
            SYM_DELETE = (SimpleSymbol) new SimpleSymbol("delete").readResolve();
            SYM_COUNT = (SimpleSymbol) new SimpleSymbol("count").readResolve();
            SYM_GET = (SimpleSymbol) new SimpleSymbol("get").readResolve();
            SYM_GET_PATH_SEGMENTS = (SimpleSymbol) new SimpleSymbol("getPathSegments").readResolve();
            SYM_NEW_URI = (SimpleSymbol) new SimpleSymbol("new-uri").readResolve();
            SYM_GET_CONTENT_RESOLVER = (SimpleSymbol) new SimpleSymbol("getContentResolver").readResolve();
            SYM_ROW_ID = (SimpleSymbol) new SimpleSymbol("row-id").readResolve();
            SYM_VALUES = (SimpleSymbol) new SimpleSymbol("values").readResolve();
            SYM_INSERT = (SimpleSymbol) new SimpleSymbol("insert").readResolve();
            SYM_APP_NAME = (SimpleSymbol) new SimpleSymbol("+app-name+").readResolve();
            SYM_GET_CONTEXT = (SimpleSymbol) new SimpleSymbol("getContext").readResolve();
            SYM_CURSOR = (SimpleSymbol) new SimpleSymbol("").readResolve();
            SYM_SELECTION_ARGS = (SimpleSymbol) new SimpleSymbol("selection-args").readResolve();
            SYM_SELECTION = (SimpleSymbol) new SimpleSymbol("selection").readResolve();
            SYM_PROJECTION = (SimpleSymbol) new SimpleSymbol("projection").readResolve();
            SYM_QUERY = (SimpleSymbol) new SimpleSymbol("query").readResolve();
            SYM_SET_BANG = (SimpleSymbol) new SimpleSymbol("set!").readResolve();
            SYM_SORT_ORDER = (SimpleSymbol) new SimpleSymbol("sort-order").readResolve();
            SYM_FORMAT = (SimpleSymbol) new SimpleSymbol("format").readResolve();
            SYM_SQL_BUILDER = (SimpleSymbol) new SimpleSymbol("sql-builder").readResolve();
            SYM_STRING_ARRAY_TYPE = (SimpleSymbol) new SimpleSymbol("<String>[]").readResolve();
            SYM_URI_TYPE = (SimpleSymbol) new SimpleSymbol("<android.net.Uri>").readResolve();
            SYM_COMPARE = (SimpleSymbol) new SimpleSymbol("").readResolve();
            SYM_DB_HELPER = (SimpleSymbol) new SimpleSymbol("db-helper").readResolve();
            SYM_DB = (SimpleSymbol) new SimpleSymbol("").readResolve();
            SYM_THIS = (SimpleSymbol) new SimpleSymbol("this").readResolve();
            SYM_LET_STAR = (SimpleSymbol) new SimpleSymbol("let*").readResolve();
            SYM_ELSE = (SimpleSymbol) new SimpleSymbol("else").readResolve();
            SYM_COND = (SimpleSymbol) new SimpleSymbol("cond").readResolve();
            SYM_URI = (SimpleSymbol) new SimpleSymbol("uri").readResolve();
            SYM_MATCH = (SimpleSymbol) new SimpleSymbol("match").readResolve();
            SYM_ASYNC_TASK = (SimpleSymbol) new SimpleSymbol("async-task").readResolve();
            SYM_ASYNC_TASK_TYPE = (SimpleSymbol) new SimpleSymbol("<android.os.AsyncTask>").readResolve();
            SYM_OBJECT_ARRAY_TYPE = (SimpleSymbol) new SimpleSymbol("<java.lang.Object[]>").readResolve();
            SYM_DOUBLE_COLON = (SimpleSymbol) new SimpleSymbol("::").readResolve();
            SYM_BRANCH = (SimpleSymbol) new SimpleSymbol("").readResolve();
            SYM_BEGIN = (SimpleSymbol) new SimpleSymbol("begin").readResolve();
            SYM_CHECK_BOX_TYPE = (SimpleSymbol) new SimpleSymbol("<CheckBox>").readResolve();
            SYM_STRING_TYPE = (SimpleSymbol) new SimpleSymbol("<String>").readResolve();
            SYM_INSTANCE_P = (SimpleSymbol) new SimpleSymbol("instance?").readResolve();
            SYM_CAST = (SimpleSymbol) new SimpleSymbol("").readResolve();
            SYM_TEXT_VIEW_TYPE = (SimpleSymbol) new SimpleSymbol("<TextView>").readResolve();
            SYM_STAR = (SimpleSymbol) new SimpleSymbol("*").readResolve();
            SYM_VIEW = (SimpleSymbol) new SimpleSymbol("view").readResolve();
            SYM_FIND_VIEW_BY_ID = (SimpleSymbol) new SimpleSymbol("findViewById").readResolve();
            SYM_QUASIQUOTE = (SimpleSymbol) new SimpleSymbol("quasiquote").readResolve();
            SYM_LOOKUP = (SimpleSymbol) new SimpleSymbol("$lookup$").readResolve();
            SYM_LET = (SimpleSymbol) new SimpleSymbol("let").readResolve();
            SYM_UNDERSCORE = (SimpleSymbol) new SimpleSymbol("_").readResolve();
            SYM_X_STRING_TRIM = (SimpleSymbol) new SimpleSymbol("x-string-trim").readResolve();
            SYM_LIST_TO_ARRAY = (SimpleSymbol) new SimpleSymbol("list->array").readResolve();
            SYM_ARRAY_TO_LIST = (SimpleSymbol) new SimpleSymbol("array->list").readResolve();
            SYM_STRING_SPLIT = (SimpleSymbol) new SimpleSymbol("string-split").readResolve();

            // let-views
            Object[] letViewsLiterals = {SYM_UNDERSCORE};
            SyntaxRule[] letViewsRuleArray = new SyntaxRule[3];
            Object[] letViewsBaseLiterals = {""};
            SyntaxPattern letViewsBasePattern = new SyntaxPattern("", letViewsBaseLiterals, 2);
            Object[] letViewsBaseTemplate = new Object[0];
            letViewsRuleArray[0] = new SyntaxRule(letViewsBasePattern, "\u0001\u0001", "", letViewsBaseTemplate, 0);
            Object[] letViewsBindLiterals = {""};
            SyntaxPattern letViewsBindPattern = new SyntaxPattern("",
                    letViewsBindLiterals, 6);
            Object[] letViewsBindTemplate = new Object[5];
            letViewsBindTemplate[0] = SYM_LET;
            letViewsBindTemplate[1] = SYM_DOUBLE_COLON;
            letViewsBindTemplate[2] = PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(SYM_STAR, Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_FIND_VIEW_BY_ID, LList.Empty)), LList.Empty)),
                    "src/common.scm", 1708059);
            SYM_LET_VIEWS = (SimpleSymbol) new SimpleSymbol("let-views").readResolve();
            letViewsBindTemplate[3] = SYM_LET_VIEWS;
            letViewsBindTemplate[4] = "";
            letViewsRuleArray[1] = new SyntaxRule(letViewsBindPattern, "",
                    "",
                    letViewsBindTemplate, 1);
            Object[] letViewsNestedLiterals = new Object[0];
            SyntaxPattern letViewsNestedPattern = new SyntaxPattern("",
                    letViewsNestedLiterals, 5);
            Object[] letViewsNestedTemplate = {SYM_LET_VIEWS, "", SYM_BEGIN};
            letViewsRuleArray[2] = new SyntaxRule(letViewsNestedPattern, "",
                    "",
                    letViewsNestedTemplate, 1);
            LET_VIEWS_RULES = new SyntaxRules(letViewsLiterals, letViewsRuleArray, 6);

            // set-view-values
            Object[] setViewValuesLiterals = {SYM_UNDERSCORE};
            SyntaxRule[] setViewValuesRuleArray = new SyntaxRule[3];
            Object[] setLiterals = {"set"};
            SyntaxPattern setPattern = new SyntaxPattern("", setLiterals, 3);
            Object[] setTemplate = new Object[24];
            setTemplate[0] = SYM_LET;
            setTemplate[1] = SYM_VIEW;
            setTemplate[2] = SYM_LOOKUP;
            setTemplate[3] = Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_FIND_VIEW_BY_ID, LList.Empty)), LList.Empty);
            setTemplate[4] = SYM_COND;
            setTemplate[5] = PairWithPosition.make(SYM_INSTANCE_P,
                    PairWithPosition.make(SYM_VIEW, PairWithPosition.make(SYM_TEXT_VIEW_TYPE, LList.Empty, "src/common.scm", 1609759),
                    "src/common.scm", 1609754), "src/common.scm", 1609743);
            setTemplate[6] = PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(SYM_STAR,
                    Pair.make(Pair.make(SYM_QUASIQUOTE,
                    Pair.make((SimpleSymbol) new SimpleSymbol("setText").readResolve(), LList.Empty)), LList.Empty)),
                    "src/common.scm", 1613833);
            setTemplate[7] = PairWithPosition.make(SYM_CAST,
                    PairWithPosition.make(SYM_TEXT_VIEW_TYPE, PairWithPosition.make(SYM_VIEW, LList.Empty, "src/common.scm", 1613858),
                    "src/common.scm", 1613847), "src/common.scm", 1613843);
            setTemplate[8] = SYM_CAST;
            setTemplate[9] = SYM_STRING_TYPE;
            setTemplate[10] = SYM_INSTANCE_P;
            setTemplate[11] = PairWithPosition.make(SYM_STRING_TYPE, LList.Empty, "src/common.scm", 1613901);
            setTemplate[12] = SYM_COMPARE;
            setTemplate[14] = PairWithPosition.make("", LList.Empty, "src/common.scm", 1613938);
            setTemplate[15] = SYM_ELSE;
            setTemplate[16] = SYM_FORMAT;
            setTemplate[17] = "";
            setTemplate[18] = PairWithPosition.make(SYM_INSTANCE_P,
                    PairWithPosition.make(SYM_VIEW, PairWithPosition.make(SYM_CHECK_BOX_TYPE, LList.Empty, "src/common.scm", 1617944),
                    "src/common.scm", 1617939), "src/common.scm", 1617928);
            setTemplate[19] = PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(SYM_STAR,
                    Pair.make(Pair.make(SYM_QUASIQUOTE,
                    Pair.make((SimpleSymbol) new SimpleSymbol("setChecked").readResolve(), LList.Empty)), LList.Empty)),
                    "src/common.scm", 1622025);
            setTemplate[20] = PairWithPosition.make(SYM_CAST,
                    PairWithPosition.make(SYM_CHECK_BOX_TYPE, PairWithPosition.make(SYM_VIEW, LList.Empty, "src/common.scm", 1622053),
                    "src/common.scm", 1622042), "src/common.scm", 1622038);
            SYM_LOG = (SimpleSymbol) new SimpleSymbol("log").readResolve();
            setTemplate[21] = SYM_LOG;
            setTemplate[22] = "essen2014";
            setTemplate[23] = "";
            setViewValuesRuleArray[0] = new SyntaxRule(setPattern, "\u0001\u0001\u0001",
                    "",
                    setTemplate, 0);
            Object[] doneLiterals = new Object[0];
            SyntaxPattern donePattern = new SyntaxPattern("", doneLiterals, 1);
            Object[] doneTemplate = new Object[0];
            setViewValuesRuleArray[1] = new SyntaxRule(donePattern, "", "", doneTemplate, 0);
            Object[] sequenceLiterals = new Object[0];
            SyntaxPattern sequencePattern = new SyntaxPattern("", sequenceLiterals, 3);
            Object[] sequenceTemplate = new Object[3];
            sequenceTemplate[0] = SYM_BEGIN;
            SYM_SET_VIEW_VALUES = (SimpleSymbol) new SimpleSymbol("set-view-values").readResolve();
            sequenceTemplate[1] = SYM_SET_VIEW_VALUES;
            sequenceTemplate[2] = "set";
            setViewValuesRuleArray[2] = new SyntaxRule(sequencePattern, "",
                    "",
                    sequenceTemplate, 1);
            SET_VIEW_VALUES_RULES = new SyntaxRules(setViewValuesLiterals, setViewValuesRuleArray, 3);
            SYM_X_STRING_JOIN = (SimpleSymbol) new SimpleSymbol("x-string-join").readResolve();
            SYM_THREAD_SAFE_HTTP_CLIENT = (SimpleSymbol) new SimpleSymbol("thread-safe-http-client").readResolve();
            SYM_DRAWABLE_TO_BYTE_ARRAY = (SimpleSymbol) new SimpleSymbol("drawable->byte-array").readResolve();
            SYM_XML_TO_SXML = (SimpleSymbol) new SimpleSymbol("").readResolve();
            SYM_LAST_CDR = (SimpleSymbol) new SimpleSymbol("").readResolve();
            SYM_GET_ATTRIBUTES = (SimpleSymbol) new SimpleSymbol("get-attributes").readResolve();

            // aif
            Object[] aifLiterals = new Object[1];
            SYM_AIF = (SimpleSymbol) new SimpleSymbol("").readResolve();
            aifLiterals[0] = SYM_AIF;
            SyntaxRule[] aifRuleArray = new SyntaxRule[2];
            Object[] aifThenLiterals = new Object[0];
            SyntaxPattern aifThenPattern = new SyntaxPattern("", aifThenLiterals, 4);
            Object[] aifThenTemplate = {SYM_LET, SYM_BRANCH};
            aifRuleArray[0] = new SyntaxRule(aifThenPattern, "\u0001\u0001\u0001\u0001",
                    "", aifThenTemplate, 0);
            Object[] aifElseLiterals = new Object[0];
            SyntaxPattern aifElsePattern = new SyntaxPattern("", aifElseLiterals, 5);
            Object[] aifElseTemplate = {SYM_LET, SYM_BRANCH};
            aifRuleArray[1] = new SyntaxRule(aifElsePattern, "\u0001\u0001\u0001\u0001\u0001",
                    "", aifElseTemplate, 0);
            AIF_RULES = new SyntaxRules(aifLiterals, aifRuleArray, 5);
            SYM_SET_TITLE_BACKGROUND = (SimpleSymbol) new SimpleSymbol("setTitleBackground").readResolve();
            SYM_LOAD_DRAWABLE_FROM_URL = (SimpleSymbol) new SimpleSymbol("load-drawable-from-url").readResolve();

            // do-in-background templates
            Object[] executeLiterals = {PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(SYM_ASYNC_TASK_TYPE,
                    Pair.make(Pair.make(SYM_QUASIQUOTE,
                    Pair.make((SimpleSymbol) new SimpleSymbol("execute").readResolve(), LList.Empty)), LList.Empty)),
                    "src/common.scm", 1114121), SYM_ASYNC_TASK, (SimpleSymbol) new SimpleSymbol("apply").readResolve(), SYM_OBJECT_ARRAY_TYPE};
            EXECUTE_TEMPLATE = new SyntaxTemplate("\u0001\u0001\u0001\u0001\u0001\u0001",
                    "", executeLiterals, 0);
            Object[] bindingsTailLiterals = new Object[0];
            BINDINGS_TAIL_TEMPLATE = new SyntaxTemplate("\u0001\u0001\u0001\u0001\u0001\u0001", "", bindingsTailLiterals, 0);
            Object[] taskObjectTailLiterals = new Object[0];
            TASK_OBJECT_TAIL_TEMPLATE = new SyntaxTemplate("\u0001\u0001\u0001\u0001\u0001\u0001", "", taskObjectTailLiterals, 0);
            Object[] taskMethodsTailLiterals = new Object[0];
            TASK_METHODS_TAIL_TEMPLATE = new SyntaxTemplate("\u0001\u0001\u0001\u0001\u0001\u0001", "", taskMethodsTailLiterals, 0);
            Object[] progressBodyLiterals = new Object[0];
            PROGRESS_BODY_TEMPLATE = new SyntaxTemplate("\u0001\u0001\u0001\u0001\u0001\u0001", "", progressBodyLiterals, 0);
            Object[] progressParamsLiterals = {PairWithPosition.make(SYM_DOUBLE_COLON,
                    PairWithPosition.make(SYM_OBJECT_ARRAY_TYPE, LList.Empty, "src/common.scm", 1105965), "src/common.scm", 1105962)};
            PROGRESS_PARAMS_TEMPLATE = new SyntaxTemplate("\u0001\u0001\u0001\u0001\u0001\u0001", "", progressParamsLiterals, 0);
            SYM_ON_PROGRESS_UPDATE = (SimpleSymbol) new SimpleSymbol("onProgressUpdate").readResolve();
            Object[] backgroundBodyLiterals = {SYM_DOUBLE_COLON, (SimpleSymbol) new SimpleSymbol("<java.lang.Object>").readResolve()};
            BACKGROUND_BODY_TEMPLATE = new SyntaxTemplate("\u0001\u0001\u0001\u0001\u0001\u0001",
                    "", backgroundBodyLiterals, 0);
            Object[] backgroundParamsLiterals = {PairWithPosition.make(SYM_DOUBLE_COLON,
                    PairWithPosition.make(SYM_OBJECT_ARRAY_TYPE, LList.Empty, "src/common.scm", 1097771), "src/common.scm", 1097768)};
            BACKGROUND_PARAMS_TEMPLATE = new SyntaxTemplate("\u0001\u0001\u0001\u0001\u0001\u0001", "", backgroundParamsLiterals, 0);
            SYM_DO_IN_BACKGROUND_METHOD = (SimpleSymbol) new SimpleSymbol("doInBackground").readResolve();
            Object[] taskObjectLiterals = {PairWithPosition.make((SimpleSymbol) new SimpleSymbol("object").readResolve(),
                    PairWithPosition.make(PairWithPosition.make(SYM_ASYNC_TASK_TYPE, LList.Empty, "src/common.scm", 1093644),
                    LList.Empty, "src/common.scm", 1093644), "src/common.scm", 1093636)};
            TASK_OBJECT_TEMPLATE = new SyntaxTemplate("\u0001\u0001\u0001\u0001\u0001\u0001", "", taskObjectLiterals, 0);
            Object[] taskBindingLiterals = {PairWithPosition.make(SYM_ASYNC_TASK,
                    PairWithPosition.make(SYM_DOUBLE_COLON, PairWithPosition.make(SYM_ASYNC_TASK_TYPE, LList.Empty, "src/common.scm", 1089564),
                    "src/common.scm", 1089561), "src/common.scm", 1089549)};
            TASK_BINDING_TEMPLATE = new SyntaxTemplate("\u0001\u0001\u0001\u0001\u0001\u0001", "", taskBindingLiterals, 0);
            Object[] letStarLiterals = {PairWithPosition.make(SYM_LET_STAR, LList.Empty, "src/common.scm", 1089542)};
            LET_STAR_TEMPLATE = new SyntaxTemplate("\u0001\u0001\u0001\u0001\u0001\u0001", "", letStarLiterals, 0);
            Object[] doInBackgroundPatternLiterals = new Object[0];
            DO_IN_BACKGROUND_PATTERN = new SyntaxPattern("", doInBackgroundPatternLiterals, 6);
            SYM_DO_IN_BACKGROUND = (SimpleSymbol) new SimpleSymbol("do-in-background").readResolve();

            // define-simple-provider
            Object[] providerLiterals = {SYM_UNDERSCORE};
            SyntaxRule[] providerRuleArray = new SyntaxRule[1];
            Object[] providerPatternLiterals = new Object[0];
            SyntaxPattern providerPattern = new SyntaxPattern("",
                    providerPatternLiterals, 9);
            Object[] providerTemplate = new Object[71];
            providerTemplate[0] = SYM_DEFINE_SIMPLE_CLASS;
            providerTemplate[1] = PairWithPosition.make((SimpleSymbol) new SimpleSymbol("<android.content.ContentProvider>")
                    .readResolve(), LList.Empty, "src/common.scm", 765984);
            providerTemplate[2] = PairWithPosition.make(SYM_DB,
                    PairWithPosition.make(SYM_DOUBLE_COLON, PairWithPosition.make(SYM_SQLITE_DATABASE_TYPE, LList.Empty, "src/common.scm", 770063),
                    "src/common.scm", 770060), "src/common.scm", 770056);
            providerTemplate[3] = PairWithPosition.make((SimpleSymbol) new SimpleSymbol("getType").readResolve(),
                    PairWithPosition.make(PairWithPosition.make(SYM_URI,
                    PairWithPosition.make(SYM_DOUBLE_COLON, PairWithPosition.make(SYM_URI_TYPE, LList.Empty, "src/common.scm", 774170),
                    "src/common.scm", 774167), "src/common.scm", 774162), LList.Empty, "src/common.scm", 774162),
                    "src/common.scm", 774153);
            providerTemplate[4] = SYM_DOUBLE_COLON;
            providerTemplate[5] = SYM_STRING_TYPE;
            providerTemplate[6] = SYM_LET;
            providerTemplate[7] = SYM_MATCH;
            providerTemplate[8] = PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(SYM_STAR, Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_MATCH, LList.Empty)), LList.Empty)),
                    "src/common.scm", 778256);
            providerTemplate[9] = PairWithPosition.make(SYM_URI, LList.Empty, "src/common.scm", 778276);
            providerTemplate[10] = SYM_COND;
            providerTemplate[11] = (SimpleSymbol) new SimpleSymbol("=").readResolve();
            providerTemplate[12] = PairWithPosition.make(PairWithPosition.make(SYM_ELSE,
                    PairWithPosition.make(PairWithPosition.make(SYM_LOG,
                    PairWithPosition.make(SYM_APP_NAME,
                    PairWithPosition.make("Unknown uri ~a",
                    PairWithPosition.make(SYM_URI, LList.Empty, "src/common.scm", 798757), "src/common.scm", 798740),
                    "src/common.scm", 798729), "src/common.scm", 798724), LList.Empty, "src/common.scm", 798724),
                    "src/common.scm", 794627), LList.Empty, "src/common.scm", 794627);
            providerTemplate[13] = PairWithPosition.make(SYM_ON_CREATE, LList.Empty, "src/common.scm", 802825);
            providerTemplate[14] = (SimpleSymbol) new SimpleSymbol("bool").readResolve();
            providerTemplate[15] = SYM_LET_STAR;
            providerTemplate[16] = SYM_DB_HELPER;
            providerTemplate[17] = PairWithPosition.make(PairWithPosition.make(PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(SYM_STAR, Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_GET_CONTEXT, LList.Empty)), LList.Empty)),
                    "src/common.scm", 806950),
                    PairWithPosition.make(PairWithPosition.make(SYM_THIS, LList.Empty, "src/common.scm", 806963),
                    LList.Empty, "src/common.scm", 806963), "src/common.scm", 806949), LList.Empty, "src/common.scm",
                    806949);
            providerTemplate[18] = PairWithPosition.make(PairWithPosition.make(SYM_SET_BANG,
                    PairWithPosition.make(PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(PairWithPosition.make(SYM_THIS, LList.Empty, "src/common.scm", 811018),
                    Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_DB, LList.Empty)), LList.Empty)), "src/common.scm", 811018),
                    PairWithPosition.make(PairWithPosition.make(PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(SYM_DB_HELPER,
                    Pair.make(Pair.make(SYM_QUASIQUOTE,
                    Pair.make((SimpleSymbol) new SimpleSymbol("getWritableDatabase").readResolve(), LList.Empty)),
                    LList.Empty)), "src/common.scm", 811029), LList.Empty, "src/common.scm", 811028), LList.Empty,
                    "src/common.scm", 811028), "src/common.scm", 811018), "src/common.scm", 811012),
                    PairWithPosition.make(PairWithPosition.make(SYM_COMPARE,
                    PairWithPosition.make(PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(PairWithPosition.make(SYM_THIS, LList.Empty, "src/common.scm", 815113),
                    Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_DB, LList.Empty)), LList.Empty)), "src/common.scm", 815113),
                    PairWithPosition.make(null, LList.Empty, "src/common.scm", 815123), "src/common.scm", 815113),
                    "src/common.scm", 815108), LList.Empty, "src/common.scm", 815108), "src/common.scm", 811012);
            providerTemplate[19] = PairWithPosition.make(SYM_QUERY,
                    PairWithPosition.make(PairWithPosition.make(SYM_URI,
                    PairWithPosition.make(SYM_DOUBLE_COLON, PairWithPosition.make(SYM_URI_TYPE, LList.Empty, "src/common.scm", 819224),
                    "src/common.scm", 819221), "src/common.scm", 819216),
                    PairWithPosition.make(PairWithPosition.make(SYM_PROJECTION,
                    PairWithPosition.make(SYM_DOUBLE_COLON, PairWithPosition.make(SYM_STRING_ARRAY_TYPE, LList.Empty, "src/common.scm", 819258),
                    "src/common.scm", 819255), "src/common.scm", 819243),
                    PairWithPosition.make(PairWithPosition.make(SYM_SELECTION,
                    PairWithPosition.make(SYM_DOUBLE_COLON, PairWithPosition.make(SYM_STRING_TYPE, LList.Empty, "src/common.scm", 819284),
                    "src/common.scm", 819281), "src/common.scm", 819270),
                    PairWithPosition.make(PairWithPosition.make(SYM_SELECTION_ARGS,
                    PairWithPosition.make(SYM_DOUBLE_COLON, PairWithPosition.make(SYM_STRING_ARRAY_TYPE, LList.Empty, "src/common.scm", 819313),
                    "src/common.scm", 819310), "src/common.scm", 819294),
                    PairWithPosition.make(PairWithPosition.make(SYM_SORT_ORDER,
                    PairWithPosition.make(SYM_DOUBLE_COLON, PairWithPosition.make(SYM_STRING_TYPE, LList.Empty, "src/common.scm", 819340),
                    "src/common.scm", 819337), "src/common.scm", 819325), LList.Empty, "src/common.scm", 819325),
                    "src/common.scm", 819294), "src/common.scm", 819270), "src/common.scm", 819243), "src/common.scm",
                    819216), "src/common.scm", 819209);
            providerTemplate[20] = (SimpleSymbol) new SimpleSymbol("<Cursor>").readResolve();
            providerTemplate[21] = PairWithPosition.make(PairWithPosition.make(SYM_SQL_BUILDER,
                    PairWithPosition.make(PairWithPosition.make((SimpleSymbol) new SimpleSymbol("<android.database.sqlite.SQLiteQueryBuilder>")
                    .readResolve(), LList.Empty, "src/common.scm", 823317), LList.Empty, "src/common.scm", 823317),
                    "src/common.scm", 823304), LList.Empty, "src/common.scm", 823303);
            providerTemplate[22] = PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(SYM_STAR, Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_MATCH, LList.Empty)), LList.Empty)),
                    "src/common.scm", 835594);
            providerTemplate[23] = PairWithPosition.make(SYM_URI, LList.Empty, "src/common.scm", 835614);
            providerTemplate[24] = SYM_BRANCH;
            providerTemplate[25] = PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(SYM_SQL_BUILDER,
                    Pair.make(Pair.make(SYM_QUASIQUOTE,
                    Pair.make((SimpleSymbol) new SimpleSymbol("appendWhere").readResolve(), LList.Empty)), LList.Empty)),
                    "src/common.scm", 843780);
            providerTemplate[26] = SYM_FORMAT;
            providerTemplate[27] = "";
            providerTemplate[28] = PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(PairWithPosition.make(PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(SYM_URI, Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_GET_PATH_SEGMENTS, LList.Empty)), LList.Empty)),
                    "src/common.scm", 843825), LList.Empty, "src/common.scm", 843824),
                    Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_GET, LList.Empty)), LList.Empty)), "src/common.scm", 843824);
            providerTemplate[29] = PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(SYM_SQL_BUILDER,
                    Pair.make(Pair.make(SYM_QUASIQUOTE,
                    Pair.make((SimpleSymbol) new SimpleSymbol("setTables").readResolve(), LList.Empty)), LList.Empty)),
                    "src/common.scm", 847879);
            providerTemplate[30] = PairWithPosition.make((SimpleSymbol) new SimpleSymbol("").readResolve(),
                    PairWithPosition.make(PairWithPosition.make(SYM_COMPARE,
                    PairWithPosition.make(null, PairWithPosition.make(SYM_SORT_ORDER, LList.Empty, "src/common.scm", 851994),
                    "src/common.scm", 851987), "src/common.scm", 851982),
                    PairWithPosition.make(PairWithPosition.make(SYM_STRING_EQ,
                    PairWithPosition.make("", PairWithPosition.make(SYM_SORT_ORDER, LList.Empty, "src/common.scm", 856084),
                    "src/common.scm", 856081), "src/common.scm", 856071), LList.Empty, "src/common.scm", 856071),
                    "src/common.scm", 851982), "src/common.scm", 851978);
            providerTemplate[31] = SYM_SET_BANG;
            providerTemplate[32] = SYM_SORT_ORDER;
            providerTemplate[33] = PairWithPosition.make(PairWithPosition.make(SYM_LET,
                    PairWithPosition.make(PairWithPosition.make(PairWithPosition.make(SYM_CURSOR,
                    PairWithPosition.make(PairWithPosition.make(PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(SYM_SQL_BUILDER, Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_QUERY, LList.Empty)), LList.Empty)),
                    "src/common.scm", 864272),
                    PairWithPosition.make(PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(PairWithPosition.make(SYM_THIS, LList.Empty, "src/common.scm", 864290),
                    Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_DB, LList.Empty)), LList.Empty)), "src/common.scm", 864290),
                    PairWithPosition.make(SYM_PROJECTION,
                    PairWithPosition.make(SYM_SELECTION,
                    PairWithPosition.make(SYM_SELECTION_ARGS,
                    PairWithPosition.make(null,
                    PairWithPosition.make(null, PairWithPosition.make(SYM_SORT_ORDER, LList.Empty, "src/common.scm", 864350),
                    "src/common.scm", 864343), "src/common.scm", 864336), "src/common.scm", 864321), "src/common.scm",
                    864311), "src/common.scm", 864300), "src/common.scm", 864290), "src/common.scm", 864271),
                    LList.Empty, "src/common.scm", 864271), "src/common.scm", 864268), LList.Empty, "src/common.scm",
                    864267),
                    PairWithPosition.make(PairWithPosition.make(PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(SYM_CURSOR,
                    Pair.make(Pair.make(SYM_QUASIQUOTE,
                    Pair.make((SimpleSymbol) new SimpleSymbol("setNotificationUri").readResolve(), LList.Empty)),
                    LList.Empty)), "src/common.scm", 868361),
                    PairWithPosition.make(PairWithPosition.make(PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(PairWithPosition.make(PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(PairWithPosition.make(SYM_THIS, LList.Empty, "src/common.scm", 868384),
                    Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_GET_CONTEXT, LList.Empty)), LList.Empty)), "src/common.scm", 868384),
                    LList.Empty, "src/common.scm", 868383),
                    Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_GET_CONTENT_RESOLVER, LList.Empty)), LList.Empty)), "src/common.scm", 868383),
                    LList.Empty, "src/common.scm", 868382),
                    PairWithPosition.make(SYM_URI, LList.Empty, "src/common.scm", 868423), "src/common.scm", 868382),
                    "src/common.scm", 868360), PairWithPosition.make(SYM_CURSOR, LList.Empty, "src/common.scm", 872456),
                    "src/common.scm", 868360), "src/common.scm", 864267), "src/common.scm", 864262), LList.Empty,
                    "src/common.scm", 864262);
            providerTemplate[34] = PairWithPosition.make(PairWithPosition.make(SYM_ELSE,
                    PairWithPosition.make(PairWithPosition.make(SYM_LOG,
                    PairWithPosition.make(SYM_APP_NAME,
                    PairWithPosition.make("Unknown uri ~a",
                    PairWithPosition.make(SYM_URI, LList.Empty, "src/common.scm", 884775), "src/common.scm", 884758),
                    "src/common.scm", 884747), "src/common.scm", 884742), LList.Empty, "src/common.scm", 884742),
                    "src/common.scm", 880645), LList.Empty, "src/common.scm", 880645);
            providerTemplate[35] = PairWithPosition.make(SYM_INSERT,
                    PairWithPosition.make(PairWithPosition.make(SYM_URI,
                    PairWithPosition.make(SYM_DOUBLE_COLON, PairWithPosition.make(SYM_URI_TYPE, LList.Empty, "src/common.scm", 888857),
                    "src/common.scm", 888854), "src/common.scm", 888849),
                    PairWithPosition.make(PairWithPosition.make(SYM_VALUES,
                    PairWithPosition.make(SYM_DOUBLE_COLON, PairWithPosition.make(SYM_CONTENT_VALUES_TYPE, LList.Empty, "src/common.scm", 888887),
                    "src/common.scm", 888884), "src/common.scm", 888876), LList.Empty, "src/common.scm", 888876),
                    "src/common.scm", 888849), "src/common.scm", 888841);
            providerTemplate[36] = SYM_URI_TYPE;
            providerTemplate[37] = PairWithPosition.make(PairWithPosition.make(SYM_DB,
                    PairWithPosition.make(PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(PairWithPosition.make(SYM_THIS, LList.Empty, "src/common.scm", 892940),
                    Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_DB, LList.Empty)), LList.Empty)), "src/common.scm", 892940),
                    LList.Empty, "src/common.scm", 892940), "src/common.scm", 892936), LList.Empty, "src/common.scm",
                    892935);
            providerTemplate[38] = PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(SYM_STAR, Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_MATCH, LList.Empty)), LList.Empty)),
                    "src/common.scm", 901130);
            providerTemplate[39] = PairWithPosition.make(SYM_URI, LList.Empty, "src/common.scm", 901150);
            providerTemplate[40] = SYM_ROW_ID;
            providerTemplate[41] = (SimpleSymbol) new SimpleSymbol("long").readResolve();
            providerTemplate[42] = PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(SYM_DB, Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_INSERT, LList.Empty)), LList.Empty)),
                    "src/common.scm", 905245);
            providerTemplate[43] = PairWithPosition.make("", PairWithPosition.make(SYM_VALUES, LList.Empty, "src/common.scm", 905273),
                    "src/common.scm", 905270);
            SimpleSymbol greaterThan = (SimpleSymbol) new SimpleSymbol(">").readResolve();
            ZERO = IntNum.make(0);
            providerTemplate[44] = PairWithPosition.make(PairWithPosition.make(SYM_BRANCH,
                    PairWithPosition.make(PairWithPosition.make(greaterThan,
                    PairWithPosition.make(SYM_ROW_ID, PairWithPosition.make(ZERO, LList.Empty, "src/common.scm", 909334),
                    "src/common.scm", 909327), "src/common.scm", 909324),
                    PairWithPosition.make(PairWithPosition.make(SYM_LET,
                    PairWithPosition.make(PairWithPosition.make(PairWithPosition.make(SYM_NEW_URI,
                    PairWithPosition.make(SYM_DOUBLE_COLON,
                    PairWithPosition.make(SYM_URI_TYPE,
                    PairWithPosition.make(PairWithPosition.make(PairWithPosition.make(SYM_LOOKUP,
                    Pair.make((SimpleSymbol) new SimpleSymbol("<ContentUris>").readResolve(),
                    Pair.make(Pair.make(SYM_QUASIQUOTE,
                    Pair.make((SimpleSymbol) new SimpleSymbol("withAppendedId").readResolve(), LList.Empty)),
                    LList.Empty)), "src/common.scm", 913450),
                    PairWithPosition.make(SYM_URI, PairWithPosition.make(SYM_ROW_ID, LList.Empty, "src/common.scm", 913483),
                    "src/common.scm", 913479), "src/common.scm", 913449), LList.Empty, "src/common.scm", 913449),
                    "src/common.scm", 913431), "src/common.scm", 913428), "src/common.scm", 913419), LList.Empty,
                    "src/common.scm", 913418),
                    PairWithPosition.make(PairWithPosition.make(PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(PairWithPosition.make(PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(PairWithPosition.make(PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(PairWithPosition.make(SYM_THIS, LList.Empty, "src/common.scm", 917514),
                    Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_GET_CONTEXT, LList.Empty)), LList.Empty)), "src/common.scm", 917514),
                    LList.Empty, "src/common.scm", 917513),
                    Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_GET_CONTENT_RESOLVER, LList.Empty)), LList.Empty)), "src/common.scm", 917513),
                    LList.Empty, "src/common.scm", 917512),
                    Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_NOTIFY_CHANGE, LList.Empty)), LList.Empty)), "src/common.scm", 917512),
                    PairWithPosition.make(SYM_NEW_URI, PairWithPosition.make(null, LList.Empty, "src/common.scm", 917574),
                    "src/common.scm", 917566), "src/common.scm", 917511),
                    PairWithPosition.make(SYM_NEW_URI, LList.Empty, "src/common.scm", 921607), "src/common.scm", 917511),
                    "src/common.scm", 913418), "src/common.scm", 913413),
                    PairWithPosition.make(null, LList.Empty, "src/common.scm", 929797), "src/common.scm", 913413),
                    "src/common.scm", 909324), "src/common.scm", 909320), LList.Empty, "src/common.scm", 909320);
            providerTemplate[45] = PairWithPosition.make(PairWithPosition.make(SYM_ELSE,
                    PairWithPosition.make(PairWithPosition.make(SYM_LOG,
                    PairWithPosition.make(SYM_APP_NAME,
                    PairWithPosition.make("Unknown uri ~a",
                    PairWithPosition.make(SYM_URI, LList.Empty, "src/common.scm", 946215), "src/common.scm", 946198),
                    "src/common.scm", 946187), "src/common.scm", 946182), LList.Empty, "src/common.scm", 946182),
                    "src/common.scm", 942085), LList.Empty, "src/common.scm", 942085);
            providerTemplate[46] = PairWithPosition.make(SYM_DELETE,
                    PairWithPosition.make(PairWithPosition.make(SYM_URI,
                    PairWithPosition.make(SYM_DOUBLE_COLON, PairWithPosition.make(SYM_URI_TYPE, LList.Empty, "src/common.scm", 954393),
                    "src/common.scm", 954390), "src/common.scm", 954385),
                    PairWithPosition.make(PairWithPosition.make(SYM_WHERE,
                    PairWithPosition.make(SYM_DOUBLE_COLON, PairWithPosition.make(SYM_STRING_TYPE, LList.Empty, "src/common.scm", 954422),
                    "src/common.scm", 954419), "src/common.scm", 954412),
                    PairWithPosition.make(PairWithPosition.make(SYM_WHERE_ARGS,
                    PairWithPosition.make(SYM_DOUBLE_COLON, PairWithPosition.make(SYM_STRING_ARRAY_TYPE, LList.Empty, "src/common.scm", 954447),
                    "src/common.scm", 954444), "src/common.scm", 954432), LList.Empty, "src/common.scm", 954432),
                    "src/common.scm", 954412), "src/common.scm", 954385), "src/common.scm", 954377);
            providerTemplate[47] = SYM_INT;
            providerTemplate[48] = PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(SYM_STAR, Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_MATCH, LList.Empty)), LList.Empty)),
                    "src/common.scm", 962575);
            providerTemplate[49] = PairWithPosition.make(SYM_URI, LList.Empty, "src/common.scm", 962595);
            providerTemplate[50] = PairWithPosition.make(PairWithPosition.make(SYM_COUNT,
                    PairWithPosition.make(ZERO, LList.Empty, "src/common.scm", 966680), "src/common.scm", 966673),
                    PairWithPosition.make(PairWithPosition.make(SYM_DB,
                    PairWithPosition.make(PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(PairWithPosition.make(SYM_THIS, LList.Empty, "src/common.scm", 970759),
                    Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_DB, LList.Empty)), LList.Empty)), "src/common.scm", 970759),
                    LList.Empty, "src/common.scm", 970759), "src/common.scm", 970755), LList.Empty, "src/common.scm",
                    970755), "src/common.scm", 966672);
            providerTemplate[51] = SYM_SEGMENT_ID;
            providerTemplate[52] = PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(PairWithPosition.make(PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(SYM_URI, Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_GET_PATH_SEGMENTS, LList.Empty)), LList.Empty)),
                    "src/common.scm", 978978), LList.Empty, "src/common.scm", 978977),
                    Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_GET, LList.Empty)), LList.Empty)), "src/common.scm", 978977);
            providerTemplate[53] = SYM_COUNT;
            providerTemplate[54] = PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(SYM_DB, Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_DELETE, LList.Empty)), LList.Empty)),
                    "src/common.scm", 983065);
            providerTemplate[55] = PairWithPosition.make(PairWithPosition.make(SYM_FORMAT,
                    PairWithPosition.make("",
                    PairWithPosition.make(SYM_SEGMENT_ID,
                    PairWithPosition.make(PairWithPosition.make(SYM_BRANCH,
                    PairWithPosition.make(PairWithPosition.make(SYM_NOT,
                    PairWithPosition.make(PairWithPosition.make(SYM_STRING_EQ,
                    PairWithPosition.make("", PairWithPosition.make(SYM_WHERE, LList.Empty, "src/common.scm", 983136),
                    "src/common.scm", 983133), "src/common.scm", 983123), LList.Empty, "src/common.scm", 983123),
                    "src/common.scm", 983118),
                    PairWithPosition.make(PairWithPosition.make(SYM_FORMAT,
                    PairWithPosition.make(" and (~a)",
                    PairWithPosition.make(SYM_WHERE, LList.Empty, "src/common.scm", 983164), "src/common.scm", 983152),
                    "src/common.scm", 983144), PairWithPosition.make("", LList.Empty, "src/common.scm", 983171),
                    "src/common.scm", 983144), "src/common.scm", 983118), "src/common.scm", 983114), LList.Empty,
                    "src/common.scm", 983114), "src/common.scm", 983111), "src/common.scm", 983098), "src/common.scm",
                    983090), PairWithPosition.make(SYM_WHERE_ARGS, LList.Empty, "src/common.scm", 983177), "src/common.scm",
                    983090);
            providerTemplate[56] = PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(SYM_DB, Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_DELETE, LList.Empty)), LList.Empty)),
                    "src/common.scm", 987159);
            providerTemplate[57] = PairWithPosition.make(SYM_WHERE,
                    PairWithPosition.make(SYM_WHERE_ARGS, LList.Empty, "src/common.scm", 987190), "src/common.scm", 987184);
            providerTemplate[58] = PairWithPosition.make(PairWithPosition.make(PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(PairWithPosition.make(PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(PairWithPosition.make(PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(SYM_STAR, Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_GET_CONTEXT, LList.Empty)), LList.Empty)),
                    "src/common.scm", 991248),
                    PairWithPosition.make(PairWithPosition.make(SYM_THIS, LList.Empty, "src/common.scm", 991261),
                    LList.Empty, "src/common.scm", 991261), "src/common.scm", 991247),
                    Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_GET_CONTENT_RESOLVER, LList.Empty)), LList.Empty)), "src/common.scm", 991247),
                    LList.Empty, "src/common.scm", 991246),
                    Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_NOTIFY_CHANGE, LList.Empty)), LList.Empty)), "src/common.scm", 991246),
                    PairWithPosition.make(SYM_URI, PairWithPosition.make(null, LList.Empty, "src/common.scm", 991306),
                    "src/common.scm", 991302), "src/common.scm", 991245),
                    PairWithPosition.make(SYM_COUNT, LList.Empty, "src/common.scm", 995341), "src/common.scm", 991245);
            providerTemplate[59] = PairWithPosition.make(PairWithPosition.make(SYM_ELSE,
                    PairWithPosition.make(PairWithPosition.make(SYM_LOG,
                    PairWithPosition.make(SYM_APP_NAME,
                    PairWithPosition.make("unknown uri ~a",
                    PairWithPosition.make(SYM_URI, LList.Empty, "src/common.scm", 1007660), "src/common.scm", 1007643),
                    "src/common.scm", 1007632), "src/common.scm", 1007627), LList.Empty, "src/common.scm", 1007627),
                    "src/common.scm", 1003530), LList.Empty, "src/common.scm", 1003530);
            providerTemplate[60] = PairWithPosition.make(SYM_UPDATE,
                    PairWithPosition.make(PairWithPosition.make(SYM_URI,
                    PairWithPosition.make(SYM_DOUBLE_COLON, PairWithPosition.make(SYM_URI_TYPE, LList.Empty, "src/common.scm", 1011737),
                    "src/common.scm", 1011734), "src/common.scm", 1011729),
                    PairWithPosition.make(PairWithPosition.make(SYM_VALUES,
                    PairWithPosition.make(SYM_DOUBLE_COLON, PairWithPosition.make(SYM_CONTENT_VALUES_TYPE, LList.Empty, "src/common.scm", 1011767),
                    "src/common.scm", 1011764), "src/common.scm", 1011756),
                    PairWithPosition.make(PairWithPosition.make(SYM_WHERE,
                    PairWithPosition.make(SYM_DOUBLE_COLON, PairWithPosition.make(SYM_STRING_TYPE, LList.Empty, "src/common.scm", 1011810),
                    "src/common.scm", 1011807), "src/common.scm", 1011800),
                    PairWithPosition.make(PairWithPosition.make(SYM_WHERE_ARGS,
                    PairWithPosition.make(SYM_DOUBLE_COLON, PairWithPosition.make(SYM_STRING_ARRAY_TYPE, LList.Empty, "src/common.scm", 1011835),
                    "src/common.scm", 1011832), "src/common.scm", 1011820), LList.Empty, "src/common.scm", 1011820),
                    "src/common.scm", 1011800), "src/common.scm", 1011756), "src/common.scm", 1011729),
                    "src/common.scm", 1011721);
            providerTemplate[61] = PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(SYM_STAR, Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_MATCH, LList.Empty)), LList.Empty)),
                    "src/common.scm", 1019919);
            providerTemplate[62] = PairWithPosition.make(SYM_URI, LList.Empty, "src/common.scm", 1019939);
            providerTemplate[63] = PairWithPosition.make(PairWithPosition.make(SYM_COUNT,
                    PairWithPosition.make(ZERO, LList.Empty, "src/common.scm", 1024024), "src/common.scm", 1024017),
                    PairWithPosition.make(PairWithPosition.make(SYM_DB,
                    PairWithPosition.make(PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(PairWithPosition.make(SYM_THIS, LList.Empty, "src/common.scm", 1028103),
                    Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_DB, LList.Empty)), LList.Empty)), "src/common.scm", 1028103),
                    LList.Empty, "src/common.scm", 1028103), "src/common.scm", 1028099), LList.Empty, "src/common.scm",
                    1028099), "src/common.scm", 1024016);
            providerTemplate[64] = PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(PairWithPosition.make(PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(SYM_URI, Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_GET_PATH_SEGMENTS, LList.Empty)), LList.Empty)),
                    "src/common.scm", 1036322), LList.Empty, "src/common.scm", 1036321),
                    Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_GET, LList.Empty)), LList.Empty)), "src/common.scm",
                    1036321);
            providerTemplate[65] = PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(SYM_DB, Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_UPDATE, LList.Empty)), LList.Empty)),
                    "src/common.scm", 1040402);
            providerTemplate[66] = PairWithPosition.make(SYM_VALUES,
                    PairWithPosition.make(PairWithPosition.make(SYM_FORMAT,
                    PairWithPosition.make("",
                    PairWithPosition.make(SYM_SEGMENT_ID,
                    PairWithPosition.make(PairWithPosition.make(SYM_BRANCH,
                    PairWithPosition.make(PairWithPosition.make(SYM_NOT,
                    PairWithPosition.make(PairWithPosition.make(SYM_STRING_EQ,
                    PairWithPosition.make("", PairWithPosition.make(SYM_WHERE, LList.Empty, "src/common.scm", 1040480),
                    "src/common.scm", 1040477), "src/common.scm", 1040467), LList.Empty, "src/common.scm", 1040467),
                    "src/common.scm", 1040462),
                    PairWithPosition.make(PairWithPosition.make(SYM_FORMAT,
                    PairWithPosition.make(" and (~a)",
                    PairWithPosition.make(SYM_WHERE, LList.Empty, "src/common.scm", 1040508), "src/common.scm", 1040496),
                    "src/common.scm", 1040488), PairWithPosition.make("", LList.Empty, "src/common.scm", 1040515),
                    "src/common.scm", 1040488), "src/common.scm", 1040462), "src/common.scm", 1040458), LList.Empty,
                    "src/common.scm", 1040458), "src/common.scm", 1040455), "src/common.scm", 1040442),
                    "src/common.scm", 1040434), PairWithPosition.make(SYM_WHERE_ARGS, LList.Empty, "src/common.scm", 1040521),
                    "src/common.scm", 1040434), "src/common.scm", 1040427);
            providerTemplate[67] = PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(SYM_DB, Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_UPDATE, LList.Empty)), LList.Empty)),
                    "src/common.scm", 1044503);
            providerTemplate[68] = PairWithPosition.make(SYM_VALUES,
                    PairWithPosition.make(SYM_WHERE, PairWithPosition.make(SYM_WHERE_ARGS, LList.Empty, "src/common.scm", 1044541),
                    "src/common.scm", 1044535), "src/common.scm", 1044528);
            providerTemplate[69] = PairWithPosition.make(PairWithPosition.make(PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(PairWithPosition.make(PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(PairWithPosition.make(PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(PairWithPosition.make(SYM_THIS, LList.Empty, "src/common.scm", 1048592),
                    Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_GET_CONTEXT, LList.Empty)), LList.Empty)), "src/common.scm",
                    1048592), LList.Empty, "src/common.scm", 1048591),
                    Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_GET_CONTENT_RESOLVER, LList.Empty)), LList.Empty)), "src/common.scm",
                    1048591), LList.Empty, "src/common.scm", 1048590),
                    Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_NOTIFY_CHANGE, LList.Empty)), LList.Empty)), "src/common.scm",
                    1048590),
                    PairWithPosition.make(SYM_URI, PairWithPosition.make(null, LList.Empty, "src/common.scm", 1048648),
                    "src/common.scm", 1048644), "src/common.scm", 1048589),
                    PairWithPosition.make(SYM_COUNT, LList.Empty, "src/common.scm", 1052685), "src/common.scm", 1048589);
            providerTemplate[70] = PairWithPosition.make(PairWithPosition.make(SYM_ELSE,
                    PairWithPosition.make(PairWithPosition.make(SYM_LOG,
                    PairWithPosition.make(SYM_APP_NAME,
                    PairWithPosition.make("unknown uri ~a",
                    PairWithPosition.make(SYM_URI, LList.Empty, "src/common.scm", 1065004), "src/common.scm", 1064987),
                    "src/common.scm", 1064976), "src/common.scm", 1064971), LList.Empty, "src/common.scm", 1064971),
                    "src/common.scm", 1060874), LList.Empty, "src/common.scm", 1060874);
            providerRuleArray[0] = new SyntaxRule(providerPattern, "",
                    "",
                    providerTemplate, 1);
            PROVIDER_RULES = new SyntaxRules(providerLiterals, providerRuleArray, 9);
            SYM_DEFINE_SIMPLE_PROVIDER = (SimpleSymbol) new SimpleSymbol("define-simple-provider").readResolve();

            // define-simple-database-helper
            Object[] helperLiterals = {SYM_UNDERSCORE};
            SyntaxRule[] helperRuleArray = new SyntaxRule[1];
            Object[] helperPatternLiterals = new Object[0];
            SyntaxPattern helperPattern = new SyntaxPattern("",
                    helperPatternLiterals, 5);
            Object[] helperTemplate = new Object[21];
            helperTemplate[0] = SYM_DEFINE_SIMPLE_CLASS;
            helperTemplate[1] = PairWithPosition.make(SYM_SQLITE_OPEN_HELPER_TYPE, LList.Empty, "src/common.scm", 667680);
            helperTemplate[2] = PairWithPosition.make(SYM_INIT,
                    PairWithPosition.make(PairWithPosition.make(SYM_CONTEXT,
                    PairWithPosition.make(SYM_DOUBLE_COLON,
                    PairWithPosition.make((SimpleSymbol) new SimpleSymbol("<Context>").readResolve(), LList.Empty,
                    "src/common.scm", 671773), "src/common.scm", 671770), "src/common.scm", 671761), LList.Empty,
                    "src/common.scm", 671761), "src/common.scm", 671753);
            helperTemplate[3] = (SimpleSymbol) new SimpleSymbol("invoke-special").readResolve();
            helperTemplate[4] = SYM_SQLITE_OPEN_HELPER_TYPE;
            helperTemplate[5] = PairWithPosition.make(SYM_THIS, LList.Empty, "src/common.scm", 675901);
            helperTemplate[6] = PairWithPosition.make((SimpleSymbol) new SimpleSymbol("quote").readResolve(),
                    PairWithPosition.make(SYM_INIT, LList.Empty, "src/common.scm", 675909), "src/common.scm", 675909);
            helperTemplate[7] = SYM_CONTEXT;
            helperTemplate[9] = PairWithPosition.make(SYM_ON_CREATE,
                    PairWithPosition.make(PairWithPosition.make(SYM_DB,
                    PairWithPosition.make(SYM_DOUBLE_COLON, PairWithPosition.make(SYM_SQLITE_DATABASE_TYPE, LList.Empty, "src/common.scm", 679962),
                    "src/common.scm", 679959), "src/common.scm", 679955), LList.Empty, "src/common.scm", 679955),
                    "src/common.scm", 679945);
            helperTemplate[10] = SYM_DOUBLE_COLON;
            helperTemplate[11] = (SimpleSymbol) new SimpleSymbol("void").readResolve();
            helperTemplate[12] = (SimpleSymbol) new SimpleSymbol("for-each").readResolve();
            helperTemplate[13] = PairWithPosition.make(SYM_LAMBDA,
                    PairWithPosition.make(PairWithPosition.make(SYM_SQL, LList.Empty, "src/common.scm", 684052),
                    PairWithPosition.make(PairWithPosition.make(PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(SYM_DB, Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_EXEC_SQL, LList.Empty)), LList.Empty)),
                    "src/common.scm", 688136), PairWithPosition.make(SYM_SQL, LList.Empty, "src/common.scm", 688147),
                    "src/common.scm", 688135), LList.Empty, "src/common.scm", 688135), "src/common.scm", 684052),
                    "src/common.scm", 684044);
            helperTemplate[14] = (SimpleSymbol) new SimpleSymbol("list").readResolve();
            helperTemplate[15] = PairWithPosition.make((SimpleSymbol) new SimpleSymbol("onUpgrade").readResolve(),
                    PairWithPosition.make(PairWithPosition.make(SYM_DB,
                    PairWithPosition.make(SYM_DOUBLE_COLON, PairWithPosition.make(SYM_SQLITE_DATABASE_TYPE, LList.Empty, "src/common.scm", 696347),
                    "src/common.scm", 696344), "src/common.scm", 696340),
                    PairWithPosition.make(PairWithPosition.make((SimpleSymbol) new SimpleSymbol("old-version")
                    .readResolve(),
                    PairWithPosition.make(SYM_DOUBLE_COLON, PairWithPosition.make(SYM_INT, LList.Empty, "src/common.scm", 696405),
                    "src/common.scm", 696402), "src/common.scm", 696389),
                    PairWithPosition.make(PairWithPosition.make((SimpleSymbol) new SimpleSymbol("new-version")
                    .readResolve(),
                    PairWithPosition.make(SYM_DOUBLE_COLON, PairWithPosition.make(SYM_INT, LList.Empty, "src/common.scm", 696426),
                    "src/common.scm", 696423), "src/common.scm", 696410), LList.Empty, "src/common.scm", 696410),
                    "src/common.scm", 696389), "src/common.scm", 696340), "src/common.scm", 696329);
            helperTemplate[16] = SYM_LAMBDA;
            helperTemplate[17] = PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(SYM_DB, Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_EXEC_SQL, LList.Empty)), LList.Empty)),
                    "src/common.scm", 704520);
            helperTemplate[18] = SYM_FORMAT;
            helperTemplate[19] = "drop table if exists ~a";
            helperTemplate[20] = PairWithPosition.make(PairWithPosition.make(PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(SYM_STAR, Pair.make(Pair.make(SYM_QUASIQUOTE, Pair.make(SYM_ON_CREATE, LList.Empty)), LList.Empty)),
                    "src/common.scm", 712707),
                    PairWithPosition.make(PairWithPosition.make(SYM_THIS, LList.Empty, "src/common.scm", 712718),
                    PairWithPosition.make(SYM_DB, LList.Empty, "src/common.scm", 712725), "src/common.scm", 712718),
                    "src/common.scm", 712706), LList.Empty, "src/common.scm", 712706);
            helperRuleArray[0] = new SyntaxRule(helperPattern, "",
                    "",
                    helperTemplate, 1);
            DATABASE_HELPER_RULES = new SyntaxRules(helperLiterals, helperRuleArray, 5);
            SYM_DEFINE_SIMPLE_DATABASE_HELPER = (SimpleSymbol) new SimpleSymbol("define-simple-database-helper").readResolve();

            // define-uri-matcher
            Object[] matcherLiterals = {SYM_UNDERSCORE};
            SyntaxRule[] matcherRuleArray = new SyntaxRule[5];
            Object[] innerDoneLiterals = {"inner"};
            SyntaxPattern innerDonePattern = new SyntaxPattern("", innerDoneLiterals, 2);
            Object[] innerDoneTemplate = new Object[0];
            matcherRuleArray[0] = new SyntaxRule(innerDonePattern, "\u0001\u0001", "", innerDoneTemplate, 0);
            Object[] innerAddLiterals = {"inner"};
            SyntaxPattern innerAddPattern = new SyntaxPattern("",
                    innerAddLiterals, 5);
            Object[] innerAddTemplate = new Object[4];
            innerAddTemplate[0] = SYM_BEGIN;
            innerAddTemplate[1] = PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(SYM_STAR,
                    Pair.make(Pair.make(SYM_QUASIQUOTE,
                    Pair.make((SimpleSymbol) new SimpleSymbol("addURI").readResolve(), LList.Empty)), LList.Empty)),
                    "src/common.scm", 589838);
            SYM_DEFINE_URI_MATCHER = (SimpleSymbol) new SimpleSymbol("define-uri-matcher").readResolve();
            innerAddTemplate[2] = SYM_DEFINE_URI_MATCHER;
            innerAddTemplate[3] = "inner";
            matcherRuleArray[1] = new SyntaxRule(innerAddPattern, "",
                    "",
                    innerAddTemplate, 1);
            Object[] idsDefineLiterals = {"ids"};
            SyntaxPattern idsDefinePattern = new SyntaxPattern("",
                    idsDefineLiterals, 4);
            Object[] idsDefineTemplate = new Object[6];
            idsDefineTemplate[0] = SYM_BEGIN;
            idsDefineTemplate[1] = SYM_DEFINE;
            idsDefineTemplate[2] = SYM_DEFINE_URI_MATCHER;
            idsDefineTemplate[3] = "ids";
            idsDefineTemplate[4] = (SimpleSymbol) new SimpleSymbol("+").readResolve();
            ONE = IntNum.make(1);
            idsDefineTemplate[5] = PairWithPosition.make(ONE, LList.Empty, "src/common.scm", 610349);
            matcherRuleArray[2] = new SyntaxRule(idsDefinePattern, "",
                    "",
                    idsDefineTemplate, 1);
            Object[] idsDoneLiterals = {"ids"};
            SyntaxPattern idsDonePattern = new SyntaxPattern("", idsDoneLiterals, 1);
            Object[] idsDoneTemplate = new Object[0];
            matcherRuleArray[3] = new SyntaxRule(idsDonePattern, "", "", idsDoneTemplate, 0);
            Object[] matcherTopLiterals = new Object[0];
            SyntaxPattern matcherTopPattern = new SyntaxPattern("", matcherTopLiterals, 3);
            Object[] matcherTopTemplate = {SYM_BEGIN, SYM_DEFINE_URI_MATCHER, "ids", ZERO, SYM_DEFINE, SYM_LET,
                    PairWithPosition.make(PairWithPosition.make(SYM_MATCHER,
                    PairWithPosition.make(PairWithPosition.make(SYM_URI_MATCHER_TYPE,
                    PairWithPosition.make(PairWithPosition.make(SYM_LOOKUP,
                    Pair.make(SYM_URI_MATCHER_TYPE,
                    Pair.make(Pair.make(SYM_QUASIQUOTE,
                    Pair.make((SimpleSymbol) new SimpleSymbol("NO_MATCH").readResolve(), LList.Empty)), LList.Empty)),
                    "src/common.scm", 639008), LList.Empty, "src/common.scm", 639008), "src/common.scm", 638994),
                    LList.Empty, "src/common.scm", 638994), "src/common.scm", 638985), LList.Empty, "src/common.scm",
                    638984), "inner", SYM_MATCHER};
            matcherRuleArray[4] = new SyntaxRule(matcherTopPattern, "",
                    "",
                    matcherTopTemplate, 1);
            URI_MATCHER_RULES = new SyntaxRules(matcherLiterals, matcherRuleArray, 5);
            SYM_COLOR_TRANSPARENT = (SimpleSymbol) new SimpleSymbol("color-transparent").readResolve();
            SYM_COLOR_DARKER = (SimpleSymbol) new SimpleSymbol("color-darker").readResolve();
            SYM_COLOR_LIGHTER = (SimpleSymbol) new SimpleSymbol("color-lighter").readResolve();
            SYM_COLOR = (SimpleSymbol) new SimpleSymbol("color").readResolve();
            SYM_COLOR_A = (SimpleSymbol) new SimpleSymbol("color/a").readResolve();
            SYM_RAISE_TOAST = (SimpleSymbol) new SimpleSymbol("raise-toast").readResolve();
            SYM_AT = (SimpleSymbol) new SimpleSymbol("@").readResolve();
            INT_255 = IntNum.make(255);
            $LsLayoutInflater$Gr = LayoutInflater.class;
            $LsTextView$Gr = TextView.class;
            $LsListFragment$Gr = ListFragment.class;
            $LsInputStreamReader$Gr = InputStreamReader.class;
            $LsHttpURLConnection$Gr = HttpURLConnection.class;
            $LsURL$Gr = URL.class;
            $LsThreadSafeClientConnManager$Gr = ThreadSafeClientConnManager.class;
            $LsDefaultHttpClient$Gr = DefaultHttpClient.class;
            $LsByteArrayOutputStream$Gr = ByteArrayOutputStream.class;
            $LsBitmapDrawable$Gr = BitmapDrawable.class;
            $LsContentResolver$Gr = ContentResolver.class;
            $LsToast$Gr = Toast.class;
            $LsFragment$Gr = Fragment.class;
            $LsFragmentActivity$Gr = FragmentActivity.class;
            $LsContentUris$Gr = ContentUris.class;
            $LsLong$Gr = Long.class;
            $LsColor$Gr = Color.class;
            $LsListView$Gr = ListView.class;
            $LsViewGroup$Gr = ViewGroup.class;
            $LsSimpleAdapter$Gr = SimpleAdapter.class;
            $LsSimpleCursorAdapter$ViewBinder$Gr = SimpleCursorAdapter.ViewBinder.class;
            $LsInteger$Gr = Integer.class;
            $LsListAdapter$Gr = ListAdapter.class;
            $LsSimpleCursorAdapter$Gr = SimpleCursorAdapter.class;
            $LsUriMatcher$Gr = UriMatcher.class;
            $LsListActivity$Gr = ListActivity.class;
            $LsMenuInflater$Gr = MenuInflater.class;
            $LsMenuItem$Gr = MenuItem.class;
            $LsMenu$Gr = Menu.class;
            $LsThread$Gr = Thread.class;
            $LsContentValues$Gr = ContentValues.class;
            $LsBitmap$Gr = Bitmap.class;
            $LsBitmapFactory$Gr = BitmapFactory.class;
            $LsBitmapFactory$Options$Gr = BitmapFactory.Options.class;
            $LsCursorAdapter$Gr = CursorAdapter.class;
            $LsCursor$Gr = Cursor.class;
            $LsAdapter$Gr = Adapter.class;
            $LsCursorLoader$Gr = CursorLoader.class;
            $LsLoader$Gr = Loader.class;
            $LsBundle$Gr = Bundle.class;
            $LsLoaderManager$Gr = LoaderManager.class;
            $LsLoaderManager$LoaderCallbacks$Gr = LoaderManager.LoaderCallbacks.class;
            $LsCharSequence$Gr = CharSequence.class;
            $LsIntent$Gr = Intent.class;
            $LsIntentService$Gr = IntentService.class;
            $LsImageView$Gr = ImageView.class;
            $LsArrays$Gr = Arrays.class;
            $LsFileInputStream$Gr = FileInputStream.class;
            $LsAdapterView$Gr = AdapterView.class;
            $LsAdapterContextMenuInfo$Gr = AdapterView.AdapterContextMenuInfo.class;
            $LsContextMenuInfo$Gr = ContextMenu.ContextMenuInfo.class;
            $LsContextMenu$Gr = ContextMenu.class;
            $LsEditable$Gr = Editable.class;
            $LsDialogFragment$Gr = DialogFragment.class;
            $LsAlertDialog$Gr = AlertDialog.class;
            $LsAlertDialog$Builder$Gr = AlertDialog.Builder.class;
            $LsDialogInterface$Gr = DialogInterface.class;
            $LsDialog$Gr = Dialog.class;
            $LsCheckBox$Gr = CheckBox.class;
            $LsHtml$Gr = Html.class;
            $LsEditText$Gr = EditText.class;
            $LsArrayAdapter$Gr = ArrayAdapter.class;
            $LsSpinner$Gr = Spinner.class;
            $LsWindow$Gr = Window.class;
            $LsPointF$Gr = PointF.class;
            $LsMotionEvent$Gr = MotionEvent.class;
            $LsFloatMath$Gr = FloatMath.class;
            $LsMatrix$Gr = Matrix.class;
            $LsView$OnTouchListener$Gr = View.OnTouchListener.class;
            $LsImageView$ScaleType$Gr = ImageView.ScaleType.class;
            $LsRectF$Gr = RectF.class;
            $LsHashSet$Gr = HashSet.class;
            $LsIterator$Gr = Iterator.class;
            $LsImageButton$Gr = ImageButton.class;
            $LsUri$Gr = Uri.class;
            $LsProgressDialog$Gr = ProgressDialog.class;
            $LsCanvas$Gr = Canvas.class;
            $LsPaint$Gr = Paint.class;
            $LsBufferedReader$Gr = BufferedReader.class;
            $LsRatingBar$Gr = RatingBar.class;
            $LsSystem$Gr = System.class;
            $LsRuntimeException$Gr = RuntimeException.class;
            $LsThrowable$Gr = Throwable.class;
            $LsStringWriter$Gr = StringWriter.class;
            $LsPrintWriter$Gr = PrintWriter.class;
            $LsReportingInteractionMode$Gr = ReportingInteractionMode.class;
            $LsReportsCrashes$Gr = ReportsCrashes.class;
            $LsACRA$Gr = ACRA.class;
            $LsApplication$Gr = Application.class;
            $LsURLEncoder$Gr = URLEncoder.class;
            $LsX509TrustManager$Gr = X509TrustManager.class;
            $LsSecureRandom$Gr = SecureRandom.class;
            $instance = new common();
            $LsSSLSocketFactory$Gr = SSLSocketFactory.class;
            $LsTrustManager$Gr = TrustManager.class;
            $LsKeyManager$Gr = KeyManager.class;
            $LsKeyManagementException$Gr = KeyManagementException.class;
            $LsNoSuchAlgorithmException$Gr = NoSuchAlgorithmException.class;
            $LsSSLContext$Gr = SSLContext.class;
            $LsX509Certificate$Gr = X509Certificate.class;
            $LsContext$Gr = Context.class;
            $LsString$Gr = String.class;
            $LsActivity$Gr = Activity.class;
            $LsView$Gr = View.class;
            $LsViewParent$Gr = ViewParent.class;
            $LsXmlPullParser$Gr = XmlPullParser.class;
            common module = $instance;
            raise$Mntoast = new ModuleMethod(module, 1, SYM_RAISE_TOAST, -4094);
            log = new ModuleMethod(module, 2, SYM_LOG, -4094);
            color$Sla = new ModuleMethod(module, 3, SYM_COLOR_A, 16388);
            color = new ModuleMethod(module, 4, SYM_COLOR, 12291);
            color$Mnlighter = new ModuleMethod(module, 5, SYM_COLOR_LIGHTER, 4097);
            color$Mndarker = new ModuleMethod(module, 6, SYM_COLOR_DARKER, 4097);
            color$Mntransparent = new ModuleMethod(module, 7, SYM_COLOR_TRANSPARENT, 8194);
            define$Mnuri$Mnmatcher = Macro.make(SYM_DEFINE_URI_MATCHER, URI_MATCHER_RULES, $instance);
            define$Mnsimple$Mndatabase$Mnhelper = Macro.make(SYM_DEFINE_SIMPLE_DATABASE_HELPER, DATABASE_HELPER_RULES, $instance);
            define$Mnsimple$Mnprovider = Macro.make(SYM_DEFINE_SIMPLE_PROVIDER, PROVIDER_RULES, $instance);
            do$Mnin$Mnbackground = Macro.make(SYM_DO_IN_BACKGROUND, new ModuleMethod(module, 8, null, 4097), $instance);
            load$Mndrawable$Mnfrom$Mnurl = new ModuleMethod(module, 9, SYM_LOAD_DRAWABLE_FROM_URL, 4097);
            setTitleBackground = new ModuleMethod(module, 10, SYM_SET_TITLE_BACKGROUND, 8194);
            aif = Macro.make(SYM_AIF, AIF_RULES, $instance);
            get$Mnattributes = new ModuleMethod(module, 11, SYM_GET_ATTRIBUTES, 4097);
            last$Mncdr = new ModuleMethod(module, 12, SYM_LAST_CDR, 4097);
            xml$Mn$Grsxml = new ModuleMethod(module, 13, SYM_XML_TO_SXML, 12291);
            drawable$Mn$Grbyte$Mnarray = new ModuleMethod(module, 14, SYM_DRAWABLE_TO_BYTE_ARRAY, 4097);
            thread$Mnsafe$Mnhttp$Mnclient = new ModuleMethod(module, 15, SYM_THREAD_SAFE_HTTP_CLIENT, 0);
            x$Mnstring$Mnjoin = new ModuleMethod(module, 16, SYM_X_STRING_JOIN, 8194);
            set$Mnview$Mnvalues = Macro.make(SYM_SET_VIEW_VALUES, SET_VIEW_VALUES_RULES, $instance);
            let$Mnviews = Macro.make(SYM_LET_VIEWS, LET_VIEWS_RULES, $instance);
            string$Mnsplit = new ModuleMethod(module, 17, SYM_STRING_SPLIT, 8194);
            array$Mn$Grlist = new ModuleMethod(module, 18, SYM_ARRAY_TO_LIST, 4097);
            list$Mn$Grarray = new ModuleMethod(module, 19, SYM_LIST_TO_ARRAY, 8194);
            x$Mnstring$Mntrim = new ModuleMethod(module, 20, SYM_X_STRING_TRIM, 4097);
            naive$Mntrust$Mnmanager = naive$Mntrust$Mnmanager.class;
            naive$Mnssl$Mnfactory = naive$Mnssl$Mnfactory.class;
            $instance.run();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public common() {
        ModuleInfo.register(this);
    }

    @Override
    public void apply(CallContext ctx) {
        ModuleMethod.applyError();
    }

    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 15:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 15:
                return threadSafeHttpClient();
            default:
                return super.apply0(moduleMethod);
        }
    }

    @Override
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 5:
                callContext.value1 = Promise.force(obj);
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 6:
                callContext.value1 = Promise.force(obj);
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 8:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 9:
                Object url = Promise.force(obj);
                if (!(url instanceof String)) {
                    return -786431;
                }
                callContext.value1 = url;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 11:
                Object parser = Promise.force(obj);
                if (!(parser instanceof XmlPullParser)) {
                    return -786431;
                }
                callContext.value1 = parser;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 12:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 14:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 18:
                callContext.value1 = Promise.force(obj);
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 20:
                Object string = Promise.force(obj);
                if (!(string instanceof String)) {
                    return -786431;
                }
                callContext.value1 = string;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            default:
                return super.match1(moduleMethod, obj, callContext);
        }
    }

    @Override
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        switch (moduleMethod.selector) {
            case 5:
                return Integer.valueOf(colorLighter(((Number) Promise.force(obj)).intValue()));
            case 6:
                return Integer.valueOf(colorDarker(((Number) Promise.force(obj)).intValue()));
            case 8:
                return doInBackgroundExpander(obj);
            case 9:
                return loadDrawableFromUrl((String) Promise.force(obj));
            case 11:
                return getAttributes((XmlPullParser) Promise.force(obj));
            case 12:
                return lastCdr(obj);
            case 14:
                return drawable$To$ByteArray(obj);
            case 18:
                return array$To$List((Object[]) Promise.force(obj));
            case 20:
                return xStringTrim((String) Promise.force(obj));
            default:
                return super.apply1(moduleMethod, obj);
        }
    }

    @Override
    public int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 7:
                callContext.value1 = Promise.force(obj);
                callContext.value2 = Promise.force(obj2);
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 10:
                Object activity = Promise.force(obj);
                if (!(activity instanceof Activity)) {
                    return -786431;
                }
                callContext.value1 = activity;
                callContext.value2 = Promise.force(obj2);
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 16:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 17:
                Object string = Promise.force(obj);
                if (!(string instanceof String)) {
                    return -786431;
                }
                callContext.value1 = string;
                Object separator = Promise.force(obj2);
                if (!(separator instanceof String)) {
                    return -786430;
                }
                callContext.value2 = separator;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 19:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            default:
                return super.match2(moduleMethod, obj, obj2, callContext);
        }
    }

    @Override
    public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) throws Throwable {
        switch (moduleMethod.selector) {
            case 7:
                return Integer.valueOf(colorTransparent(((Number) Promise.force(obj)).intValue(), ((Number) Promise.force(obj2)).intValue()));
            case 10:
                setTitleBackground((Activity) Promise.force(obj), ((Number) Promise.force(obj2)).intValue());
                return Values.empty;
            case 16:
                return xStringJoin(obj, obj2);
            case 17:
                return stringSplit((String) Promise.force(obj), (String) Promise.force(obj2));
            case 19:
                return list$To$Array(obj, obj2);
            default:
                return super.apply2(moduleMethod, obj, obj2);
        }
    }

    @Override
    public int match3(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 4:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.proc = moduleMethod;
                callContext.pc = 3;
                return 0;
            case 13:
                Object reader = Promise.force(obj);
                if (!(reader instanceof InputStreamReader)) {
                    return -786431;
                }
                callContext.value1 = reader;
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.proc = moduleMethod;
                callContext.pc = 3;
                return 0;
            default:
                return super.match3(moduleMethod, obj, obj2, obj3, callContext);
        }
    }

    @Override
    public Object apply3(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3) throws Throwable {
        switch (moduleMethod.selector) {
            case 4:
                return Integer.valueOf(color(obj, obj2, obj3));
            case 13:
                return xml$To$Sxml((InputStreamReader) Promise.force(obj), obj2, obj3);
            default:
                return super.apply3(moduleMethod, obj, obj2, obj3);
        }
    }

    @Override
    public int match4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 3:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            default:
                return super.match4(moduleMethod, obj, obj2, obj3, obj4, callContext);
        }
    }

    @Override
    public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) throws Throwable {
        switch (moduleMethod.selector) {
            case 3:
                return Integer.valueOf(color$SlA(obj, obj2, obj3, obj4));
            default:
                return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
        }
    }

    @Override
    public int matchN(ModuleMethod moduleMethod, Object[] objArr, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 1:
                callContext.values = objArr;
                callContext.proc = moduleMethod;
                callContext.pc = 5;
                return 0;
            case 2:
                callContext.values = objArr;
                callContext.proc = moduleMethod;
                callContext.pc = 5;
                return 0;
            default:
                return super.matchN(moduleMethod, objArr, callContext);
        }
    }

    @Override
    public Object applyN(ModuleMethod moduleMethod, Object[] objArr) throws Throwable {
        switch (moduleMethod.selector) {
            case 1: {
                Context context = (Context) Promise.force(objArr[0]);
                Object message = objArr[1];
                int count = objArr.length - 2;
                Object[] formatArgs = new Object[count];
                while (--count >= 0) {
                    formatArgs[count] = objArr[count + 2];
                }
                raiseToast$V(context, message, formatArgs);
                return Values.empty;
            }
            case 2: {
                Object tag = objArr[0];
                Object format = objArr[1];
                int count = objArr.length - 2;
                Object[] formatArgs = new Object[count];
                while (--count >= 0) {
                    formatArgs[count] = objArr[count + 2];
                }
                log$V(tag, format, formatArgs);
                return Values.empty;
            }
            default:
                return super.applyN(moduleMethod, objArr);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
