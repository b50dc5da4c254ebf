// Stand-in for the Kawa 1.x runtime: symbols, interned by readResolve so equal names give the same object.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol {
    private static final ConcurrentHashMap<String, SimpleSymbol> table = new ConcurrentHashMap<>();

    private final String name;

    public SimpleSymbol(String name) {
        this.name = name;
    }

    /** The one symbol with this name: the first one resolved, or this one. */
    public Object readResolve() {
        SimpleSymbol known = table.putIfAbsent(name, this);
        return known != null ? known : this;
    }

    @Override
    public String toString() {
        return name;
    }
}
