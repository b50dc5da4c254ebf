/*
 * Gives the wishlist loader a Kawa procedure to call with progress values. The constructor binds
 * callback to this frame with selector 1, and applyN and matchN accept that selector with any
 * argument array, passing it with this frame to WishlistTask.onLoaded; other selectors fall back
 * to ModuleBody.
 */
package at.zenvadex.essen2014;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

public class WishlistCallbackFrame extends ModuleBody {

    final ModuleMethod callback;

    /**
     * Set by WishlistTask.doInBackground before the loader receives callback.
     */
    WishlistTask task;

    @Override
    public Object applyN(ModuleMethod moduleMethod, Object[] args)
            throws Throwable
    {
        switch (moduleMethod.selector) {
            case 1:
                WishlistTask.onLoaded(this, args);
                return Values.empty;
        }
        return super.applyN(moduleMethod, args);
    }

    @Override
    public int matchN(ModuleMethod moduleMethod, Object[] args, CallContext ctx) {
        switch (moduleMethod.selector) {
            case 1:
                ctx.values = args;
                ctx.proc = moduleMethod;
                ctx.pc = 5;
                return 0;
        }
        return super.matchN(moduleMethod, args, ctx);
    }

    public WishlistCallbackFrame() {
        ModuleMethod moduleMethod = new ModuleMethod(this, 1, null, -4096);
        moduleMethod.setProperty("source-location","src/main.scm:500");
        this.callback = moduleMethod;
    }

    public void apply(CallContext ctx) {
        switch (ctx.pc) {
        }
        ModuleMethod.applyError();
    }
}
