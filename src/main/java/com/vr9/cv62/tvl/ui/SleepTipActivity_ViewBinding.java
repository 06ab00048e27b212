/*
 * Connects SleepTipActivity to its views: it fetches iv_screen and the cancel and start buttons
 * from source, stores both buttons, and forwards their clicks to target.onViewClick. unbind
 * reverses this exactly once, nulling the field and removing the listeners so the views drop the
 * activity; calling it again throws.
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

public class SleepTipActivity_ViewBinding implements Unbinder {
  public SleepTipActivity target;

  public View viewCancel;

  public View viewStart;

  @UiThread
  public SleepTipActivity_ViewBinding(final SleepTipActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field description when iv_screen is missing from the layout or is not
    // an ImageView.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClick'");
    // Stored only so unbind can clear its listener.
    viewCancel = view;
    // Debouncing drops clicks until the main thread re-enables the listener, so a quick double tap
    // reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onViewClick'");
    viewStart = view;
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
    SleepTipActivity target = this.target;
    // Target is nulled on the first unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
  }
}
