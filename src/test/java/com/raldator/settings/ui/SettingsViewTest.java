/*
 * Opens the settings tab of MainActivity and checks the header of SettingsView: the round launcher
 * icon by its resource id, the app title text in opaque white, and the version line.
 */
package com.raldator.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.fragment.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsViewTest {

    @Test
    public void theSettingsTabShowsTheIconTheTitleInItsColourAndTheVersion() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // fragments[4] is the SettingFragment the last tab shows, bound once the idle has run its
        // transaction.
        SettingsView view = ((SettingFragment) main.fragments[4]).settingView;

        ImageView icon = view.findViewById(R.id.iv_app_icon);
        // The shadow records which resource the drawable was loaded from.
        assertEquals(R.mipmap.ic_launcher_round, shadowOf(icon.getDrawable()).getCreatedFromResId());
        TextView title = view.findViewById(R.id.tv_app_title);
        assertEquals("车贷计算管家", title.getText().toString());
        // 0xFFFFFFFF is ARGB for opaque white.
        assertEquals(0xFFFFFFFF, title.getCurrentTextColor());
        assertEquals("版本 1.0", ((TextView) view.findViewById(R.id.tv_app_version)).getText().toString());
    }
}
