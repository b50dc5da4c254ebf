// Stand-in for the Kawa 1.x runtime: base class of modules and frames, the bodies of their ModuleMethods.
package gnu.expr;

import gnu.mapping.CallContext;

/**
 * A subclass overrides applyK (K arguments) or applyN (any count) for its selectors and calls
 * super for the others. applyK falls back to applyN, so a frame that only overrides applyN gets
 * every call; applyN itself never goes back to applyK (ModuleMethod already picked the applyK
 * that fits the argument count), so an unknown selector ends in an error and not in a loop.
 * The matchK methods follow the same pattern.
 */
public class ModuleBody {

    /** Runs the module body (its top-level definitions). */
    public void run() {
        run(new CallContext());
    }

    public void run(CallContext ctx) {
    }

    public Object apply0(ModuleMethod method) throws Throwable {
        return applyN(method, new Object[0]);
    }

    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        return applyN(method, new Object[] { arg1 });
    }

    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        return applyN(method, new Object[] { arg1, arg2 });
    }

    public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
        return applyN(method, new Object[] { arg1, arg2, arg3 });
    }

    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        return applyN(method, new Object[] { arg1, arg2, arg3, arg4 });
    }

    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        throw new IllegalArgumentException(getClass().getName() + " has no procedure with selector "
                + method.selector + " taking " + args.length + " argument(s)");
    }

    public int match0(ModuleMethod method, CallContext ctx) {
        return matchN(method, new Object[0], ctx);
    }

    public int match1(ModuleMethod method, Object arg1, CallContext ctx) {
        return matchN(method, new Object[] { arg1 }, ctx);
    }

    public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext ctx) {
        return matchN(method, new Object[] { arg1, arg2 }, ctx);
    }

    public int match3(ModuleMethod method, Object arg1, Object arg2, Object arg3, CallContext ctx) {
        return matchN(method, new Object[] { arg1, arg2, arg3 }, ctx);
    }

    public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        return matchN(method, new Object[] { arg1, arg2, arg3, arg4 }, ctx);
    }

    /** A negative result means "no match". */
    public int matchN(ModuleMethod method, Object[] args, CallContext ctx) {
        return -1;
    }

    /** Runs a call that a matchK method stored in ctx; the modules override this for their own pcs. */
    public void apply(CallContext ctx) throws Throwable {
        ModuleMethod.applyError();
    }
}
