// Stand-in for the Kawa 1.x runtime: apply, calling a value as a procedure, and the numeric comparisons = < >=.
package kawa.standard;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

/**
 * Supplies apply, calling any value as a procedure, and the chained numeric comparisons =, < and
 * >= as Procedure objects. apply counts the final list first, rejecting an improper list before it
 * builds the argument array, then hands off to call, which rejects anything that is not a
 * Procedure. Each comparison checks every neighbouring pair without stopping early, and with fewer
 * than two arguments it yields true.
 */
public class Scheme {
    /** (apply f x ... list): calls f with the xs followed by the elements of list. */
    public static final Procedure apply = new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            int n = args.length;
            if (n < 2) {
                throw new IllegalArgumentException("apply needs a procedure and a list");
            }
            int listLength = 0;
            Object rest = args[n - 1];
            for (; rest instanceof Pair; rest = ((Pair) rest).getCdr()) {
                listLength++;
            }
            if (rest != LList.Empty) {
                throw new WrongType(new ClassCastException("not a list"), "apply", n, args[n - 1]);
            }
            Object[] callArgs = new Object[n - 2 + listLength];
            System.arraycopy(args, 1, callArgs, 0, n - 2);
            int i = n - 2;
            for (rest = args[n - 1]; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                callArgs[i++] = ((Pair) rest).getCar();
            }
            return call(args[0], callArgs);
        }
    };

    /** (f x ...) where f is any value: calls it with the xs. */
    public static final Procedure applyToArgs = new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            Object[] callArgs = new Object[args.length - 1];
            System.arraycopy(args, 1, callArgs, 0, callArgs.length);
            return call(args[0], callArgs);
        }
    };

    public static final Procedure numEqu = new Comparison("=") {
        @Override
        boolean holds(Number x, Number y) {
            return exact(x) && exact(y) ? x.longValue() == y.longValue() : x.doubleValue() == y.doubleValue();
        }
    };

    public static final Procedure numLss = new Comparison("<") {
        @Override
        boolean holds(Number x, Number y) {
            return exact(x) && exact(y) ? x.longValue() < y.longValue() : x.doubleValue() < y.doubleValue();
        }
    };

    public static final Procedure numGEq = new Comparison(">=") {
        @Override
        boolean holds(Number x, Number y) {
            return exact(x) && exact(y) ? x.longValue() >= y.longValue() : x.doubleValue() >= y.doubleValue();
        }
    };

    private static Object call(Object f, Object[] args) throws Throwable {
        if (!(f instanceof Procedure)) {
            throw new WrongType(new ClassCastException("not a procedure"), "apply", 1, f);
        }
        return ((Procedure) f).applyN(args);
    }

    /** A chain of comparisons: true when it holds for every neighbouring pair of arguments. */
    private abstract static class Comparison extends Procedure {
        private final String name;

        Comparison(String name) {
            this.name = name;
        }

        abstract boolean holds(Number x, Number y);

        @Override
        public Object applyN(Object[] args) {
            boolean result = true;
            for (int i = 0; i + 1 < args.length; i++) {
                result &= holds(number(args[i], i + 1), number(args[i + 1], i + 2));
            }
            return result ? Boolean.TRUE : Boolean.FALSE;
        }

        private Number number(Object x, int argNo) {
            if (!(x instanceof Number)) {
                throw new WrongType(new ClassCastException("not a number"), name, argNo, x);
            }
            return (Number) x;
        }

        static boolean exact(Number x) {
            return x instanceof IntNum || x instanceof Integer || x instanceof Long || x instanceof Short
                    || x instanceof Byte;
        }
    }
}
