// Stand-in for the Kawa 1.x runtime: string procedures (string?, string=?, string-append, substring, string-length).
package kawa.lib;

import gnu.lists.FString;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

import java.util.Objects;

public class strings {
    /** string-append as a procedure value (for apply). */
    public static final Procedure string$Mnappend = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            return stringAppend(args);
        }
    };

    /** string? as a procedure value (for filter). */
    public static final Procedure string$Qu = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            if (args.length != 1) {
                throw new IllegalArgumentException("string? takes one argument, not " + args.length);
            }
            return isString(args[0]) ? Boolean.TRUE : Boolean.FALSE;
        }
    };

    /** String, FString and other CharSequences are strings. */
    public static boolean isString(Object x) {
        return x instanceof CharSequence;
    }

    /** Compares the text of the two values (a symbol compares as its name). */
    public static boolean isString$Eq(Object a, Object b) {
        return Objects.equals(a == null ? null : a.toString(), b == null ? null : b.toString());
    }

    public static FString stringAppend(Object... parts) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (!(parts[i] instanceof CharSequence)) {
                throw new WrongType(new ClassCastException("not a string"), "string-append", i + 1, parts[i]);
            }
            out.append((CharSequence) parts[i]);
        }
        return new FString(out);
    }

    public static CharSequence substring(CharSequence s, int start, int end) {
        return new FString(s.subSequence(start, end));
    }

    public static int stringLength(CharSequence s) {
        return s.length();
    }
}
