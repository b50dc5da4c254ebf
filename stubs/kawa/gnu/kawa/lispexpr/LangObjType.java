// Stand-in for the Kawa 1.x runtime: LangObjType.typeType, the Scheme type named "type".
package gnu.kawa.lispexpr;

public class LangObjType {
    public static final LangObjType typeType = new LangObjType();

    private LangObjType() {
    }

    @Override
    public String toString() {
        return "type";
    }
}
