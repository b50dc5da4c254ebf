// Stand-in for the Kawa 1.x runtime: a macro template; built in static initialisers, expansion is not supported.
package kawa.lang;

public class SyntaxTemplate {
    public SyntaxTemplate(String program, String patternNesting, Object[] literals, int maxVars) {
    }

    public Object execute(Object[] vars, TemplateScope scope) {
        throw new UnsupportedOperationException("macro expansion is not supported by the stand-in");
    }
}
