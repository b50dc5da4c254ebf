// Stand-in for the Kawa 1.x runtime: the type of CallContext.consumer (the code only reads the field).
package gnu.lists;

public interface Consumer {
}
