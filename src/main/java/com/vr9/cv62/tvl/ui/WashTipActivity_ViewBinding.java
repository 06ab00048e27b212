/*
 * Binds WashTipActivity to its views: it locates iv_screen and both buttons in source, keeps the
 * buttons, and passes their clicks to target.onViewClick. unbind undoes this a single time,
 * clearing the field and listeners so the views stop referencing the activity; a second call
 * throws.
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

public class WashTipActivity_ViewBinding implements Unbinder {
  public WashTipActivity target;

  public View viewCancel;

  public View viewStart;

  @UiThread
  public WashTipActivity_ViewBinding(final WashTipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting "field 'iv_screen'", if the id is missing or the view
    // is not an ImageView.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClick'");
    // Kept only so that unbind can remove the listener.
    viewCancel = view;
    // The debouncing listener stays disabled until the main thread re-enables it, so a rapid
    // double tap triggers onViewClick once.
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
    WashTipActivity target = this.target;
    // Reached only when unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
  }
}
