/*
 * Gives the extra-booth loader a Kawa procedure to call with progress values. The constructor
 * binds callback to this frame with selector 2, and applyN and matchN accept that selector with
 * any argument array, passing it with this frame to BoothTask.onLoaded; other selectors fall back
 * to ModuleBody.
 */
package at.zenvadex.essen2014;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

public class BoothCallbackFrame extends ModuleBody {

    final ModuleMethod callback;

    /**
     * Must be set before callback is first called, since onLoaded publishes through it.
     */
    BoothTask task;

    @Override
    public Object applyN(ModuleMethod moduleMethod, Object[] args)
            throws Throwable
    {
        switch (moduleMethod.selector) {
            case 2:
                BoothTask.onLoaded(this, args);
                return Values.empty;
        }
        return super.applyN(moduleMethod, args);
    }

    @Override
    public int matchN(ModuleMethod moduleMethod, Object[] args, CallContext ctx) {
        switch (moduleMethod.selector) {
            case 2:
                ctx.values = args;
                ctx.proc = moduleMethod;
                ctx.pc = 5;
                return 0;
        }
        return super.matchN(moduleMethod, args, ctx);
    }

    public BoothCallbackFrame() {
        ModuleMethod moduleMethod = new ModuleMethod(this, 2, null, -4096);
        moduleMethod.setProperty("source-location","src/main.scm:543");
        this.callback = moduleMethod;
    }

    public void apply(CallContext ctx) {
        switch (ctx.pc) {
        }
        ModuleMethod.applyError();
    }
}
