/*
 * Full-screen host for a CountdownDayView. initBaseView hands the view this activity and the
 * "security" string that startActivity put into the intent, then makes the back icon close the
 * screen. addScaleTouch shrinks a view to 95% on ACTION_DOWN and restores it on ACTION_UP. It
 * returns false so the view's click listener still fires, and unlike the version in
 * AddCountdownEventActivity it schedules no delayed reset.
 */
package com.raldator.countdown.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

public class CountdownDayActivity extends BFYBaseActivity {
    public CountdownDayView dayView;

    /**
     * 在控件上添加缩放动画
     * @param view 要添加动画的控件
     */
    public static void addScaleTouch(final View view) {
        view.setOnTouchListener(new View.OnTouchListener() {//按钮缩放
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch(motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(50).start();
                        break;
                    case MotionEvent.ACTION_UP:
                        view.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * The string is carried as the "security" extra and read back in initBaseView.
     */
    public static void startActivity(Context context, String securityPackageName) {
        Intent intent = new Intent(context, CountdownDayActivity.class);
        intent.putExtra("security", securityPackageName);
        context.startActivity(intent);
    }

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_countdown_day;
    }

    @Override
    public void initAnylayerShow() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        dayView = findViewById(R.id.countdownDayView);
        // getStringExtra returns null when the activity is started without this extra.
        dayView.setup(this,getIntent().getStringExtra("security"));
        ImageView back = findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        addScaleTouch(back);
    }
}
