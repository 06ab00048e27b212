/*
 * Displays the layout from getLayout: btn_start pushes SleepTipResultActivity over this screen
 * without closing it, and iv_cancel finishes this screen.
 */
package com.vr9.cv62.tvl.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Silences lint's non-constant resource id check, which the switch over R.id values below would
 * raise.
 */
@SuppressLint("NonConstantResourceId")
public class SleepTipActivity extends BaseActivity {
    /**
     * Set by SleepTipActivity_ViewBinding; null until binding and again after unbind.
     */
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @Override
    public int getLayout() {
        return R.layout.activity_sleep_tip;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
    }

    @OnClick({R.id.btn_start, R.id.iv_cancel})
    public void onViewClick(View view) {
        // Clicks from ids other than btn_start and iv_cancel are ignored.
        switch (view.getId()) {
            case R.id.btn_start:
                startActivity(new Intent(this, SleepTipResultActivity.class));
                break;
            case R.id.iv_cancel:
                finish();
                break;
        }
    }
}
