// Stand-in for the Kawa 1.x runtime: an array type; applying it to values builds an array of them.
package gnu.bytecode;

import gnu.mapping.Procedure;

import java.lang.reflect.Array;

public class ArrayType extends Procedure {
    private final Type elementType;

    private ArrayType(Type elementType) {
        this.elementType = elementType;
    }

    public static ArrayType make(Type elementType) {
        return new ArrayType(elementType);
    }

    /** (type x1 x2 ...) gives an array holding x1, x2, ... (Object[] or String[]). */
    @Override
    public Object applyN(Object[] args) {
        Object array = Array.newInstance(elementType.javaClass, args.length);
        for (int i = 0; i < args.length; i++) {
            Array.set(array, i, elementType.coerce(args[i]));
        }
        return array;
    }
}
