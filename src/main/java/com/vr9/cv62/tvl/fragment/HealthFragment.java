/*
 * Hosts the heart-rate view and supplies its permission step. heartrateView calls back with an
 * activity, a url, a text, permissions and a PermissionCallback, and the fragment passes these on
 * to p.a with request code 1085. Only a true result goes on to callback.onSuccess; a false result
 * shows a hint instead.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.raldator.heartrate.ui.HeartRateView;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import g.a.c.a.PermissionCallback;
import g.a.c.a.PermissionHook;
import g.o.a.a.h.j_2;
import g.o.a.a.h.p;

@SuppressLint("NonConstantResourceId")
public class HealthFragment extends BaseFragment {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.heartrateView)
    public HeartRateView heartrateView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);

        heartrateView.setup((BFYBaseActivity) this.requireActivity(), "YOUR_APP_KEY", new PermissionHook() {
            @Override
            public void requestPermissions(final BFYBaseActivity mActivity, String url, String text, String[] permission, final PermissionCallback callback) {
                p.a(mActivity, url, 1085, text, permission, new p.j_2() {
                    @Override
                    public void onResult(boolean result) {
                        if (result){
                            callback.onSuccess();
                        } else {
                            // The message tells the user to turn on camera permission under
                            // settings, apps, permission management. callback is never called on
                            // this path, so the view's flow stops here.
                            j_2.a(HealthFragment.this.requireContext(), "请到设置-应用-权限管理中开启相机权限");
                        }
                    }
                });
            }
        });
    }
}
