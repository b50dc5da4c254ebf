// Stand-in for the Kawa 1.x runtime: string-downcase, string-upcase, string-join and string-prefix? from SRFI 13.
package gnu.kawa.slib;

import gnu.lists.LList;
import gnu.lists.Pair;

import java.util.Locale;

/** The optional start/end arguments are not supported; the callers pass none. */
public class srfi13 {
    public static Object stringDowncase$V(Object s, Object[] rest) {
        noExtraArguments("string-downcase", rest, 0);
        return s.toString().toLowerCase(Locale.ROOT);
    }

    public static Object stringUpcase$V(Object s, Object[] rest) {
        noExtraArguments("string-upcase", rest, 0);
        return s.toString().toUpperCase(Locale.ROOT);
    }

    /** The elements of list with the delimiter (rest[0], default " ") between them. */
    public static Object stringJoin$V(Object list, Object[] rest) {
        // This also refuses SRFI 13's grammar argument, reporting it as start/end.
        noExtraArguments("string-join", rest, 1);
        String delimiter = rest.length > 0 ? rest[0].toString() : " ";
        StringBuilder out = new StringBuilder();
        for (Object tail = list; tail != LList.Empty; tail = ((Pair) tail).getCdr()) {
            if (tail != list) {
                out.append(delimiter);
            }
            out.append(((Pair) tail).getCar());
        }
        return out.toString();
    }

    public static Object isStringPrefix$V(Object prefix, Object s, Object[] rest) {
        noExtraArguments("string-prefix?", rest, 0);
        return s.toString().startsWith(prefix.toString()) ? Boolean.TRUE : Boolean.FALSE;
    }

    private static void noExtraArguments(String name, Object[] rest, int allowed) {
        if (rest.length > allowed) {
            throw new UnsupportedOperationException(name + ": optional start/end arguments are not supported");
        }
    }
}
