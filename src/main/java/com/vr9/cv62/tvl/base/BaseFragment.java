/*
 * Gives fragments the same helpers as the activity base, built on BFYBaseFragment: debounced
 * clicks, press-scale, a cached top-spacer height and an EventBus-driven event hook. onCreateView
 * inflates getLayoutId() without attaching it to the container. initBaseView then passes control
 * to the subclass's finishCreateView, which reads fields filled by the matching _ViewBinding
 * classes. Unlike the activity base, it holds only one event listener, and stores it only on the
 * call that also registers.
 */
package com.vr9.cv62.tvl.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.raldator.zh.bafenyilib.base.BFYBaseFragment;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import g.b.a.a.n_2;
import g.m.a.b;
import g.o.a.a.h.r.a;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends BFYBaseFragment {
    /**
     * Separate from BaseActivity.lastClickTime, so fragment taps and activity taps are throttled
     * independently, while all fragments share one window.
     */
    public static long lastClickTime;
    public OnEventBusListener onEventBusListener;
    /**
     * Same 500 ms rule as the activity version: a call 499 ms after the last accepted one returns
     * true, while a call at 500 ms returns false and becomes the new reference.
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
     * Looks ids up in the host activity's hierarchy, not in this fragment's own view, so the
     * fragment must be attached and its view added to that activity when this is called.
     */
    public void addClick(@IdRes int[] ids, final ClickListener clickListener) {
        for(int id : ids) {
            requireActivity().findViewById(id).setOnClickListener(clickListener::onClick);
        }
    }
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
     * The listener is assigned only inside the branch, so a second call while isRegistered(this) is true
     * keeps the first listener and drops the new one.
     */
    public void createEventBus(OnEventBusListener onEventBusListener) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            this.onEventBusListener = onEventBusListener;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public interface OnEventBusListener {
        void onMessageEvent(a event);
    }

    /**
     * Passes each event straight to the single stored listener on ThreadMode.MAIN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(a event) {
        onEventBusListener.onMessageEvent(event);
    }

    /**
     * Shares the "screenTopH" preference with the activity version, so a height measured by either
     * one is reused by both; the b.b() calls use the host activity.
     */
    public void setStatusHeight(View tv){
        if(PreferenceUtil.getInt("screenTopH", 0) > 0){
            ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
            layoutParams.height = PreferenceUtil.getInt("screenTopH", 0);
            tv.setLayoutParams(layoutParams);
        } else {
            b.b().a(requireActivity());
            b.b().a(requireActivity(), rect -> {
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

    @Override
    public int getBaseLayoutId() {
        return getLayoutId();
    }

    @Override
    public void initBaseView(@Nullable Bundle savedInstanceState) {
        finishCreateView(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(),container,false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void finishCreateView(Bundle savedInstanceState);

    /**
     * Static here, so it can be called without a fragment instance; it builds the same a(what, o)
     * as the activity version.
     */
    public static void postEventBus(int what, Object o) {
        EventBus.getDefault().post(new a(what, o));
    }
}
