/*
 * Covers app-wide flow: SplashActivity starting MainActivity and closing, each bottom tab swapping
 * its fragment into fl_content with its view fields bound, and the BaseActivity event bus closing
 * screens. The tab loop clicks tab i and idles so the fragment transaction runs before it checks
 * the shown fragment.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.CountdownFragment;
import com.vr9.cv62.tvl.fragment.HealthFragment;
import com.vr9.cv62.tvl.fragment.RecommendFragment;
import com.vr9.cv62.tvl.fragment.SettingFragment;
import com.vr9.cv62.tvl.fragment.SimplifiedFragment;
import com.vr9.cv62.tvl.ui.WashTipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void splashOpensTheMainScreenAndCloses() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void eachTabShowsItsFragmentWithItsFieldsBound() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = main.findViewById(R.id.rg_tab);
        Class<?>[] expected = {RecommendFragment.class, SimplifiedFragment.class, CountdownFragment.class,
                HealthFragment.class, SettingFragment.class};
        for (int i = 0; i < expected.length; i++) {
            // The first tab is shown at start, so it needs no click.
            if (i > 0) {
                tabs.getChildAt(i).performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
            assertEquals(expected[i], shown.getClass());
            // Every tab's layout is expected to contain iv_screen.
            assertNotNull(shown.getView().findViewById(R.id.iv_screen));
        }
        assertNotNull(((RecommendFragment) main.fragments[0]).bannerRec);
        assertNotNull(((SimplifiedFragment) main.fragments[1]).carloanView);
        assertNotNull(((CountdownFragment) main.fragments[2]).countdownDayView);
        assertNotNull(((HealthFragment) main.fragments[3]).heartrateView);
        assertNotNull(((SettingFragment) main.fragments[4]).settingView);
    }

    @Test
    public void eventOneClosesEveryScreenButTheSplash() {
        CountingSplash splash = Robolectric.buildActivity(CountingSplash.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseActivity tip = Robolectric.buildActivity(WashTipActivity.class).setup().get();

        // Event 2 closes nothing, while event 1 below finishes both open BaseActivity screens.
        tip.postEventBus(2, null);
        assertFalse(main.isFinishing());
        assertFalse(tip.isFinishing());

        tip.postEventBus(1, null);
        assertTrue(main.isFinishing());
        assertTrue(tip.isFinishing());
        // The one finish is the splash closing itself at start, so event 1 did not reach it.
        assertEquals(1, splash.finishes); // its own, on start
    }

    /**
     * Counts finish calls so the test can tell the splash's own closing apart from one caused by
     * the event.
     */
    public static class CountingSplash extends SplashActivity {
        int finishes;

        @Override
        public void finish() {
            finishes++;
            super.finish();
        }
    }
}
