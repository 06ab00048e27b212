/*
 * Fills WashTipResultActivity's iv_screen field and routes iv_back clicks to target.onViewClick.
 * unbind clears both and works only once, throwing when target is already null.
 */
package com.vr9.cv62.tvl.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class WashTipResultActivity_ViewBinding implements Unbinder {
  public WashTipResultActivity target;

  public View viewBack;

  @UiThread
  public WashTipResultActivity_ViewBinding(final WashTipResultActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the 'iv_screen' description when the layout has no such id or the view is not an
    // ImageView.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    // Kept only so that unbind can remove its listener.
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WashTipResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes any repeated unbind throw above.
    this.target = null;

    target.iv_screen = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
