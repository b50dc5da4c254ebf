// Stand-in for the Kawa 1.x runtime: bitwise-ior on exact integers.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

public class BitwiseOp extends Procedure {
    public static final BitwiseOp ior = new BitwiseOp();

    private BitwiseOp() {
    }

    @Override
    public Object applyN(Object[] args) {
        long result = 0;
        for (int i = 0; i < args.length; i++) {
            Object x = args[i];
            if (!(x instanceof IntNum || x instanceof Integer || x instanceof Long || x instanceof Short
                    || x instanceof Byte)) {
                throw new WrongType(new ClassCastException("not an exact integer"), "bitwise-ior", i + 1, x);
            }
            result |= ((Number) x).longValue();
        }
        return IntNum.make(result);
    }
}
