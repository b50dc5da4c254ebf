// Stand-in for the Kawa 1.x runtime: exact fractions such as 5/2 (RatNum.make gives an IntNum when they divide).
package gnu.math;

/**
 * Unlike Kawa, where IntNum is itself a RatNum and both hold integers of any size, this stub keeps
 * a fraction as two longs, and make returns a plain IntNum for whole results.
 */
public class RatNum extends Number {
    private final long numerator;
    private final long denominator;

    private RatNum(long numerator, long denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    /** numerator/denominator in lowest terms, with a positive denominator. */
    public static Number make(IntNum numerator, IntNum denominator) {
        long n = numerator.longValue();
        long d = denominator.longValue();
        if (d == 0) {
            throw new ArithmeticException("division by zero");
        }
        long gcd = gcd(Math.abs(n), Math.abs(d));
        n /= gcd;
        d /= gcd;
        if (d < 0) {
            n = -n;
            d = -d;
        }
        return d == 1 ? IntNum.make(n) : new RatNum(n, d);
    }

    private static long gcd(long a, long b) {
        while (b != 0) {
            long r = a % b;
            a = b;
            b = r;
        }
        return a == 0 ? 1 : a;
    }

    @Override
    public int intValue() {
        return (int) longValue();
    }

    /** Truncates towards zero. */
    @Override
    public long longValue() {
        return numerator / denominator;
    }

    @Override
    public float floatValue() {
        return (float) doubleValue();
    }

    @Override
    public double doubleValue() {
        return (double) numerator / denominator;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RatNum && ((RatNum) other).numerator == numerator
                && ((RatNum) other).denominator == denominator;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(numerator) * 31 + Long.hashCode(denominator);
    }

    @Override
    public String toString() {
        return numerator + "/" + denominator;
    }
}
