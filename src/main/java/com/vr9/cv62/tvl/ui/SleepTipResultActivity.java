/*
 * The result that SleepTipActivity's start button opens; iv_back closes it.
 */
package com.vr9.cv62.tvl.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Suppresses the lint warning about R ids used as annotation values and as switch labels below.
 */
@SuppressLint("NonConstantResourceId")
public class SleepTipResultActivity extends BaseActivity {
    /**
     * Set by ButterKnife from the layout, then handed to setStatusHeight in initView.
     */
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @Override
    public int getLayout() {
        return R.layout.activity_sleep_tip_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
    }

    @OnClick(R.id.iv_back)
    public void onViewClick(View view) {
        // iv_back is the only id bound to onViewClick, so any other id would fall through and do
        // nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
