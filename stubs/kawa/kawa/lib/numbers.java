// Stand-in for the Kawa 1.x runtime: string->number, number->string, number? and min.
package kawa.lib;

import gnu.mapping.WrongType;
import gnu.math.IntNum;
import gnu.math.RatNum;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class numbers {
    private static final Pattern INTEGER = Pattern.compile("[+-]?[0-9]+");
    private static final Pattern RATIO = Pattern.compile("([+-]?[0-9]+)/([0-9]+)");
    private static final Pattern DECIMAL = Pattern.compile("[+-]?([0-9]+\\.?[0-9]*|\\.[0-9]+)([eE][+-]?[0-9]+)?");

    /**
     * "12" and "-3" give an IntNum, "5/2" a RatNum, "1.5", ".5" and "1e3" a Double; anything else
     * (including surrounding blanks) gives #f. Integers too big for a long come back as a Double.
     */
    public static Object string$To$Number(CharSequence text) {
        String s = text.toString();
        if (INTEGER.matcher(s).matches()) {
            try {
                return IntNum.make(Long.parseLong(s));
            } catch (NumberFormatException tooBig) {
                // Kawa keeps these exact.
                return Double.valueOf(s);
            }
        }
        Matcher ratio = RATIO.matcher(s);
        if (ratio.matches()) {
            long denominator = Long.parseLong(ratio.group(2));
            if (denominator == 0) {
                return Boolean.FALSE;
            }
            return RatNum.make(IntNum.make(Long.parseLong(ratio.group(1))), IntNum.make(denominator));
        }
        if (DECIMAL.matcher(s).matches()) {
            return Double.valueOf(s);
        }
        return Boolean.FALSE;
    }

    public static CharSequence number$To$String(Number n) {
        return n.toString();
    }

    public static boolean isNumber(Object x) {
        return x instanceof Number;
    }

    /** The smaller number; inexact (a Double) if either argument is inexact. */
    public static Object min(Object x, Object y) {
        Number a = number(x, 1);
        Number b = number(y, 2);
        // A RatNum counts as inexact here, so (min 5/2 3) gives 2.5 where Kawa returns the exact
        // 5/2.
        if (exact(a) && exact(b)) {
            return IntNum.make(Math.min(a.longValue(), b.longValue()));
        }
        return Math.min(a.doubleValue(), b.doubleValue());
    }

    private static Number number(Object x, int argNo) {
        if (!(x instanceof Number)) {
            throw new WrongType(new ClassCastException("not a number"), "min", argNo, x);
        }
        return (Number) x;
    }

    private static boolean exact(Number x) {
        return x instanceof IntNum || x instanceof Integer || x instanceof Long || x instanceof Short
                || x instanceof Byte;
    }
}
