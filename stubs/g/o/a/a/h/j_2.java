/*
 * Stand-in for the maker's base library's toast helper (obfuscated as g.o.a.a.h.j_2), which no
 * registry serves.
 */
package g.o.a.a.h;

import android.content.Context;
import android.widget.Toast;

public class j_2 {
    public static void a(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
