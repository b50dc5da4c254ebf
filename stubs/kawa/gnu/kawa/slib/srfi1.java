// Stand-in for the Kawa 1.x runtime: find and filter from SRFI 1.
package gnu.kawa.slib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class srfi1 {
    /** The first element of list for which pred is not #f, or #f. */
    public static Object find(Procedure pred, Object list) {
        for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
            Object x = ((Pair) rest).getCar();
            if (test(pred, x)) {
                return x;
            }
        }
        return Boolean.FALSE;
    }

    /** A new list of the elements of list for which pred is not #f, in their order. */
    public static LList filter(Procedure pred, Object list) {
        Pair head = Pair.make(null, LList.Empty);
        Pair tail = head;
        for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
            Object x = ((Pair) rest).getCar();
            if (test(pred, x)) {
                tail = LList.chain1(tail, x);
            }
        }
        return (LList) head.getCdr();
    }

    private static boolean test(Procedure pred, Object x) {
        try {
            return pred.apply1(x) != Boolean.FALSE;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
