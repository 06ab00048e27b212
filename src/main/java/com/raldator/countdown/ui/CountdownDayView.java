/*
 * The countdown module's entry, shown by the Countdown tab and by CountdownDayActivity: a tap
 * opens the event list, CountdownDayMainActivity, with the security string it was set up with.
 */
package com.raldator.countdown.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

public class CountdownDayView extends FrameLayout {

    public CountdownDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_countdown_day, this);
    }

    public void setup(BFYBaseActivity activity, String security) {
        setOnClickListener(view -> CountdownDayMainActivity.startActivity(activity, security));
    }
}
