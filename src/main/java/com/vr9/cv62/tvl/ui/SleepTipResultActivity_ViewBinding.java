/*
 * Attaches SleepTipResultActivity's iv_screen field and forwards iv_back clicks to
 * target.onViewClick. unbind clears both and is allowed only once, throwing if target is already
 * gone.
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

public class SleepTipResultActivity_ViewBinding implements Unbinder {
  public SleepTipResultActivity target;

  public View viewBack;

  @UiThread
  public SleepTipResultActivity_ViewBinding(final SleepTipResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the 'iv_screen' description if that id is absent or is not an ImageView.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    // Retained only so that unbind can take the listener off.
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
    SleepTipResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes a repeated unbind fail at the check above.
    this.target = null;

    target.iv_screen = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
