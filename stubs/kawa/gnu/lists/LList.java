// Stand-in for the Kawa 1.x runtime: Scheme lists; LList.Empty is the empty list, a Pair is a non-empty one.
package gnu.lists;

import gnu.kawa.functions.Format;

public class LList {
    public static final LList Empty = new LList();

    LList() {
    }

    public static Pair list1(Object x1) {
        return Pair.make(x1, Empty);
    }

    public static Pair list2(Object x1, Object x2) {
        return Pair.make(x1, list1(x2));
    }

    public static Pair list3(Object x1, Object x2, Object x3) {
        return Pair.make(x1, list2(x2, x3));
    }

    public static Pair list4(Object x1, Object x2, Object x3, Object x4) {
        return Pair.make(x1, list3(x2, x3, x4));
    }

    /** The list of values[offset], values[offset + 1], ... */
    public static LList makeList(Object[] values, int offset) {
        LList result = Empty;
        for (int i = values.length; --i >= offset; ) {
            result = Pair.make(values[i], result);
        }
        return result;
    }

    /** Appends x1 after the last pair tail and returns the new last pair. */
    public static Pair chain1(Pair tail, Object x1) {
        Pair next = list1(x1);
        tail.setCdr(next);
        return next;
    }

    public static Pair chain4(Pair tail, Object x1, Object x2, Object x3, Object x4) {
        return chain1(chain1(chain1(chain1(tail, x1), x2), x3), x4);
    }

    /** Reverses a proper list by turning its pairs around; the old list is used up. */
    public static LList reverseInPlace(Object list) {
        LList result = Empty;
        while (list != Empty) {
            Pair pair = (Pair) list;
            list = pair.getCdr();
            pair.setCdr(result);
            result = pair;
        }
        return result;
    }

    /** The written form, e.g. () or (1 "a" b). */
    @Override
    public String toString() {
        return Format.formatToString(0, "~s", this);
    }
}
