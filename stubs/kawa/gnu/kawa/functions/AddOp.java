// Stand-in for the Kawa 1.x runtime: the + and - procedures (exact integers stay exact, anything else gives a double).
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

public class AddOp extends Procedure {
    public static final AddOp $Pl = new AddOp(1);
    public static final AddOp $Mn = new AddOp(-1);

    private final int sign;

    private AddOp(int sign) {
        this.sign = sign;
    }

    @Override
    public Object apply1(Object x) {
        return applyN(new Object[] { x });
    }

    @Override
    public Object apply2(Object x, Object y) {
        return applyN(new Object[] { x, y });
    }

    /** (+ x ...) adds; (- x) negates; (- x y ...) subtracts the others from x. */
    @Override
    public Object applyN(Object[] args) {
        String name = sign > 0 ? "+" : "-";
        if (args.length == 0) {
            if (sign > 0) {
                return IntNum.make(0);
            }
            throw new IllegalArgumentException("- needs at least one argument");
        }
        Number result = number(args[0], name, 1);
        if (args.length == 1 && sign < 0) {
            return exact(result) ? IntNum.make(Math.negateExact(result.longValue())) : (Object) (-result.doubleValue());
        }
        for (int i = 1; i < args.length; i++) {
            Number y = number(args[i], name, i + 1);
            if (exact(result) && exact(y)) {
                // Results beyond the long range throw ArithmeticException in this stub, unlike
                // Kawa, whose IntNum arithmetic grows into big integers.
                result = IntNum.make(sign > 0 ? Math.addExact(result.longValue(), y.longValue())
                        : Math.subtractExact(result.longValue(), y.longValue()));
            } else {
                result = sign > 0 ? result.doubleValue() + y.doubleValue() : result.doubleValue() - y.doubleValue();
            }
        }
        return exact(result) && !(result instanceof IntNum) ? IntNum.make(result.longValue()) : result;
    }

    private static Number number(Object x, String name, int argNo) {
        if (!(x instanceof Number)) {
            throw new WrongType(new ClassCastException("not a number"), name, argNo, x);
        }
        return (Number) x;
    }

    private static boolean exact(Number x) {
        return x instanceof IntNum || x instanceof Integer || x instanceof Long || x instanceof Short
                || x instanceof Byte;
    }
}
