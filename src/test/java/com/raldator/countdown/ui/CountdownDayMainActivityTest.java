/*
 * Checks the countdown list screen: how MainActivity and CountdownDayActivity open it with their
 * security string, the two sample events seeded on the first visit, and the header that counts
 * down to the first event. It also covers deletion by swipe, the empty state and the licence
 * error. openList builds the screen with a given security extra and idles the main looper, and
 * rowText reads a text out of a laid-out row. Seeded events and the first-visit state persist
 * between openList calls within a test.
 */
package com.raldator.countdown.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.fragment.CountdownFragment;

import app.module.countdown.data.model.CountdownEvent;
import app.module.countdown.ui.util.lunar.date.DateUtil;

import h.b.m_2;

import java.text.SimpleDateFormat;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountdownDayMainActivityTest {

    static CountdownDayMainActivity openList(String security) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CountdownDayMainActivity.class);
        CountdownDayMainActivity list = Robolectric.buildActivity(CountdownDayMainActivity.class,
                intent.putExtra("security", security)).setup().get();
        // Runs the loading posted during setup so the adapter and the header are filled.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    static String rowText(CountdownDayMainActivity list, int row, int id) {
        // getChildAt takes a child view index, which matches the row position only while every row
        // is laid out from the top.
        return ((TextView) list.eventList.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void theEntryViewsOpenTheListPassingTheirString() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.vr9.cv62.tvl.R.id.rb_countdown).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((CountdownFragment) main.fragments[2]).countdownDayView.performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(CountdownDayMainActivity.class.getName(), list.getComponent().getClassName());
        // The tab's entry passes this string, which theLicenceCheckRefusesAndTheErrorShows shows
        // the check turning down.
        assertEquals("YOUR_APP_KEY", list.getStringExtra("security"));

        // CountdownDayActivity forwards whatever key it was started with, here some.key.
        CountdownDayActivity.startActivity(main, "some.key");
        Intent day = shadowOf(main).getNextStartedActivity();
        CountdownDayActivity dayScreen = Robolectric.buildActivity(CountdownDayActivity.class, day).setup().get();
        dayScreen.dayView.performClick();
        list = shadowOf(dayScreen).getNextStartedActivity();
        assertEquals(CountdownDayMainActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("some.key", list.getStringExtra("security"));
    }

    @Test
    public void theFirstVisitSeedsTheSamplesOnceAndTheHeaderCountsDown() throws InterruptedException {
        CountdownDayMainActivity list = openList("");
        assertEquals(2, list.adapter.getItemCount());
        assertEquals("左滑可删除事件", rowText(list, 0, R.id.tv_event_title));
        assertEquals("2025年1月1日", rowText(list, 1, R.id.tv_event_date));
        // Neither sample falls today, so the today header stays hidden while firstEventTitle names
        // the passed sample.
        assertEquals(View.GONE, list.mainTitleLayout.getVisibility()); // no event falls today
        assertEquals("左滑可删除事件已过", list.firstEventTitle.getText().toString());
        String shown = list.firstEventCountdown.getText().toString();
        assertEquals(true, shown.matches("\\d+天\\d+时\\d+分\\d+秒"));

        // Real time must pass because the countdown reads the clock; idleFor then runs the
        // looper's one-second tick.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(shown, list.firstEventCountdown.getText().toString());

        // A second visit does not seed again, so the count stays at two.
        assertEquals(2, openList("").adapter.getItemCount());
    }

    @Test
    public void theHeaderShowsTheEventThatFallsToday() {
        openList("");
        String today = new SimpleDateFormat("yyyy.M.d").format(DateUtil.now());
        // yyyy.M.d becomes yyyy年M月d日: the first dot turns into 年 and the remaining one into 月.
        CountdownEvent.insertEvent(m_2.z(), "今天", today.replaceFirst("\\.", "年").replace(".", "月") + "日",
                false, DateUtil.parse(today, "").getTime(), false, "", "");
        CountdownDayMainActivity list = openList("");
        assertEquals(View.VISIBLE, list.mainTitleLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("今天已过", list.firstEventTitle.getText().toString());
    }

    @Test
    public void aSwipeDeleteRemovesTheRowForGood() {
        CountdownDayMainActivity list = openList("");
        // swipe_right holds the row's swipe menu, and its first child is the delete item.
        ViewGroup menu = list.eventList.getChildAt(0).findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_right);
        menu.getChildAt(0).performClick();
        assertEquals(1, list.adapter.getItemCount());

        // Re-initialising m_2 makes the next list read what the delete actually wrote.
        m_2.init(RuntimeEnvironment.getApplication()); // a new process reads the store again
        CountdownDayMainActivity again = openList("");
        assertEquals(1, again.adapter.getItemCount());
        assertEquals("倒数日", rowText(again, 0, R.id.tv_event_title));
    }

    @Test
    public void withNoEventsTheEmptyTextShows() {
        // Marking the first visit as done skips seeding, leaving the store empty.
        PreferenceUtil.put("is_first_into_event", false);
        CountdownDayMainActivity list = openList("");
        assertEquals(View.VISIBLE, list.emptyText.getVisibility());
        assertEquals(View.GONE, list.dataLayout.getVisibility());
        assertEquals(View.GONE, list.mainTitleLayout.getVisibility());
    }

    @Test
    public void theLicenceCheckRefusesAndTheErrorShows() {
        // With this security string the check fails and csl_error is shown.
        assertEquals(View.VISIBLE, openList("YOUR_APP_KEY").findViewById(R.id.csl_error).getVisibility());
    }
}
