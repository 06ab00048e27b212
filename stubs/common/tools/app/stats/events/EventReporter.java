/*
 * Stand-in for a statistics service, which is not rebuilt: onEvent logs the event and sends
 * nothing.
 */
package common.tools.app.stats.events;

import android.content.Context;
import android.util.Log;

public class EventReporter {
    public static void onEvent(Context context, String event) {
        Log.i("EventReporter", event);
    }
}
