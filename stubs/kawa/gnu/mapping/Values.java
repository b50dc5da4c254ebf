// Stand-in for the Kawa 1.x runtime: Values.empty, the result of a procedure that returns nothing.
package gnu.mapping;

public final class Values {
    public static final Values empty = new Values();

    private Values() {
    }

    /** Displaying no values prints nothing. */
    @Override
    public String toString() {
        return "";
    }
}
