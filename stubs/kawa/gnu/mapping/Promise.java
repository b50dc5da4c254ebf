// Stand-in for the Kawa 1.x runtime: Promise.force, which leaves every non-promise as it is.
package gnu.mapping;

public final class Promise {
    private Promise() {
    }

    /** The stand-in never makes promises, so every value is already forced. */
    public static Object force(Object value) {
        return value;
    }
}
