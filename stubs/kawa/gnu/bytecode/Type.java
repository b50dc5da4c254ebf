// Stand-in for the Kawa 1.x runtime: the two element types the code builds arrays of (Object and String).
package gnu.bytecode;

public class Type {
    /** java.lang.Object: values are stored as they are. */
    public static final Type pointer_type = new Type(Object.class);
    /** java.lang.String: values are stored as their toString(). */
    public static final Type tostring_type = new Type(String.class);

    final Class<?> javaClass;

    private Type(Class<?> javaClass) {
        this.javaClass = javaClass;
    }

    Object coerce(Object value) {
        return javaClass == String.class && value != null ? value.toString() : value;
    }
}
