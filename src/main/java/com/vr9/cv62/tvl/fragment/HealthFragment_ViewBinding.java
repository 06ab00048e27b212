/*
 * Fills HealthFragment's iv_screen and heartrateView from the views under source; each lookup
 * fails if the id is missing or the type differs. unbind takes the target once, then nulls it and
 * both fields, and throws IllegalStateException if called again.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.heartrate.ui.HeartRateView;
import com.vr9.cv62.tvl.R;

public class HealthFragment_ViewBinding implements Unbinder {
    public HealthFragment target;

    @UiThread
    public HealthFragment_ViewBinding(HealthFragment target, View source) {
        this.target = target;

        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        target.heartrateView = Utils.findRequiredViewAsType(source, R.id.heartrateView, "field 'heartrateView'", HeartRateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_screen = null;
        target.heartrateView = null;
    }
}
