/*
 * Shows the layout from getLayout with two actions: btn_start opens FingersMassageResultActivity
 * on top and leaves this screen on the back stack, while iv_cancel finishes this screen.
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
 * The switch on R.id values triggers lint's non-constant resource id check, which this annotation
 * silences.
 */
@SuppressLint("NonConstantResourceId")
public class FingersMassageActivity extends BaseActivity {
    /**
     * Filled in by FingersMassageActivity_ViewBinding; it is null before that binding runs and
     * again after unbind.
     */
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @Override
    public int getLayout() {
        return R.layout.activity_fingers_massage;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
    }

    @OnClick({R.id.btn_start, R.id.iv_cancel})
    public void onViewClick(View view) {
        // Any id other than the two bound ones falls through and does nothing.
        switch (view.getId()) {
            case R.id.btn_start:
                startActivity(new Intent(this, FingersMassageResultActivity.class));
                break;
            case R.id.iv_cancel:
                finish();
                break;
        }
    }
}
