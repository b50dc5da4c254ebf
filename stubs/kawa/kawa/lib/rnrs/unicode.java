// Stand-in for the Kawa 1.x runtime: string-ci=? (strings equal ignoring case).
package kawa.lib.rnrs;

public class unicode {
    public static boolean isStringCi$Eq(CharSequence a, CharSequence b) {
        return a.toString().equalsIgnoreCase(b.toString());
    }
}
