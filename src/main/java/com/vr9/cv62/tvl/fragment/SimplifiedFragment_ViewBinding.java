/*
 * Fills SimplifiedFragment's iv_screen and carloanView from the views under source, and each
 * lookup fails if the id is missing or the type differs. unbind takes the target once and nulls it
 * and both fields, so calling it a second time throws IllegalStateException.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.carloan.ui.CarLoanView;
import com.vr9.cv62.tvl.R;

public class SimplifiedFragment_ViewBinding implements Unbinder {
    public SimplifiedFragment target;

    @UiThread
    public SimplifiedFragment_ViewBinding(SimplifiedFragment target, View source) {
        this.target = target;

        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        target.carloanView = Utils.findRequiredViewAsType(source, R.id.carloanView, "field 'carloanView'", CarLoanView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SimplifiedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_screen = null;
        target.carloanView = null;
    }
}
