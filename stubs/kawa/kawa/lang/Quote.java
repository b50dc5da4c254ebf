// Stand-in for the Kawa 1.x runtime: the list builders of quasiquote (append and cons*).
package kawa.lang;

import gnu.lists.Pair;
import kawa.standard.append;

public class Quote {
    public static Object append$V(Object[] args) {
        return append.append$V(args);
    }

    /** cons*: the last argument is the tail, the others are put in front of it. */
    public static Object consX$V(Object[] args) {
        Object result = args[args.length - 1];
        for (int i = args.length - 1; --i >= 0; ) {
            result = Pair.make(args[i], result);
        }
        return result;
    }
}
