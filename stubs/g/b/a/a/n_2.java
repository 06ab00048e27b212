/*
 * Stand-in for a small unit helper (obfuscated as g.b.a.a.n_2), which no registry serves.
 */
package g.b.a.a;

import android.content.res.Resources;

public class n_2 {
    /** dp in pixels. */
    public static int a(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
