// Stand-in for the Kawa 1.x runtime: the scope of one macro expansion (never used at run time).
package kawa.lang;

public class TemplateScope {
    private TemplateScope() {
    }

    public static TemplateScope make() {
        return new TemplateScope();
    }
}
