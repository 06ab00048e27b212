/*
 * Robolectric tests of the recommend screen's flow. Each banner page opens its own tip screen, a
 * repeated tap right after opens nothing, a tip's start button opens its result while the tip
 * stays, and cancel or back finishes the screen. Every check reads started activities through next
 * and drives taps through the helpers, which run the main looper so posted work completes.
 */
package com.vr9.cv62.tvl.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.fragment.RecommendFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecommendTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each call reports only launches
     * made since the last call, or null when there were none.
     */
    private static String next(Activity activity) {
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void tapBanner(Banner banner, int position) {
        banner.setCurrentItem(position + 1, false); // the looping banner's pages start at 1
        // Runs the posted page change so the page's view holder is laid out; otherwise
        // findViewHolderForAdapterPosition below could return null.
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
    }

    /** A tap, then what it posts; ButterKnife's click guard opens again only then. */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerItemsOpenTheirTipsAndASecondTapWithin500msOpensNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Banner banner = ((RecommendFragment) main.fragments[0]).bannerRec;
        Class<?>[] tips = {WashTipActivity.class, SleepTipActivity.class, FingersMassageActivity.class};
        for (int i = 0; i < tips.length; i++) {
            // The static click time is shared by every fragment, so it is reset for each page. The
            // second tap then comes right after the first and is refused; for i = 0, the first tap
            // opens WashTipActivity and the second opens nothing.
            BaseFragment.lastClickTime = 0; // the last tap long ago
            tapBanner(banner, i);
            assertEquals(tips[i].getName(), next(main));
            tapBanner(banner, i);
            assertNull(next(main));
        }
    }

    @Test
    public void aTipOpensItsResultOverItselfAndCancelClosesIt() {
        Class<?>[][] screens = {{WashTipActivity.class, WashTipResultActivity.class},
                {SleepTipActivity.class, SleepTipResultActivity.class},
                {FingersMassageActivity.class, FingersMassageResultActivity.class}};
        for (Class<?>[] pair : screens) {
            Activity tip = Robolectric.buildActivity(pair[0].asSubclass(Activity.class)).setup().get();
            tap(tip, R.id.btn_start);
            assertEquals(pair[1].getName(), next(tip));
            // The tip is still not finishing after the result starts, so the result lies over it.
            assertFalse(tip.isFinishing());
            tap(tip, R.id.iv_cancel);
            assertTrue(tip.isFinishing());
        }
    }

    @Test
    public void aResultClosesOnBack() {
        for (Class<? extends Activity> result : java.util.Arrays.asList(WashTipResultActivity.class,
                SleepTipResultActivity.class, FingersMassageResultActivity.class)) {
            Activity screen = Robolectric.buildActivity(result).setup().get();
            tap(screen, R.id.iv_back);
            assertTrue(screen.isFinishing());
        }
    }
}
