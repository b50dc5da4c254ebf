// Stand-in for the Kawa 1.x runtime: append, as a static method and as a procedure.
package kawa.standard;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

public class append extends Procedure {
    public static final append append = new append();

    private append() {
    }

    @Override
    public Object applyN(Object[] args) {
        return append$V(args);
    }

    /** The lists copied one after the other; the last argument is shared, not copied. */
    public static Object append$V(Object[] args) {
        if (args.length == 0) {
            return LList.Empty;
        }
        Pair head = Pair.make(null, LList.Empty);
        Pair tail = head;
        for (int i = 0; i < args.length - 1; i++) {
            Object rest = args[i];
            for (; rest instanceof Pair; rest = ((Pair) rest).getCdr()) {
                tail = LList.chain1(tail, ((Pair) rest).getCar());
            }
            if (rest != LList.Empty) {
                throw new WrongType(new ClassCastException("not a list"), "append", i + 1, args[i]);
            }
        }
        tail.setCdr(args[args.length - 1]);
        return head.getCdr();
    }
}
