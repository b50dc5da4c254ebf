// Stand-in for the Kawa 1.x runtime: list procedures (car, cdr, ..., list-ref, length, reverse, member, assq).
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

import java.util.Objects;

public class lists {
    public static final Cxr car = new Cxr("a");
    public static final Cxr cdr = new Cxr("d");
    public static final Cxr caar = new Cxr("aa");
    public static final Cxr cadr = new Cxr("ad");
    public static final Cxr cdar = new Cxr("da");
    public static final Cxr cddr = new Cxr("dd");
    public static final Cxr caddr = new Cxr("add");
    public static final Cxr cadddr = new Cxr("addd");

    public static Pair cons(Object car, Object cdr) {
        return Pair.make(car, cdr);
    }

    public static boolean isNull(Object x) {
        return x == LList.Empty;
    }

    /** True for a proper list: pairs ending in the empty list. */
    public static boolean isList(Object x) {
        // A circular list loops here forever, where Scheme's list? returns #f.
        while (x instanceof Pair) {
            x = ((Pair) x).getCdr();
        }
        return x == LList.Empty;
    }

    public static int length(LList list) {
        int n = 0;
        Object rest = list;
        for (; rest instanceof Pair; rest = ((Pair) rest).getCdr()) {
            n++;
        }
        if (rest != LList.Empty) {
            throw new WrongType(new ClassCastException("not a proper list"), "length", 1, list);
        }
        return n;
    }

    /** The element at index k (from 0). */
    public static Object listRef(Object list, int k) {
        Object rest = list;
        for (int i = 0; i < k && rest instanceof Pair; i++) {
            rest = ((Pair) rest).getCdr();
        }
        if (!(rest instanceof Pair)) {
            throw new IndexOutOfBoundsException("list-ref: index " + k + " is beyond the end of " + list);
        }
        return ((Pair) rest).getCar();
    }

    /** A new list with the elements in the opposite order. */
    public static LList reverse(LList list) {
        LList result = LList.Empty;
        Object rest = list;
        for (; rest instanceof Pair; rest = ((Pair) rest).getCdr()) {
            result = Pair.make(((Pair) rest).getCar(), result);
        }
        if (rest != LList.Empty) {
            throw new WrongType(new ClassCastException("not a proper list"), "reverse", 1, list);
        }
        return result;
    }

    public static void setCdr$Ex(Pair pair, Object cdr) {
        pair.setCdr(cdr);
    }

    /** The first tail of list whose car is equal? to x (equals, so lists compare by content), or #f. */
    public static Object member(Object x, Object list) {
        for (Object rest = list; rest instanceof Pair; rest = ((Pair) rest).getCdr()) {
            // Objects.equals stands in for equal?: an FString, having no equals here, matches only
            // itself, while Kawa's equal? compares strings by characters.
            if (Objects.equals(x, ((Pair) rest).getCar())) {
                return rest;
            }
        }
        return Boolean.FALSE;
    }

    /** The first element of alist (a list of pairs) whose car is the very object key, or #f. */
    public static Object assq(Object key, Object alist) {
        for (Object rest = alist; rest instanceof Pair; rest = ((Pair) rest).getCdr()) {
            Object entry = ((Pair) rest).getCar();
            if (entry instanceof Pair && ((Pair) entry).getCar() == key) {
                return entry;
            }
        }
        return Boolean.FALSE;
    }

    /**
     * The type of car, cdr, cadr, ...: c[ad]+r, whose path is read from right to left, 'a' taking
     * the car and 'd' the cdr. Its apply1 throws no checked exception (callers rely on that).
     */
    public static final class Cxr extends Procedure {
        private final String path;

        private Cxr(String path) {
            this.path = path;
        }

        @Override
        public Object apply1(Object x) {
            Object value = x;
            for (int i = path.length(); --i >= 0; ) {
                if (!(value instanceof Pair)) {
                    throw new WrongType(new ClassCastException("not a pair"), "c" + path + "r", 1, x);
                }
                value = path.charAt(i) == 'a' ? ((Pair) value).getCar() : ((Pair) value).getCdr();
            }
            return value;
        }

        @Override
        public Object applyN(Object[] args) {
            if (args.length != 1) {
                throw new IllegalArgumentException("c" + path + "r takes one argument, not " + args.length);
            }
            return apply1(args[0]);
        }
    }
}
