// Stand-in for the Kawa 1.x runtime: a macro object; the code only builds these, macros are never expanded.
package kawa.lang;

public class Macro {
    private Macro() {
    }

    public static Macro make(Object name, Object expander, Object module) {
        // Drops all three arguments, which Kawa's Macro keeps.
        return new Macro();
    }
}
