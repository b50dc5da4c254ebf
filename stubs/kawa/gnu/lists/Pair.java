// Stand-in for the Kawa 1.x runtime: a cons cell; equal when car and cdr are equal, like Scheme's equal?.
package gnu.lists;

import java.util.Objects;

/**
 * Unlike Kawa's Pair, this stub has no setCar, so a pair's car cannot be changed after make.
 */
public class Pair extends LList {
    Object car;
    Object cdr;

    Pair(Object car, Object cdr) {
        this.car = car;
        this.cdr = cdr;
    }

    public static Pair make(Object car, Object cdr) {
        return new Pair(car, cdr);
    }

    public Object getCar() {
        return car;
    }

    public Object getCdr() {
        return cdr;
    }

    public void setCdr(Object cdr) {
        this.cdr = cdr;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Pair)) {
            return false;
        }
        Object a = this;
        Object b = other;
        while (a instanceof Pair && b instanceof Pair) {
            if (!Objects.equals(((Pair) a).car, ((Pair) b).car)) {
                return false;
            }
            a = ((Pair) a).cdr;
            b = ((Pair) b).cdr;
        }
        return Objects.equals(a, b);
    }

    @Override
    public int hashCode() {
        int hash = 1;
        Object rest = this;
        for (; rest instanceof Pair; rest = ((Pair) rest).cdr) {
            hash = 31 * hash + Objects.hashCode(((Pair) rest).car);
        }
        return 31 * hash + Objects.hashCode(rest);
    }
}
