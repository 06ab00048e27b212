/*
 * Stand-in for a status-bar helper (obfuscated as g.h.a.h_2), which no registry serves: the
 * status bar turns translucent and the content reaches under it, where each screen's top spacer
 * (setStatusHeight) keeps it clear.
 */
package g.h.a;

import android.view.Window;
import android.view.WindowManager;

public class h_2 {
    public static void b(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
