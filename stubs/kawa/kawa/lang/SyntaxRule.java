// Stand-in for the Kawa 1.x runtime: one syntax-rules rule, built in static initialisers and never used.
package kawa.lang;

public class SyntaxRule {
    public SyntaxRule(SyntaxPattern pattern, String templateProgram, String patternNesting, Object[] literals,
            int maxVars) {
    }
}
