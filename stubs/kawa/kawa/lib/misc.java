// Stand-in for the Kawa 1.x runtime: string->symbol (interned, like SimpleSymbol.readResolve).
package kawa.lib;

import gnu.mapping.SimpleSymbol;

public class misc {
    public static SimpleSymbol string$To$Symbol(CharSequence name) {
        return (SimpleSymbol) new SimpleSymbol(name.toString()).readResolve();
    }
}
