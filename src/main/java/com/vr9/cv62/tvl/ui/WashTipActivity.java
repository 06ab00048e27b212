/*
 * Uses the layout from getLayout with two actions: btn_start opens WashTipResultActivity on top
 * and keeps this screen underneath, and iv_cancel finishes this screen.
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
 * The switch on R.id values would raise lint's non-constant resource id warning, which this
 * annotation suppresses.
 */
@SuppressLint("NonConstantResourceId")
public class WashTipActivity extends BaseActivity {
    /**
     * Assigned by WashTipActivity_ViewBinding; it is null before binding and after unbind.
     */
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @Override
    public int getLayout() {
        return R.layout.activity_wash_tip;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
    }

    @OnClick({R.id.btn_start, R.id.iv_cancel})
    public void onViewClick(View view) {
        // Unmatched view ids fall through with no effect.
        switch (view.getId()) {
            case R.id.btn_start:
                startActivity(new Intent(this, WashTipResultActivity.class));
                break;
            case R.id.iv_cancel:
                finish();
                break;
        }
    }


}
