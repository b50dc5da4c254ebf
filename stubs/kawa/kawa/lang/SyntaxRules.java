// Stand-in for the Kawa 1.x runtime: syntax-rules data built in static initialisers and never used.
package kawa.lang;

public class SyntaxRules {
    public SyntaxRules(Object[] literals, SyntaxRule[] rules, int maxVars) {
    }
}
