// Stand-in for the Kawa 1.x runtime: the annotation giving a field its name in the Scheme source.
package gnu.expr;

public @interface SourceName {
    String name();
}
