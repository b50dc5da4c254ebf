// Stand-in for the Kawa 1.x runtime: ModuleInfo.register, called by every module's constructor.
package gnu.expr;

public class ModuleInfo {
    /** The stand-in keeps no module registry, so there is nothing to record. */
    public static void register(Object module) {
    }
}
