/*
 * Shows the carloanView screen: once the layout is bound, it sizes the top spacer and starts
 * carloanView with the host activity, an app key and a CarLoanHook instance.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.raldator.carloan.ui.CarLoanView;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import g.a.a.a.CarLoanHook;

@SuppressLint("NonConstantResourceId")
public class SimplifiedFragment extends BaseFragment {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.carloanView)
    public CarLoanView carloanView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simplified;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);

        // The cast requires a BFYBaseActivity host. The anonymous CarLoanHook overrides nothing,
        // so all of its inherited behaviour applies.
        carloanView.setup((BFYBaseActivity) this.requireActivity(), "YOUR_APP_KEY", new CarLoanHook() {
        });

    }
}
