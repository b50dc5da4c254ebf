// Stand-in for the Kawa 1.x runtime: the error for a form that matches no syntax-case clause.
package kawa.standard;

public class syntax_case {
    public static Object error(String kind, Object form) {
        throw new IllegalArgumentException("no matching " + kind + " clause for " + form);
    }
}
