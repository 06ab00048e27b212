/*
 * Screen helpers of the countdown module: the top spacer under a translucent status bar, a
 * 500 ms guard against double taps, and a press effect.
 */
package app.module.countdown.ui.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import g.h.a.h_2;

public class ScreenUtil {
    public static long lastClickTime;

    /** Turns the status bar translucent and gives the top spacer view its height. */
    public static void adaptView(Activity activity, View view) {
        h_2.b(activity.getWindow());
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        view.setLayoutParams(layoutParams);
    }

    /** True when called less than 500 ms after the last accepted call. */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (Math.abs(time - lastClickTime) < 500L) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /** Dims the view while it is pressed; the touch is left for its click listener. */
    @SuppressLint("ClickableViewAccessibility")
    public static void addClickEffect(View view) {
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.setAlpha(0.6f);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.setAlpha(1f);
            }
            return false;
        });
    }
}
