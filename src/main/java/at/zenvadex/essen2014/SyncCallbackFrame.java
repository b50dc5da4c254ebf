/*
 * Kawa module body that exposes SyncTask.publishList as a procedure object, publishListMethod,
 * which SyncTask passes to main.fastsync as its progress callback. The procedure is registered
 * under selector 3, and applyN routes that selector to publishList with the raw argument array.
 * The task field must be set before the callback runs, since publishList reads it.
 */
package at.zenvadex.essen2014;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

public class SyncCallbackFrame extends ModuleBody
{
  SyncTask task;
  final ModuleMethod publishListMethod;

  @Override
  public Object
  applyN (ModuleMethod method, Object[] args) throws Throwable
  {
    if (method.selector == 3)
      {
        SyncTask.publishList(this, args);
        return Values.empty;
      }
    return super.applyN(method,args);
  }

  @Override
  public int
  matchN (ModuleMethod method, Object[] args, CallContext context)
  {
    if (method.selector == 3)
      {
        context.values = args;
        context.proc = method;
        context.pc = 5;
        return 0;
      }
    return super.matchN(method,args,context);
  }

  public SyncCallbackFrame ()
  {
    ModuleMethod method;
    // Selector 3 is the id that applyN and matchN test for; the source-location property only
    // labels the procedure.
    method = new ModuleMethod(this, 3, null, -4096);
    method.setProperty("source-location", "src/main.scm:676");
    this.publishListMethod = method;
  }

  @Override
  public void
  apply (CallContext context)
  {
    int code = context.pc;
    switch (code)
      {
      default:
        ModuleMethod.applyError();
      }
  }
}
