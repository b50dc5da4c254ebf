// Stand-in for the Kawa 1.x runtime: the argument slots the match0..matchN methods fill in.
package gnu.mapping;

public class CallContext {
    public Object value1;
    public Object value2;
    public Object value3;
    public Object value4;
    public Object[] values;
    public Procedure proc;
    public int pc;
}
