// Stand-in for the Kawa 1.x runtime: a macro pattern; built in static initialisers, matching is not supported.
package kawa.lang;

public class SyntaxPattern {
    public SyntaxPattern(String program, Object[] literals, int varCount) {
    }

    public static Object[] allocVars(int count, Object[] outer) {
        // Ignores outer, whose bindings Kawa copies in.
        return new Object[count];
    }

    public boolean match(Object form, Object[] vars, int start) {
        throw new UnsupportedOperationException("macro expansion is not supported by the stand-in");
    }
}
