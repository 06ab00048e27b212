/*
 * Shows the countdown screen: once the layout is bound, it sizes the top spacer iv_screen through
 * setStatusHeight and starts countdownDayView with the host activity and an app key.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.raldator.countdown.ui.CountdownDayView;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

@SuppressLint("NonConstantResourceId")
public class CountdownFragment extends BaseFragment {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.countdownDayView)
    public CountdownDayView countdownDayView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_countdown;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);

        // The cast requires the host to be a BFYBaseActivity; any other host throws
        // ClassCastException here.
        countdownDayView.setup((BFYBaseActivity) this.requireActivity(), "YOUR_APP_KEY");
    }

}
