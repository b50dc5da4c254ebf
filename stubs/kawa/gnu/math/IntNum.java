// Stand-in for the Kawa 1.x runtime: exact integers (held in a long here).
package gnu.math;

public class IntNum extends Number {
    private final long value;

    private IntNum(long value) {
        this.value = value;
    }

    public static IntNum make(long value) {
        return new IntNum(value);
    }

    public static IntNum add(IntNum x, int y) {
        // Overflow throws ArithmeticException here; Kawa's IntNum has no size limit.
        return make(Math.addExact(x.value, y));
    }

    /** x shifted left by count bits, or right (keeping the sign) when count is negative. */
    public static IntNum shift(IntNum x, int count) {
        return make(count >= 0 ? x.value << count : x.value >> -count);
    }

    /** Negative, zero or positive as x is less than, equal to or greater than y. */
    public static int compare(IntNum x, long y) {
        return Long.compare(x.value, y);
    }

    @Override
    public int intValue() {
        return (int) value;
    }

    @Override
    public long longValue() {
        return value;
    }

    @Override
    public float floatValue() {
        return value;
    }

    @Override
    public double doubleValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntNum && ((IntNum) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }
}
