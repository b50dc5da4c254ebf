// Stand-in for the Kawa 1.x runtime: format with ~a (display), ~s (write), ~% (newline) and ~~ (a tilde).
package gnu.kawa.functions;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class Format extends Procedure {
    /** The format procedure: (format "text ~a" x ...) returns the formatted String. */
    public static final Format format = new Format();

    private Format() {
    }

    @Override
    public Object applyN(Object[] args) {
        if (args.length == 0 || !(args[0] instanceof CharSequence)) {
            throw new IllegalArgumentException("format: the first argument must be the format string");
        }
        return formatToString(0, args);
    }

    /** args[0] is the format string, the rest its arguments; port is not used. */
    public static String formatToString(int port, Object... args) {
        String control = args[0].toString();
        StringBuilder out = new StringBuilder();
        int next = 1;
        for (int i = 0; i < control.length(); i++) {
            char c = control.charAt(i);
            if (c != '~') {
                out.append(c);
                continue;
            }
            if (++i == control.length()) {
                throw new IllegalArgumentException("format: '~' at the end of \"" + control + "\"");
            }
            char directive = Character.toLowerCase(control.charAt(i));
            if (directive == '%') {
                out.append('\n');
            } else if (directive == '~') {
                out.append('~');
            } else if (directive == 'a' || directive == 's') {
                if (next >= args.length) {
                    throw new IllegalArgumentException("format: too few arguments for \"" + control + "\"");
                }
                print(out, args[next++], directive == 's');
            } else {
                // Kawa's format also accepts Common Lisp directives such as ~d and ~b, which throw
                // an exception here.
                throw new IllegalArgumentException("format: unknown directive ~" + control.charAt(i));
            }
        }
        return out.toString();
    }

    /** display (write false) or write (write true) x to out. */
    private static void print(StringBuilder out, Object x, boolean write) {
        if (x == null) {
            out.append("#!null");
        } else if (x instanceof Boolean) {
            out.append((Boolean) x ? "#t" : "#f");
        } else if (x instanceof CharSequence) {
            if (write) {
                writeString(out, x.toString());
            } else {
                out.append(x);
            }
        } else if (x instanceof LList) {
            out.append('(');
            Object rest = x;
            for (; rest instanceof Pair; rest = ((Pair) rest).getCdr()) {
                if (rest != x) {
                    out.append(' ');
                }
                print(out, ((Pair) rest).getCar(), write);
            }
            if (rest != LList.Empty) {
                out.append(" . ");
                print(out, rest, write);
            }
            out.append(')');
        } else {
            out.append(x);
        }
    }

    private static void writeString(StringBuilder out, String s) {
        out.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\t': out.append("\\t"); break;
                case '\r': out.append("\\r"); break;
                default: out.append(c);
            }
        }
        out.append('"');
    }
}
