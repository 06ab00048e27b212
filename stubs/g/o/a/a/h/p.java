/*
 * Stand-in for the maker's base library's permission helper (obfuscated as g.o.a.a.h.p), which no
 * registry serves. a(...) answers true at once when every permission is granted; otherwise it
 * requests the missing ones, and BFYBaseActivity hands the user's answer back to a(int, int[]).
 */
package g.o.a.a.h;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class p {
    private static final Map<Integer, j_2> waiting = new HashMap<>();

    public interface j_2 {
        void onResult(boolean result);
    }

    /** url and text belong to the maker's explanation screen, which this stand-in leaves out. */
    public static void a(Activity activity, String url, int requestCode, String text, String[] permissions, j_2 listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onResult(true);
            return;
        }
        waiting.put(requestCode, listener);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    public static void a(int requestCode, int[] grantResults) {
        j_2 listener = waiting.remove(requestCode);
        if (listener == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        listener.onResult(granted);
    }
}
