package at.zenvadex.essen2014;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import gnu.bytecode.ArrayType;
import gnu.bytecode.Type;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.BitwiseOp;
import gnu.kawa.functions.Format;
import gnu.kawa.slib.srfi13;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.mapping.CallContext;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Macro;
import kawa.lang.SyntaxPattern;
import kawa.lang.SyntaxRule;
import kawa.lang.SyntaxRules;
import kawa.lib.lists;
import kawa.lib.numbers;
import kawa.lib.strings;
import kawa.standard.Scheme;

public class database extends ModuleBody {
    public static Uri $Plbooths$Mncontent$Mnuri$Pl;
    public static String $Plcontent$Mnprovider$Mnname$Pl;
    public static IntNum $Pldatabase$Mnversion$Pl;
    public static Uri $Pleditions$Mncontent$Mnuri$Pl;
    public static Uri $Plgames$Mncontent$Mnuri$Pl;
    public static IntNum $Plmatch$Mnbooth$Mnid$Pl;
    public static IntNum $Plmatch$Mnbooths$Pl;
    public static IntNum $Plmatch$Mnedition$Mnid$Pl;
    public static IntNum $Plmatch$Mneditions$Pl;
    public static IntNum $Plmatch$Mngame$Mnid$Pl;
    public static IntNum $Plmatch$Mngames$Pl;
    public static IntNum $Plmatch$Mnpublisher$Mnid$Pl;
    public static IntNum $Plmatch$Mnpublishers$Pl;
    public static Uri $Plpublishers$Mncontent$Mnuri$Pl;
    public static UriMatcher games$Mnuri$Mnmatcher;
    static final SimpleSymbol symBegin;
    static final SimpleSymbol symRowAccessor;
    static final SimpleSymbol symIsList;
    static final SimpleSymbol symLetTemplate;
    static final SimpleSymbol symList;
    static final SimpleSymbol symPlus;
    static final SimpleSymbol symListRef;
    static final SimpleSymbol symUnderscore;
    static final SimpleSymbol symQuote;
    static final SimpleSymbol symLoop;
    static final SimpleSymbol symData;
    static final SimpleSymbol symTmp;
    static final SimpleSymbol symLet;
    static final SimpleSymbol symProcessPublisherHalls;
    static final SimpleSymbol symSetAdditionalHall;
    static final SimpleSymbol symCrLet1;
    static final IntNum int1;
    static final SimpleSymbol symCrQuery;
    static final IntNum int0;
    static final SyntaxRules crLetRules;
    static final SimpleSymbol symCrLet;
    static final SyntaxRules crLet1Rules;
    static final SimpleSymbol symSetWishlistAll;
    static final SimpleSymbol symSetSeen;
    static final SimpleSymbol symSetWishlist;
    static final SimpleSymbol symStoreData;
    static final SimpleSymbol symLoadData;
    static final SimpleSymbol symLoad1Data;
    static final SimpleSymbol symToScheme;
    static final SimpleSymbol symLoadDataCursor;
    static final SimpleSymbol symInsertUpdateData;
    static final SimpleSymbol symDeleteData;
    static final SimpleSymbol symIdExists;
    static final ArrayType stringArrayType;
    static final IntNum int7;
    static final IntNum int6;
    static final IntNum int4;
    static final IntNum int3;
    static final IntNum int2;
    static final IntNum int5;
    public static database $instance;
    public static final Class games$Mndatabase$Mnhelper;
    public static final Class gamesProvider;
    public static final ModuleMethod id$Mnexists$Qu;
    public static final ModuleMethod delete$Mndata$Ex;
    public static final ModuleMethod insert$Slupdate$Mndata$Ex;
    public static final ModuleMethod load$Mndata$Mncursor;
    public static final ModuleMethod $Mn$Grscheme;
    public static final ModuleMethod load$Mn1$Mndata;
    public static final ModuleMethod load$Mndata;
    public static final ModuleMethod store$Mndata$Ex;
    public static final ModuleMethod set$Mnwishlist$Ex;
    public static final ModuleMethod set$Mnseen$Ex;
    public static final ModuleMethod set$Mnwishlist$Mnall$Ex;
    public static final ModuleMethod cr$Mnquery;
    public static final Macro cr$Mnlet$Mn1;
    public static final Macro cr$Mnlet;
    public static final ModuleMethod set$Mnadditional$Mnhall$Ex;
    public static final ModuleMethod process$Mnpublisher$Mnhalls$Ex;

    public database() {
        ModuleInfo.register(this);
    }

    static {
        try {
            symBegin = (SimpleSymbol) new SimpleSymbol("begin").readResolve();
            symRowAccessor = (SimpleSymbol) new SimpleSymbol("").readResolve();
            symIsList = (SimpleSymbol) new SimpleSymbol("list?").readResolve();
            symLetTemplate = (SimpleSymbol) new SimpleSymbol("").readResolve();
            symList = (SimpleSymbol) new SimpleSymbol("list").readResolve();
            symPlus = (SimpleSymbol) new SimpleSymbol("+").readResolve();
            symListRef = (SimpleSymbol) new SimpleSymbol("list-ref").readResolve();
            symUnderscore = (SimpleSymbol) new SimpleSymbol("_").readResolve();
            symQuote = (SimpleSymbol) new SimpleSymbol("quote").readResolve();
            symLoop = (SimpleSymbol) new SimpleSymbol("loop").readResolve();
            symData = (SimpleSymbol) new SimpleSymbol("data").readResolve();
            symTmp = (SimpleSymbol) new SimpleSymbol("tmp").readResolve();
            symLet = (SimpleSymbol) new SimpleSymbol("let").readResolve();
            symProcessPublisherHalls = (SimpleSymbol) new SimpleSymbol("process-publisher-halls!").readResolve();
            symSetAdditionalHall = (SimpleSymbol) new SimpleSymbol("set-additional-hall!").readResolve();
            Object[] crLetLiterals = {symUnderscore};
            SyntaxRule[] crLetRuleArray = new SyntaxRule[3];
            Object[] patternVars0 = {"args"};
            SyntaxPattern pattern0 = new SyntaxPattern("", patternVars0, 3);
            Object[] templateLits0 = new Object[0];
            crLetRuleArray[0] = new SyntaxRule(pattern0, "\u0001\u0001\u0001", "", templateLits0, 0);
            Object[] patternVars1 = {"args"};
            SyntaxPattern pattern1 = new SyntaxPattern("", patternVars1, 5);
            Object[] templateLits1 = new Object[6];
            templateLits1[0] = symLet;
            templateLits1[1] = symListRef;
            symCrLet1 = (SimpleSymbol) new SimpleSymbol("cr-let-1").readResolve();
            templateLits1[2] = symCrLet1;
            templateLits1[3] = "args";
            templateLits1[4] = symPlus;
            int1 = IntNum.make(1);
            templateLits1[5] = PairWithPosition.make(int1, LList.Empty, "src/database.scm", 1011756);
            crLetRuleArray[1] = new SyntaxRule(pattern1, "", "", templateLits1, 1);
            Object[] patternVars2 = new Object[0];
            SyntaxPattern pattern2 = new SyntaxPattern("", patternVars2, 9);
            Object[] templateLits2 = new Object[18];
            templateLits2[0] = symLet;
            templateLits2[1] = symTmp;
            symCrQuery = (SimpleSymbol) new SimpleSymbol("cr-query").readResolve();
            templateLits2[2] = symCrQuery;
            templateLits2[3] = symList;
            templateLits2[4] = symLetTemplate;
            templateLits2[5] = PairWithPosition.make(symIsList,
                    PairWithPosition.make(symTmp, LList.Empty, "src/database.scm", 1032211), "src/database.scm", 1032204);
            templateLits2[6] = symLoop;
            templateLits2[7] = PairWithPosition.make(PairWithPosition.make(symTmp,
                    PairWithPosition.make(symTmp, LList.Empty, "src/database.scm", 1036309), "src/database.scm", 1036304),
                    LList.Empty, "src/database.scm", 1036303);
            templateLits2[8] = PairWithPosition.make((SimpleSymbol) new SimpleSymbol("null?").readResolve(),
                    PairWithPosition.make(symTmp, LList.Empty, "src/database.scm", 1040402), "src/database.scm", 1040395);
            templateLits2[9] = PairWithPosition.make(symQuote,
                    PairWithPosition.make((SimpleSymbol) new SimpleSymbol("done").readResolve(), LList.Empty,
                    "src/database.scm", 1044485), "src/database.scm", 1044485);
            templateLits2[10] = PairWithPosition.make(PairWithPosition.make(symData,
                    PairWithPosition.make(PairWithPosition.make(symRowAccessor,
                    PairWithPosition.make(symTmp, LList.Empty, "src/database.scm", 1048597), "src/database.scm", 1048592),
                    LList.Empty, "src/database.scm", 1048592), "src/database.scm", 1048586), LList.Empty,
                    "src/database.scm", 1048585);
            templateLits2[11] = symCrLet1;
            templateLits2[12] = "args";
            templateLits2[13] = symBegin;
            templateLits2[14] = symData;
            int0 = IntNum.make(0);
            templateLits2[15] = int0;
            templateLits2[16] = PairWithPosition.make(PairWithPosition.make(symLoop,
                    PairWithPosition.make(PairWithPosition.make((SimpleSymbol) new SimpleSymbol("").readResolve(),
                    PairWithPosition.make(symTmp, LList.Empty, "src/database.scm", 1056785), "src/database.scm", 1056780),
                    LList.Empty, "src/database.scm", 1056780), "src/database.scm", 1056774), LList.Empty,
                    "src/database.scm", 1056774);
            templateLits2[17] = PairWithPosition.make(PairWithPosition.make(symQuote,
                    PairWithPosition.make(LList.Empty, LList.Empty, "src/database.scm", 1060870), "src/database.scm",
                    1060870), LList.Empty, "src/database.scm", 1060869);
            crLetRuleArray[2] = new SyntaxRule(pattern2, "", "", templateLits2, 1);
            crLetRules = new SyntaxRules(crLetLiterals, crLetRuleArray, 9);
            symCrLet = (SimpleSymbol) new SimpleSymbol("cr-let").readResolve();
            Object[] crLet1Literals = {symUnderscore};
            SyntaxRule[] crLet1RuleArray = new SyntaxRule[3];
            Object[] patternVars3 = {"args"};
            SyntaxPattern pattern3 = new SyntaxPattern("", patternVars3, 3);
            Object[] templateLits3 = new Object[0];
            crLet1RuleArray[0] = new SyntaxRule(pattern3, "\u0001\u0001\u0001", "", templateLits3, 0);
            Object[] patternVars4 = {"args"};
            SyntaxPattern pattern4 = new SyntaxPattern("", patternVars4, 5);
            Object[] templateLits4 = {symLet, symListRef, symCrLet1, "args", symPlus,
                    PairWithPosition.make(int1, LList.Empty, "src/database.scm", 929836)};
            crLet1RuleArray[1] = new SyntaxRule(pattern4, "", "", templateLits4, 1);
            Object[] patternVars5 = new Object[0];
            SyntaxPattern pattern5 = new SyntaxPattern("", patternVars5, 9);
            Object[] templateLits5 = {symLet, symTmp, symCrQuery, symList, symLetTemplate,
                    PairWithPosition.make((SimpleSymbol) new SimpleSymbol("and").readResolve(),
                    PairWithPosition.make(symTmp,
                    PairWithPosition.make(PairWithPosition.make(symIsList,
                    PairWithPosition.make(symTmp, LList.Empty, "src/database.scm", 954378), "src/database.scm", 954371),
                    PairWithPosition.make(PairWithPosition.make((SimpleSymbol) new SimpleSymbol("=").readResolve(),
                    PairWithPosition.make(PairWithPosition.make((SimpleSymbol) new SimpleSymbol("length").readResolve(),
                    PairWithPosition.make(symTmp, LList.Empty, "src/database.scm", 958478), "src/database.scm", 958470),
                    PairWithPosition.make(int1, LList.Empty, "src/database.scm", 958483), "src/database.scm", 958470),
                    "src/database.scm", 958467), LList.Empty, "src/database.scm", 958467), "src/database.scm", 954371),
                    "src/database.scm", 950289), "src/database.scm", 950284),
                    PairWithPosition.make(PairWithPosition.make(symTmp,
                    PairWithPosition.make(PairWithPosition.make(symRowAccessor,
                    PairWithPosition.make(symTmp, LList.Empty, "src/database.scm", 962581), "src/database.scm", 962576),
                    LList.Empty, "src/database.scm", 962576), "src/database.scm", 962571), LList.Empty,
                    "src/database.scm", 962570), symCrLet1, "args", symBegin, int0,
                    PairWithPosition.make(PairWithPosition.make(symBegin,
                    PairWithPosition.make(Boolean.FALSE, LList.Empty, "src/database.scm", 978951), "src/database.scm",
                    970757), LList.Empty, "src/database.scm", 970757)};
            crLet1RuleArray[2] = new SyntaxRule(pattern5, "", "", templateLits5, 1);
            crLet1Rules = new SyntaxRules(crLet1Literals, crLet1RuleArray, 9);
            symSetWishlistAll = (SimpleSymbol) new SimpleSymbol("set-wishlist-all!").readResolve();
            symSetSeen = (SimpleSymbol) new SimpleSymbol("set-seen!").readResolve();
            symSetWishlist = (SimpleSymbol) new SimpleSymbol("set-wishlist!").readResolve();
            symStoreData = (SimpleSymbol) new SimpleSymbol("store-data!").readResolve();
            symLoadData = (SimpleSymbol) new SimpleSymbol("load-data").readResolve();
            symLoad1Data = (SimpleSymbol) new SimpleSymbol("load-1-data").readResolve();
            symToScheme = (SimpleSymbol) new SimpleSymbol("->scheme").readResolve();
            symLoadDataCursor = (SimpleSymbol) new SimpleSymbol("load-data-cursor").readResolve();
            symInsertUpdateData = (SimpleSymbol) new SimpleSymbol("insert/update-data!").readResolve();
            symDeleteData = (SimpleSymbol) new SimpleSymbol("delete-data!").readResolve();
            symIdExists = (SimpleSymbol) new SimpleSymbol("id-exists?").readResolve();
            stringArrayType = ArrayType.make(Type.tostring_type);
            int7 = IntNum.make(7);
            int6 = IntNum.make(6);
            int4 = IntNum.make(4);
            int3 = IntNum.make(3);
            int2 = IntNum.make(2);
            int5 = IntNum.make(5);
            $instance = new database();
            games$Mndatabase$Mnhelper = games$Mndatabase$Mnhelper.class;
            gamesProvider = gamesProvider.class;
            database module = $instance;
            id$Mnexists$Qu = new ModuleMethod(module, 1, symIdExists, 12291);
            delete$Mndata$Ex = new ModuleMethod(module, 2, symDeleteData, -4094);
            insert$Slupdate$Mndata$Ex = new ModuleMethod(module, 3, symInsertUpdateData, -4093);
            load$Mndata$Mncursor = new ModuleMethod(module, 4, symLoadDataCursor, -4093);
            $Mn$Grscheme = new ModuleMethod(module, 5, symToScheme, 4097);
            load$Mn1$Mndata = new ModuleMethod(module, 6, symLoad1Data, -4093);
            load$Mndata = new ModuleMethod(module, 7, symLoadData, -4093);
            store$Mndata$Ex = new ModuleMethod(module, 8, symStoreData, 20485);
            set$Mnwishlist$Ex = new ModuleMethod(module, 9, symSetWishlist, 12291);
            set$Mnseen$Ex = new ModuleMethod(module, 10, symSetSeen, 12291);
            set$Mnwishlist$Mnall$Ex = new ModuleMethod(module, 11, symSetWishlistAll, 8194);
            cr$Mnquery = new ModuleMethod(module, 12, symCrQuery, 24582);
            cr$Mnlet$Mn1 = Macro.make(symCrLet1, crLet1Rules, $instance);
            cr$Mnlet = Macro.make(symCrLet, crLetRules, $instance);
            set$Mnadditional$Mnhall$Ex = new ModuleMethod(module, 13, symSetAdditionalHall, 12291);
            process$Mnpublisher$Mnhalls$Ex = new ModuleMethod(module, 14, symProcessPublisherHalls, 8194);
            $instance.run();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static boolean isIdExists(ContentResolver contentResolver, int id, Object contentUri) {
        Object forcedUri = Promise.force(contentUri);
        Uri url;
        try {
            url = (Uri) forcedUri;
        } catch (ClassCastException e) {
            throw new WrongType(e,
                    "android.content.ContentResolver.query(android.net.Uri,java.lang.String[],java.lang.String,java.lang.String[],java.lang.String)",
                    2, forcedUri);
        }
        String[] projection = new String[]{"_id"};
        String selection = "_id = ?";
        String[] selectionArgs = new String[1];
        CharSequence idString = numbers.number$To$String(Integer.valueOf(id));
        selectionArgs[0] = idString == null ? null : idString.toString();
        Cursor cursor = contentResolver.query(url, projection, selection, selectionArgs, null);
        boolean value = cursor.getCount() == 1;
        cursor.close();
        return value;
    }

    @Override
    public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
        switch (method.selector) {
            case 1: {
                Object forcedResolver = Promise.force(arg1);
                ContentResolver resolver;
                try {
                    resolver = (ContentResolver) forcedResolver;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "id-exists?", 1, arg1);
                }
                Object forcedId = Promise.force(arg2);
                int id;
                try {
                    id = ((Number) forcedId).intValue();
                } catch (ClassCastException e) {
                    throw new WrongType(e, "id-exists?", 2, arg2);
                }
                return isIdExists(resolver, id, arg3) ? Boolean.TRUE
                        : Boolean.FALSE;
            }
            case 9:
                return setWishlist$Ex(arg1, arg2, arg3);
            case 10:
                return setSeen$Ex(arg1, arg2, arg3);
            case 13: {
                Object forcedContext = Promise.force(arg2);
                Context context;
                try {
                    context = (Context) forcedContext;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "set-additional-hall!", 2, arg2);
                }
                Object forcedHall = Promise.force(arg3);
                int hall;
                try {
                    hall = ((Number) forcedHall).intValue();
                } catch (ClassCastException e) {
                    throw new WrongType(e, "set-additional-hall!", 3, arg3);
                }
                return setAdditionalHall$Ex(arg1, context, hall);
            }
        }
        return super.apply3(method, arg1, arg2, arg3);
    }

    @Override
    public int match3(ModuleMethod method, Object arg1, Object arg2, Object arg3, CallContext callContext) {
        switch (method.selector) {
            case 1: {
                Object forced = Promise.force(arg1);
                if (!(forced instanceof ContentResolver)) {
                    return -786431;
                }
                callContext.value1 = forced;
                callContext.value2 = Promise.force(arg2);
                callContext.value3 = arg3;
                callContext.proc = method;
                callContext.pc = 3;
                return 0;
            }
            case 9:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.value3 = arg3;
                callContext.proc = method;
                callContext.pc = 3;
                return 0;
            case 10:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.value3 = arg3;
                callContext.proc = method;
                callContext.pc = 3;
                return 0;
            case 13: {
                callContext.value1 = arg1;
                Object forced = Promise.force(arg2);
                if (!(forced instanceof Context)) {
                    return -786430;
                }
                callContext.value2 = forced;
                callContext.value3 = Promise.force(arg3);
                callContext.proc = method;
                callContext.pc = 3;
                return 0;
            }
        }
        return super.match3(method, arg1, arg2, arg3, callContext);
    }

    public static void deleteData$Ex$V(Context context, Object contentUri, Object[] argsArray) throws Throwable {
        Object keyValues = Promise.force(LList.makeList(argsArray, 0));
        try {
            keyValues = (LList) keyValues;
        } catch (ClassCastException e) {
            throw new WrongType(e, "delete-data!", 3, keyValues);
        }
        ContentResolver contentResolver = context.getContentResolver();
        Object field = lists.car.apply1(keyValues);
        Object field2 = lists.cadr.apply1(keyValues);
        Object rest = lists.cddr.apply1(keyValues);
        LList list = LList.Empty;
        LList argsList = LList.Empty;

        while (rest != Boolean.FALSE) {
            Object nextKey = lists.isNull(rest) ? Boolean.FALSE : lists.car.apply1(rest);
            Object newVal = lists.isNull(rest) ? Boolean.FALSE : lists.cadr.apply1(rest);
            rest = lists.isNull(rest) ? Boolean.FALSE : lists.cddr.apply1(rest);
            list = lists.cons(Format.formatToString(0, "~a = ?", field), list);
            argsList = lists.cons(Format.formatToString(0, "~a", field2), argsList);
            field = nextKey;
            field2 = newVal;
        }

        Object forcedUri = Promise.force(contentUri);
        Uri url;
        try {
            url = (Uri) forcedUri;
        } catch (ClassCastException e) {
            throw new WrongType(e,
                    "android.content.ContentResolver.delete(android.net.Uri,java.lang.String,java.lang.String[])", 2,
                    forcedUri);
        }
        Object forcedList = Promise.force(list);
        LList clauses;
        try {
            clauses = (LList) forcedList;
        } catch (ClassCastException e) {
            throw new WrongType(e, "reverse", 1, forcedList);
        }
        Object joined = Promise.force(srfi13.stringJoin$V(lists.reverse(clauses), new Object[]{" and "}));
        String selection = joined == null ? null : joined.toString();
        Object forcedArgs = Promise.force(argsList);
        LList selectionArgList;
        try {
            selectionArgList = (LList) forcedArgs;
        } catch (ClassCastException e) {
            throw new WrongType(e, "reverse", 1, forcedArgs);
        }
        Object forcedArray = Promise.force(Scheme.apply.apply2(stringArrayType, lists.reverse(selectionArgList)));
        String[] selectionArgs;
        try {
            selectionArgs = (String[]) forcedArray;
        } catch (ClassCastException e) {
            throw new WrongType(e,
                    "android.content.ContentResolver.delete(android.net.Uri,java.lang.String,java.lang.String[])", 4,
                    forcedArray);
        }
        contentResolver.delete(url, selection, selectionArgs);
    }

    @Override
    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        switch (method.selector) {
            case 2: {
                Object arg0 = Promise.force(args[0]);
                Context moduleContext;
                try {
                    moduleContext = (Context) arg0;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "delete-data!", 1, arg0);
                }
                Object arg1 = args[1];
                int idx = args.length - 2;
                Object[] arg2 = new Object[idx];
                while (--idx >= 0) {
                    arg2[idx] = args[idx + 2];
                }
                deleteData$Ex$V(moduleContext, arg1, arg2);
                return Values.empty;
            }
            case 3: {
                Object arg0 = Promise.force(args[0]);
                Context context;
                try {
                    context = (Context) arg0;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "insert/update-data!", 1, arg0);
                }
                Object arg1 = args[1];
                Object arg2 = args[2];
                int idx = args.length - 3;
                Object[] arg3 = new Object[idx];
                while (--idx >= 0) {
                    arg3[idx] = args[idx + 3];
                }
                insert$SlUpdateData$Ex$V(context, arg1, arg2, arg3);
                return Values.empty;
            }
            case 4: {
                Object arg0 = Promise.force(args[0]);
                int param;
                try {
                    param = ((Number) arg0).intValue();
                } catch (ClassCastException e) {
                    throw new WrongType(e, "load-data-cursor", 1, arg0);
                }
                Object arg1 = args[1];
                Object arg2 = Promise.force(args[2]);
                Context contextArg;
                try {
                    contextArg = (Context) arg2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "load-data-cursor", 3, arg2);
                }
                int idx = args.length - 3;
                Object[] arg3 = new Object[idx];
                while (--idx >= 0) {
                    arg3[idx] = args[idx + 3];
                }
                return loadDataCursor$V(param, arg1, contextArg, arg3);
            }
            case 6: {
                Object arg0 = Promise.force(args[0]);
                int num;
                try {
                    num = ((Number) arg0).intValue();
                } catch (ClassCastException e) {
                    throw new WrongType(e, "load-1-data", 1, arg0);
                }
                Object arg1 = args[1];
                Object arg2 = Promise.force(args[2]);
                Context context;
                try {
                    context = (Context) arg2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "load-1-data", 3, arg2);
                }
                int idx = args.length - 3;
                Object[] arg3 = new Object[idx];
                while (--idx >= 0) {
                    arg3[idx] = args[idx + 3];
                }
                return load$Mn1Data$V(num, arg1, context, arg3);
            }
            case 7: {
                Object arg0 = Promise.force(args[0]);
                int num;
                try {
                    num = ((Number) arg0).intValue();
                } catch (ClassCastException e) {
                    throw new WrongType(e, "load-data", 1, arg0);
                }
                Object arg1 = args[1];
                Object arg2 = Promise.force(args[2]);
                Context context;
                try {
                    context = (Context) arg2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "load-data", 3, arg2);
                }
                int idx = args.length - 3;
                Object[] arg3 = new Object[idx];
                while (--idx >= 0) {
                    arg3[idx] = args[idx + 3];
                }
                return loadData$V(num, arg1, context, arg3);
            }
            case 8: {
                Object arg0 = Promise.force(args[0]);
                int num;
                try {
                    num = ((Number) arg0).intValue();
                } catch (ClassCastException e) {
                    throw new WrongType(e, "store-data!", 1, arg0);
                }
                Object arg1 = args[1];
                Object arg2 = Promise.force(args[2]);
                Context context;
                try {
                    context = (Context) arg2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "store-data!", 3, arg2);
                }
                return storeData$Ex(num, arg1, context, args[3], args[4]);
            }
            case 12: {
                Object arg0 = Promise.force(args[0]);
                Context context;
                try {
                    context = (Context) arg0;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "cr-query", 1, arg0);
                }
                return crQuery(context, args[1], args[2], args[3], args[4], args[5]);
            }
            default:
                return super.applyN(method, args);
        }
    }

    @Override
    public int matchN(ModuleMethod method, Object[] args, CallContext callContext) {
        switch (method.selector) {
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 12:
                callContext.values = args;
                callContext.proc = method;
                callContext.pc = 5;
                return 0;
        }
        return super.matchN(method, args, callContext);
    }

    public static void insert$SlUpdateData$Ex$V(Context context, Object id, Object contentUri, Object[] argsArray) {
        try {
            Object keyValues = Promise.force(LList.makeList(argsArray, 0));
            try {
                keyValues = (LList) keyValues;
            } catch (ClassCastException e) {
                throw new WrongType(e, "insert/update-data!", 4, keyValues);
            }
            ContentResolver contentResolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            Object updating;
            if (id != Boolean.FALSE) {
                Object forcedId = Promise.force(id);
                int intId;
                try {
                    intId = ((Number) forcedId).intValue();
                } catch (ClassCastException e) {
                    throw new WrongType(e, "id-exists?", 1, forcedId);
                }
                updating = isIdExists(contentResolver, intId, contentUri) ? Boolean.TRUE : Boolean.FALSE;
            } else {
                updating = id;
            }
            // a new row with a given id stores that id itself
            boolean inserting = Promise.force(updating) == Boolean.FALSE;
            if (inserting && id != Boolean.FALSE) {
                contentValues.put("_id", Integer.valueOf(((Number) Promise.force(id)).intValue()));
            }
            Object field = lists.car.apply1(keyValues);
            Object field2 = lists.cadr.apply1(keyValues);
            Object rest = lists.cddr.apply1(keyValues);

            while (true) {
                String valueStr;
                if (field2 == null) {
                    valueStr = null;
                } else {
                    valueStr = Format.formatToString(0, "~a", field2);
                }

                Object forcedKey = Promise.force(field);
                contentValues.put(forcedKey == null ? null : forcedKey.toString(), valueStr);
                if (lists.isNull(rest)) {
                    if (updating != Boolean.FALSE) {
                        Object forcedUri = Promise.force(contentUri);
                        Uri url;
                        try {
                            url = (Uri) forcedUri;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "android.content.ContentUris.withAppendedId(android.net.Uri,long)",
                                    1, forcedUri);
                        }
                        Object forcedId = Promise.force(id);
                        long longId;
                        try {
                            longId = ((Number) forcedId).longValue();
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "android.content.ContentUris.withAppendedId(android.net.Uri,long)",
                                    2, forcedId);
                        }
                        Uri uri = ContentUris.withAppendedId(url, longId);
                        String[] selectionArgs = new String[1];
                        Object forcedNumber = Promise.force(id);
                        Number number;
                        try {
                            number = (Number) forcedNumber;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "number->string", 1, forcedNumber);
                        }
                        CharSequence idStr = numbers.number$To$String(number);
                        selectionArgs[0] = idStr == null ? null : idStr.toString();
                        contentResolver.update(uri, contentValues, "_id = ?", selectionArgs);
                    } else {
                        Object forcedUri = Promise.force(contentUri);
                        Uri url2;
                        try {
                            url2 = (Uri) forcedUri;
                        } catch (ClassCastException e) {
                            throw new WrongType(e,
                                    "android.content.ContentResolver.insert(android.net.Uri,android.content.ContentValues)",
                                    2, forcedUri);
                        }
                        contentResolver.insert(url2, contentValues);
                    }
                    return;
                }
                field = lists.car.apply1(rest);
                field2 = lists.cadr.apply1(rest);
                rest = lists.cddr.apply1(rest);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static Cursor loadDataCursor$V(int id, Object contentUri, Context context, Object[] argsArray)
            throws Throwable {
        Object columnNames = Promise.force(LList.makeList(argsArray, 0));
        try {
            columnNames = (LList) columnNames;
        } catch (ClassCastException e) {
            throw new WrongType(e, "load-data-cursor", 4, columnNames);
        }
        ContentResolver contentResolver = context.getContentResolver();
        Object forcedUri = Promise.force(contentUri);
        Uri url;
        try {
            url = (Uri) forcedUri;
        } catch (ClassCastException e) {
            throw new WrongType(e,
                    "android.content.ContentResolver.query(android.net.Uri,java.lang.String[],java.lang.String,java.lang.String[],java.lang.String)",
                    2, forcedUri);
        }
        Object forcedProjection = Promise.force(Scheme.apply.apply3(stringArrayType, "_id", columnNames));
        String[] projection;
        try {
            projection = (String[]) forcedProjection;
        } catch (ClassCastException e) {
            throw new WrongType(e,
                    "android.content.ContentResolver.query(android.net.Uri,java.lang.String[],java.lang.String,java.lang.String[],java.lang.String)",
                    3, forcedProjection);
        }
        String selection = "_id = ?";
        String[] selectionArgs = new String[]{Format.formatToString(0, "~a", Integer.valueOf(id))};
        Cursor cursor = contentResolver.query(url, projection, selection, selectionArgs, null);
        cursor.moveToFirst();
        return cursor;
    }

    public static Object $To$Scheme(Object arg) {
        if (strings.isString(arg)) {
            if (strings.isString$Eq(arg, "#t")) {
                arg = Boolean.TRUE;
            } else if (strings.isString$Eq(arg, "#f")) {
                arg = Boolean.FALSE;
            } else if (strings.isString$Eq(arg, "#!null")) {
                arg = null;
            } else {
                Object tmp = Promise.force(arg);
                CharSequence str;
                try {
                    str = (CharSequence) tmp;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "string->number", 1, tmp);
                }
                if (numbers.string$To$Number(str) != Boolean.FALSE) {
                    Object tmp2 = Promise.force(arg);
                    CharSequence str2;
                    try {
                        str2 = (CharSequence) tmp2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "string->number", 1, tmp2);
                    }
                    arg = numbers.string$To$Number(str2);
                }
            }
        }
        return arg;
    }

    @Override
    public Object apply1(ModuleMethod method, Object arg) throws Throwable {
        if (method.selector == 5) {
            return $To$Scheme(arg);
        }
        return super.apply1(method, arg);
    }

    @Override
    public int match1(ModuleMethod method, Object arg, CallContext callContext) {
        if (method.selector == 5) {
            callContext.value1 = arg;
            callContext.proc = method;
            callContext.pc = 1;
            return 0;
        }
        return super.match1(method, arg, callContext);
    }

    public static Object load$Mn1Data$V(int id, Object contentUri, Context context, Object[] argsArray) {
        try {
            Object value = Promise.force(LList.makeList(argsArray, 0));
            try {
                value = (LList) value;
            } catch (ClassCastException e) {
                throw new WrongType(e, "load-1-data", 4, value);
            }
            Object data = Scheme.apply.applyN(new Object[]{
                    load$Mndata,
                    Integer.valueOf(id),
                    contentUri,
                    context,
                    value
            });
            if (data != Boolean.FALSE) {
                boolean isList = lists.isList(data);
                if (isList) {
                    Object tmp = Promise.force(data);
                    LList list;
                    try {
                        list = (LList) tmp;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "length", 1, tmp);
                    }
                    if (lists.length(list) == 1) {
                        return lists.car.apply1(data);
                    }
                }
            }
            common.log$V("essen2014", "error, query returned not exactly one line: ~a", new Object[]{data});
            return LList.Empty;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static Object loadData$V(int id, Object contentUri, Context context, Object[] argsArray) throws Throwable {
        Object arg3List = Promise.force(LList.makeList(argsArray, 0));
        try {
            arg3List = (LList) arg3List;
        } catch (ClassCastException e) {
            throw new WrongType(e, "load-data", 4, arg3List);
        }
        ContentResolver contentResolver = context.getContentResolver();
        Object forcedUri = Promise.force(contentUri);
        Uri url;
        try {
            url = (Uri) forcedUri;
        } catch (ClassCastException e) {
            throw new WrongType(e,
                    "android.content.ContentResolver.query(android.net.Uri,java.lang.String[],java.lang.String,java.lang.String[],java.lang.String)",
                    2, forcedUri);
        }
        Object forcedProjection = Promise.force(Scheme.apply.apply2(stringArrayType,
                lists.member("_id", arg3List) != Boolean.FALSE ? arg3List : lists.cons("_id", arg3List)));
        String[] projection;
        try {
            projection = (String[]) forcedProjection;
        } catch (ClassCastException e) {
            throw new WrongType(e,
                    "android.content.ContentResolver.query(android.net.Uri,java.lang.String[],java.lang.String,java.lang.String[],java.lang.String)",
                    3, forcedProjection);
        }
        String[] selectionArgs = new String[]{Format.formatToString(0, "~a", Integer.valueOf(id))};
        Cursor cursor = contentResolver.query(url, projection, "_id = ?", selectionArgs, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            LList result = LList.Empty;
            while (!cursor.isAfterLast()) {
                LList row = LList.Empty;
                Pair pair;
                for (Object columns = arg3List; columns != LList.Empty; columns = pair.getCdr()) {
                    Object forcedColumns = Promise.force(columns);
                    try {
                        pair = (Pair) forcedColumns;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, forcedColumns);
                    }
                    Object key = pair.getCar();
                    Object forcedKey = Promise.force(key);
                    row = lists.cons($To$Scheme(cursor.getString(cursor.getColumnIndex(forcedKey == null ? null
                            : forcedKey.toString()))), row);
                }
                cursor.moveToNext();
                Object forcedRow = Promise.force(row);
                LList tmpList;
                try {
                    tmpList = (LList) forcedRow;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "reverse", 1, forcedRow);
                }
                result = lists.cons(lists.reverse(tmpList), result);
            }
            cursor.close();
            Object forcedResult = Promise.force(result);
            LList resultList;
            try {
                resultList = (LList) forcedResult;
            } catch (ClassCastException e) {
                throw new WrongType(e, "reverse", 1, forcedResult);
            }
            return lists.reverse(resultList);
        }
        cursor.close();
        return LList.Empty;
    }

    public static Boolean storeData$Ex(int id, Object contentUri, Context context, Object name, Object value) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();

        Object forcedName = Promise.force(name);
        String strKey = forcedName == null ? null : forcedName.toString();
        contentValues.put(strKey, Format.formatToString(0, "~a", value));

        Object forcedUri = Promise.force(contentUri);
        Uri baseUri;
        try {
            baseUri = (Uri) forcedUri;
        } catch (ClassCastException e) {
            throw new WrongType(e, "android.content.ContentUris.withAppendedId(android.net.Uri,long)", 1, forcedUri);
        }
        Uri uri = ContentUris.withAppendedId(baseUri, id);
        String[] selectionArgs = new String[1];
        CharSequence idStr = numbers.number$To$String(Integer.valueOf(id));
        selectionArgs[0] = idStr != null ? idStr.toString() : null;
        contentResolver.update(uri, contentValues, "_id = ?", selectionArgs);
        return Boolean.TRUE;
    }

    public static Boolean setWishlist$Ex(Object context, Object id, Object value) {
        Object tmpArg1 = Promise.force(id);
        int num;
        try {
            num = ((Number) tmpArg1).intValue();
        } catch (ClassCastException e) {
            throw new WrongType(e, "store-data!", 0, tmpArg1);
        }
        Uri uri = $Plgames$Mncontent$Mnuri$Pl;
        Object tmpArg0 = Promise.force(context);
        Context ctx;
        try {
            ctx = (Context) tmpArg0;
        } catch (ClassCastException e) {
            throw new WrongType(e, "store-data!", 2, tmpArg0);
        }
        return storeData$Ex(num, uri, ctx, "wishlist", value);
    }

    public static Boolean setSeen$Ex(Object context, Object id, Object value) {
        Object tmpArg1 = Promise.force(id);
        int num;
        try {
            num = ((Number) tmpArg1).intValue();
        } catch (ClassCastException e) {
            throw new WrongType(e, "store-data!", 0, tmpArg1);
        }
        Uri uri = $Plgames$Mncontent$Mnuri$Pl;
        Object tmpArg0 = Promise.force(context);
        Context ctx;
        try {
            ctx = (Context) tmpArg0;
        } catch (ClassCastException e) {
            throw new WrongType(e, "store-data!", 2, tmpArg0);
        }
        return storeData$Ex(num, uri, ctx, "seen", value);
    }

    public static Boolean setWishlistAll$Ex(Context context, Object value) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put("wishlist", Format.formatToString(0, "~a", value));
        contentResolver.update($Plgames$Mncontent$Mnuri$Pl, contentValues, null, null);
        return Boolean.TRUE;
    }

    @Override
    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        switch (method.selector) {
            case 11: {
                Object forced = Promise.force(arg1);
                Context context;
                try {
                    context = (Context) forced;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "set-wishlist-all!", 1, arg1);
                }
                return setWishlistAll$Ex(context, arg2);
            }
            case 14: {
                Object forced = Promise.force(arg2);
                Context context;
                try {
                    context = (Context) forced;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "process-publisher-halls!", 2, arg2);
                }
                return processPublisherHalls$Ex(arg1, context);
            }
        }
        return super.apply2(method, arg1, arg2);
    }

    @Override
    public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext callContext) {
        switch (method.selector) {
            case 11: {
                Object forced = Promise.force(arg1);
                if (!(forced instanceof Context)) {
                    return -786431;
                }
                callContext.value1 = forced;
                callContext.value2 = arg2;
                callContext.proc = method;
                callContext.pc = 2;
                return 0;
            }
            case 14: {
                callContext.value1 = arg1;
                Object forced = Promise.force(arg2);
                if (!(forced instanceof Context)) {
                    return -786430;
                }
                callContext.value2 = forced;
                callContext.proc = method;
                callContext.pc = 2;
                return 0;
            }
        }
        return super.match2(method, arg1, arg2, callContext);
    }

    public static Object crQuery(Context context, Object contentUri, Object select, Object where,
            Object whereArgs, Object sortOrder) throws Throwable {
        ContentResolver contentResolver = context.getContentResolver();

        Object forcedUri = Promise.force(contentUri);
        Uri baseUri;
        try {
            baseUri = (Uri) forcedUri;
        } catch (ClassCastException e) {
            throw new WrongType(e,
                    "android.content.ContentResolver.query(android.net.Uri,java.lang.String[],java.lang.String,java.lang.String[],java.lang.String)",
                    2, forcedUri);
        }
        Object forcedProjection = Promise.force(Scheme.apply.apply2(stringArrayType, select));
        String[] projection;
        try {
            projection = (String[]) forcedProjection;
        } catch (ClassCastException e) {
            throw new WrongType(e,
                    "android.content.ContentResolver.query(android.net.Uri,java.lang.String[],java.lang.String,java.lang.String[],java.lang.String)",
                    3, forcedProjection);
        }
        Object forcedWhere = Promise.force(where);
        String selStr = forcedWhere == null ? null : forcedWhere.toString();
        Object forcedArgs = Promise.force(Scheme.apply.apply2(stringArrayType, whereArgs));
        String[] selectionArgs;
        try {
            selectionArgs = (String[]) forcedArgs;
        } catch (ClassCastException e) {
            throw new WrongType(e,
                    "android.content.ContentResolver.query(android.net.Uri,java.lang.String[],java.lang.String,java.lang.String[],java.lang.String)",
                    5, forcedArgs);
        }
        Object forcedSort = Promise.force(sortOrder);
        Cursor cursor = contentResolver.query(baseUri, projection, selStr, selectionArgs,
                forcedSort == null ? null : forcedSort.toString());
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            LList result = LList.Empty;
            while (!cursor.isAfterLast()) {
                LList row = LList.Empty;
                Pair pair;
                for (Object columns = select; columns != LList.Empty; columns = pair.getCdr()) {
                    Object temp = Promise.force(columns);
                    try {
                        pair = (Pair) temp;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, temp);
                    }
                    Object key = pair.getCar();
                    Object forcedKey = Promise.force(key);
                    row = lists.cons($To$Scheme(cursor.getString(cursor.getColumnIndex(forcedKey == null ? null
                            : forcedKey.toString()))), row);
                }
                cursor.moveToNext();
                Object forcedRow = Promise.force(row);
                LList rowList;
                try {
                    rowList = (LList) forcedRow;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "reverse", 1, forcedRow);
                }
                result = lists.cons(lists.reverse(rowList), result);
            }
            cursor.close();
            Object forcedResult = Promise.force(result);
            LList resultList;
            try {
                resultList = (LList) forcedResult;
            } catch (ClassCastException e) {
                throw new WrongType(e, "reverse", 1, forcedResult);
            }
            return lists.reverse(resultList);
        }
        cursor.close();
        return Boolean.FALSE;
    }

    public static Object setAdditionalHall$Ex(Object gameId, Context context, int hall) throws Throwable {
        Object tmp = crQuery(context, $Plgames$Mncontent$Mnuri$Pl, LList.list1("halls"), "_id = ?",
                LList.list1(gameId), null);
        Object halls;
        Object newValue;
        if (tmp != Boolean.FALSE) {
            boolean isList = lists.isList(tmp);
            if (isList) {
                Object tmpO = Promise.force(tmp);
                LList list;
                try {
                    list = (LList) tmpO;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "length", 1, tmpO);
                }
                if (lists.length(list) == 1) {
                    halls = lists.listRef(lists.car.apply1(tmp), 0);
                    // the halls column is a bit set, one bit per hall
                    newValue = BitwiseOp.ior.apply2(halls, IntNum.shift(int1, hall));
                    insert$SlUpdateData$Ex$V(context, gameId, $Plgames$Mncontent$Mnuri$Pl,
                            new Object[]{"halls", newValue});
                    return Values.empty;
                }
            }
        }
        return Boolean.FALSE;
    }

    public static Object processPublisherHalls$Ex(Object publisherId, Context context) throws Throwable {
        LList hallsList = LList.Empty;

        LList gamesList = LList.Empty;
        Object tmp = crQuery(context, $Plbooths$Mncontent$Mnuri$Pl, LList.list1("hall"), "publisherid = ?",
                LList.list1(publisherId), null);
        if (lists.isList(tmp)) {
            for (; !lists.isNull(tmp); tmp = lists.cdr.apply1(tmp)) {
                Object hall = lists.listRef(lists.car.apply1(tmp), 0);
                hallsList = lists.cons(hall, hallsList);
            }
        }

        tmp = crQuery(context, $Pleditions$Mncontent$Mnuri$Pl, LList.list1("gameid"), "publisherid = ?",
                LList.list1(publisherId), null);
        if (lists.isList(tmp)) {
            for (; !lists.isNull(tmp); tmp = lists.cdr.apply1(tmp)) {
                Object game = lists.listRef(lists.car.apply1(tmp), 0);
                gamesList = lists.cons(game, gamesList);
            }
        }

        Pair gamePair;
        for (Object games = gamesList; games != LList.Empty; games = gamePair.getCdr()) {
            Object forcedGames = Promise.force(games);
            try {
                gamePair = (Pair) forcedGames;
            } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, forcedGames);
            }
            Object gameId = gamePair.getCar();
            Pair hallPair;
            for (Object halls = hallsList; halls != LList.Empty; halls = hallPair.getCdr()) {
                Object forcedHalls = Promise.force(halls);
                try {
                    hallPair = (Pair) forcedHalls;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, forcedHalls);
                }
                Object hall = hallPair.getCar();
                Object forcedHall = Promise.force(hall);
                int hallNumber;
                try {
                    hallNumber = ((Number) forcedHall).intValue();
                } catch (ClassCastException e) {
                    throw new WrongType(e, "set-additional-hall!", 2, forcedHall);
                }
                setAdditionalHall$Ex(gameId, context, hallNumber);
            }
        }
        return Values.empty;
    }

    @Override
    public final void run(CallContext ctx) {
        $Pldatabase$Mnversion$Pl = int5;
        $Plcontent$Mnprovider$Mnname$Pl = "essen2014";
        FString gamesUri = strings.stringAppend("content://", $Plcontent$Mnprovider$Mnname$Pl, "/games");
        $Plgames$Mncontent$Mnuri$Pl = Uri.parse(gamesUri == null ? null : gamesUri.toString());
        FString publishersUri = strings.stringAppend("content://", $Plcontent$Mnprovider$Mnname$Pl, "/publishers");
        $Plpublishers$Mncontent$Mnuri$Pl = Uri.parse(publishersUri == null ? null : publishersUri.toString());
        FString boothsUri = strings.stringAppend("content://", $Plcontent$Mnprovider$Mnname$Pl, "/booths");
        $Plbooths$Mncontent$Mnuri$Pl = Uri.parse(boothsUri == null ? null : boothsUri.toString());
        FString editionsUri = strings.stringAppend("content://", $Plcontent$Mnprovider$Mnname$Pl, "/editions");
        $Pleditions$Mncontent$Mnuri$Pl = Uri.parse(editionsUri != null ? editionsUri.toString() : null);
        $Plmatch$Mngames$Pl = int0;
        $Plmatch$Mngame$Mnid$Pl = int1;
        $Plmatch$Mnpublishers$Pl = int2;
        $Plmatch$Mnpublisher$Mnid$Pl = int3;
        $Plmatch$Mnbooths$Pl = int4;
        $Plmatch$Mnbooth$Mnid$Pl = int5;
        $Plmatch$Mneditions$Pl = int6;
        $Plmatch$Mnedition$Mnid$Pl = int7;
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

        matcher.addURI($Plcontent$Mnprovider$Mnname$Pl, "games", 0);
        matcher.addURI($Plcontent$Mnprovider$Mnname$Pl, "games/#", 1);
        matcher.addURI($Plcontent$Mnprovider$Mnname$Pl, "publishers", 2);
        matcher.addURI($Plcontent$Mnprovider$Mnname$Pl, "publishers/#", 3);
        matcher.addURI($Plcontent$Mnprovider$Mnname$Pl, "booths", 4);
        matcher.addURI($Plcontent$Mnprovider$Mnname$Pl, "booths/#", 5);
        matcher.addURI($Plcontent$Mnprovider$Mnname$Pl, "editions", 6);
        matcher.addURI($Plcontent$Mnprovider$Mnname$Pl, "editions/#", 7);
        games$Mnuri$Mnmatcher = matcher;
    }

    @Override
    public void apply(CallContext context) {
        ModuleMethod.applyError();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
