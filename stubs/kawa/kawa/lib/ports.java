// Stand-in for the Kawa 1.x runtime: open-input-string and read (one Scheme datum from the port).
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.StringReader;

/**
 * read understands lists ( ) and [ ], dotted pairs, strings with \" \\ \n \t \r \a \b \0 and
 * \xHH; escapes, numbers (as string->number), #t #f #true #false #!null, 'x for (quote x),
 * ; comments and symbols (everything else, interned). Reading past the end is an error.
 */
public class ports {
    private static final Object CLOSE = new Object();
    private static final Object DOT = new Object();

    /**
     * Kawa's open-input-string returns one of Kawa's own input port objects; this stub returns a
     * plain PushbackReader, and read takes that reader directly.
     */
    public static PushbackReader openInputString(CharSequence text) {
        return new PushbackReader(new StringReader(text.toString()));
    }

    public static Object read(PushbackReader port) {
        try {
            Object datum = item(port, skipBlanks(port));
            if (datum == CLOSE || datum == DOT) {
                throw error("unexpected ')' or '.'");
            }
            return datum;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The next character that is not blank or in a comment, or -1 at the end. */
    private static int skipBlanks(PushbackReader in) throws IOException {
        int c = in.read();
        while (c >= 0) {
            if (c == ';') {
                while (c >= 0 && c != '\n') {
                    c = in.read();
                }
            } else if (!Character.isWhitespace(c)) {
                break;
            } else {
                c = in.read();
            }
        }
        return c;
    }

    /** A datum starting with c, or CLOSE for ')' / ']' or DOT for a lone '.'. */
    private static Object item(PushbackReader in, int c) throws IOException {
        switch (c) {
            case -1:
                // At the end of input Kawa's read returns the end-of-file object; this stub throws
                // instead, so a caller cannot read until eof.
                throw error("unexpected end of input");
            case '(':
            case '[':
                return list(in);
            case ')':
            case ']':
                return CLOSE;
            case '"':
                return string(in);
            case '\'':
                return LList.list2(misc.string$To$Symbol("quote"), datum(in));
            default:
                // Unlike Kawa, a backquote or comma gets no quasiquote or unquote form here: it
                // falls through to atom and becomes part of a symbol.
                return atom(in, c);
        }
    }

    private static Object datum(PushbackReader in) throws IOException {
        Object x = item(in, skipBlanks(in));
        if (x == CLOSE || x == DOT) {
            throw error("unexpected ')' or '.'");
        }
        return x;
    }

    private static Object list(PushbackReader in) throws IOException {
        Pair head = Pair.make(null, LList.Empty);
        Pair tail = head;
        for (;;) {
            Object x = item(in, skipBlanks(in));
            if (x == CLOSE) {
                return head.getCdr();
            }
            if (x == DOT) {
                if (tail == head) {
                    throw error("'.' at the start of a list");
                }
                tail.setCdr(datum(in));
                if (item(in, skipBlanks(in)) != CLOSE) {
                    throw error("more than one datum after '.'");
                }
                return head.getCdr();
            }
            tail = LList.chain1(tail, x);
        }
    }

    private static String string(PushbackReader in) throws IOException {
        StringBuilder out = new StringBuilder();
        for (;;) {
            int c = in.read();
            if (c < 0) {
                throw error("unexpected end of input in a string");
            }
            if (c == '"') {
                return out.toString();
            }
            if (c == '\\') {
                c = in.read();
                switch (c) {
                    case -1: throw error("unexpected end of input in a string");
                    case 'n': c = '\n'; break;
                    case 't': c = '\t'; break;
                    case 'r': c = '\r'; break;
                    case 'a': c = 7; break;
                    case 'b': c = '\b'; break;
                    case '0': c = 0; break;
                    case 'x': c = hexEscape(in); break;
                    default: break; // \" \\ and any other character stand for themselves
                }
            }
            out.append((char) c);
        }
    }

    private static int hexEscape(PushbackReader in) throws IOException {
        StringBuilder digits = new StringBuilder();
        for (int c = in.read(); c != ';'; c = in.read()) {
            if (c < 0) {
                throw error("unexpected end of input in a \\x escape");
            }
            digits.append((char) c);
        }
        try {
            return Integer.parseInt(digits.toString(), 16);
        } catch (NumberFormatException e) {
            throw error("bad \\x escape: " + digits);
        }
    }

    private static Object atom(PushbackReader in, int first) throws IOException {
        StringBuilder token = new StringBuilder().append((char) first);
        for (int c = in.read(); c >= 0; c = in.read()) {
            if (Character.isWhitespace(c) || "()[]\";'".indexOf(c) >= 0) {
                in.unread(c);
                break;
            }
            token.append((char) c);
        }
        String s = token.toString();
        switch (s) {
            case ".": return DOT;
            case "#t": case "#true": return Boolean.TRUE;
            case "#f": case "#false": return Boolean.FALSE;
            case "#!null": return null;
            default: break;
        }
        // Kawa reads characters such as #\a, vectors and other # forms; this stub rejects every #
        // token not listed in the switch above.
        if (s.startsWith("#")) {
            throw error("unsupported syntax: " + s);
        }
        Object number = numbers.string$To$Number(s);
        return number != Boolean.FALSE ? number : misc.string$To$Symbol(s);
    }

    private static RuntimeException error(String message) {
        return new IllegalArgumentException("read: " + message);
    }
}
