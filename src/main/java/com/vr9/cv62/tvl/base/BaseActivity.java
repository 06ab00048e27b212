/*
 * Supplies shared behaviour for the app's activities on top of BFYBaseActivity: layout lookup
 * through getLayout, a debounced click check, click and press-scale helpers, a top-spacer height
 * that is measured once and cached in preferences, and a listener list fed by the @Subscribe-annotated
 * onMessageEvent. initBaseView runs the subclass's initView and then registers a listener that
 * finishes every activity except SplashActivity when an event's a() equals 1. So postEventBus(1,
 * x) closes every registered non-splash screen. Registration happens in createEventBus and is
 * undone in onDestroy.
 */
package com.vr9.cv62.tvl.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.SplashActivity;

import g.b.a.a.n_2;
import g.h.a.h_2;
import g.m.a.b;
import g.o.a.a.h.r.a;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends BFYBaseActivity {

    /**
     * Static, so all activities share it: a tap in one screen also throttles taps in another
     * screen within the window.
     */
    public static long lastClickTime;
    public ArrayList<OnEventBusListener> onEventBusListeners = new ArrayList<>();
    /**
     * Returns true when called less than 500 ms after the last accepted call, and a rejected call
     * leaves lastClickTime unchanged. Example: calls at 1000, 1300 and 1600 ms give false, true,
     * false, because 1300-1000=300 is under 500 but 1600-1000=600 is not.
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if ( Math.abs( time - lastClickTime) < 500L ) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Each id must resolve in this activity's content view, because a null from findViewById fails
     * at setOnClickListener; the same listener serves all ids.
     */
    public void addClick(@IdRes int[] ids, final ClickListener clickListener) {
        for(int id : ids) {
            this.findViewById(id).setOnClickListener(clickListener::onClick);
        }
    }

    /**
     * Shrinks the view to 92% on press and restores it on release. Returning false leaves the
     * event unconsumed, so click listeners on the view still fire.
     */
    public void addScaleTouch(final View v){
        v.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        v.animate().scaleX(0.92f).scaleY(0.92f).setDuration(50).start();

                        break;
                    case MotionEvent.ACTION_UP:
                        v.animate().scaleX(1f).scaleY(1f).setDuration(50).start();

                        break;
                }
                return false;
            }
        });
    }

    public interface ClickListener{
        void onClick(View v);
    }

    /**
     * register(this) runs only when isRegistered(this) is false, but the listener is appended on
     * every call, and onMessageEvent passes each event to all listeners in insertion order.
     */
    public void createEventBus(OnEventBusListener listener){
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        onEventBusListeners.add(listener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the check in createEventBus and calls unregister(this) only when isRegistered(this)
        // reports true.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public interface OnEventBusListener{
        void onMessageEvent(a event);
    }

    /**
     * Runs on ThreadMode.MAIN as the annotation states, walks the listeners by index and passes the same
     * event object to each one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(a event) {
        for (int i = 0; i < onEventBusListeners.size(); i++) {
            OnEventBusListener onEventBusListener = onEventBusListeners.get(i);
            onEventBusListener.onMessageEvent(event);
        }
    }



    /**
     * Uses the cached "screenTopH" value when it is positive; otherwise it asks b.b() for a rect
     * result and caches that. When rect.a is true and rect.b is non-empty, the height is the
     * bottom of the first entry; otherwise it is n_2.a(10f). A cached 0 counts as absent, so a
     * measured bottom of 0 is queried again next time.
     */
    public void setStatusHeight(View tv){
        if(PreferenceUtil.getInt("screenTopH", 0) > 0){
            ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
            layoutParams.height = PreferenceUtil.getInt("screenTopH", 0);
            tv.setLayoutParams(layoutParams);
        } else {
            b.b().a(this);
            b.b().a(this, rect -> {
                ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
                if (rect.a && rect.b.size() > 0){
                    layoutParams.height = rect.b.get(0).bottom;
                    PreferenceUtil.put("screenTopH", layoutParams.height);
                } else {
                    PreferenceUtil.put("screenTopH", n_2.a(10f));
                    layoutParams.height = n_2.a(10f);
                }
                tv.setLayoutParams(layoutParams);
            });
        }
    }

    @LayoutRes
    public abstract int getLayout();

    @Override
    public int getBaseLayout() {
        return getLayout();
    }

    @Override
    public void initAnylayerShow() {

    }

    /**
     * initView runs before h_2.b and before the listener is registered. The registered listener
     * ignores every event whose a() is not 1.
     */
    @Override
    public void initBaseView(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initView(savedInstanceState);
        getSwipeBackLayout();

        h_2.b(getWindow());

        createEventBus(event -> {
            if (event.a() == 1) {
                if (!(this instanceof SplashActivity)) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onPrepareCreate() {
    }

    public abstract void initView(Bundle savedInstanceState);

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Wraps what and o in a new a and posts it on the default EventBus. The effect depends on what: for
     * example, 1 finishes non-splash activities.
     */
    public void postEventBus(int what, Object o) {
        EventBus.getDefault().post(new a(what, o));
    }
}
