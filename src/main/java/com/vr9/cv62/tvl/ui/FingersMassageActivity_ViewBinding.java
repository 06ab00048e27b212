/*
 * Wires FingersMassageActivity to its views: the constructor looks up iv_screen and the two
 * buttons in source, keeps the buttons, and routes their clicks to target.onViewClick. unbind
 * undoes this once, clearing the field and both listeners so the views no longer hold the
 * activity; a second call throws.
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

public class FingersMassageActivity_ViewBinding implements Unbinder {
  public FingersMassageActivity target;

  public View viewCancel;

  public View viewStart;

  @UiThread
  public FingersMassageActivity_ViewBinding(final FingersMassageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming "field 'iv_screen'", if the id is absent or the view is
    // not an ImageView.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClick'");
    // Kept only so that unbind can remove this listener later.
    viewCancel = view;
    // The debouncing listener ignores further clicks until the main thread resets it, so a fast
    // double tap calls onViewClick only once.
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
    FingersMassageActivity target = this.target;
    // A null target means unbind has already run, so repeating it is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
  }
}
