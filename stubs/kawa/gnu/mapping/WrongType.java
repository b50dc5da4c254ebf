// Stand-in for the Kawa 1.x runtime: the error for an argument of the wrong type.
package gnu.mapping;

public class WrongType extends RuntimeException {
    /** argNo is 1-based; 0 or a negative number means a variable or a value that is not an argument. */
    public WrongType(ClassCastException cause, String procName, int argNo, Object value) {
        super((argNo > 0 ? "argument #" + argNo + " (" : "value (") + value + ") to '" + procName
                + "' has the wrong type" + (value == null ? "" : " (" + value.getClass().getName() + ")"), cause);
    }
}
