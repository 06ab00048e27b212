/*
 * Stand-in for a notch helper (obfuscated as g.m.a.b), which no registry serves. a(Activity) lets
 * the window reach into a display cutout; a(Activity, callback) answers, once the window is laid
 * out, whether it has a cutout and the cutout's rectangles.
 */
package g.m.a;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class b {
    private static final b instance = new b();

    public static b b() {
        return instance;
    }

    public void a(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(attributes);
        }
    }

    public void a(Activity activity, NotchCallback callback) {
        View decorView = activity.getWindow().getDecorView();
        decorView.post(() -> {
            Notch notch = new Notch();
            WindowInsets insets = decorView.getRootWindowInsets();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && insets != null) {
                DisplayCutout cutout = insets.getDisplayCutout();
                notch.a = cutout != null;
                if (cutout != null) {
                    notch.b = cutout.getBoundingRects();
                }
            }
            callback.a(notch);
        });
    }

    public interface NotchCallback {
        void a(Notch notch);
    }

    public static class Notch {
        /** Whether the window has a cutout. */
        public boolean a;
        /** The cutout's rectangles. */
        public List<Rect> b = new ArrayList<>();
    }
}
