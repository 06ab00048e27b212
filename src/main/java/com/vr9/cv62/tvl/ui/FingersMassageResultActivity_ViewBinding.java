/*
 * Binds FingersMassageResultActivity's iv_screen field and sends clicks on iv_back to
 * target.onViewClick. unbind reverses both steps and may run only once; it throws if target has
 * already been cleared.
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

public class FingersMassageResultActivity_ViewBinding implements Unbinder {
  public FingersMassageResultActivity target;

  public View viewBack;

  @UiThread
  public FingersMassageResultActivity_ViewBinding(final FingersMassageResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws through findRequiredViewAsType, naming field 'iv_screen', when the layout lacks that
    // id or the view is not an ImageView.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    // Held only so that unbind can detach the listener.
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
    FingersMassageResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call to unbind hits the exception above.
    this.target = null;

    target.iv_screen = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
