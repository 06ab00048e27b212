/*
 * Exercises the countdown add screen the way a user reaches it. openAdd starts the list, follows
 * its add icon to the started intent and types a name, pick drives the date dialog, and finish
 * saves and brings the list back so rowText can read the new row. The list starts with two seeded
 * sample events, so a new event lands at row 2 unless it falls today. The tests check what the add
 * screen shows, what the list row shows and, through lastStored, what CountdownEvent keeps.
 */
package com.raldator.countdown.ui;

import static com.raldator.countdown.ui.CountdownDayMainActivityTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.module.countdown.data.model.CountdownEvent;
import app.module.countdown.ui.util.ScreenUtil;
import app.module.countdown.ui.util.lunar.date.DateUtil;

import h.b.m_2;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddCountdownEventActivityTest {
    /**
     * Kept between openAdd and finish because the list must be restarted after the add screen
     * closes.
     */
    private ActivityController<CountdownDayMainActivity> listScreen;

    /** The list's add icon opens the add screen over the list. */
    private AddCountdownEventActivity openAdd(String name) {
        listScreen = Robolectric.buildActivity(CountdownDayMainActivity.class).setup();
        // Reset before the click so each test sees the same value in this static, whatever earlier
        // clicks left there.
        ScreenUtil.lastClickTime = 0;
        listScreen.get().findViewById(R.id.iv_add).performClick();
        // Robolectric only records the started intent, so the add screen is built from it by hand.
        AddCountdownEventActivity add = Robolectric.buildActivity(AddCountdownEventActivity.class,
                shadowOf(listScreen.get()).getNextStartedActivity()).setup().get();
        // Stopped as it would be under the add screen; finish starts and resumes it again so it
        // reloads its events.
        listScreen.pause().stop();
        ((EditText) add.findViewById(R.id.edit_name)).setText(name);
        return add;
    }

    /** Closes the add screen with its finish button and brings the list back. */
    private CountdownDayMainActivity finish(AddCountdownEventActivity add) {
        add.findViewById(R.id.tv_finish).performClick();
        assertTrue(add.isFinishing());
        // Bringing the list back is what makes it read the store again, and the idle runs what it
        // posts.
        listScreen.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return listScreen.get();
    }

    private static void scroll(NumberPicker picker, int value) {
        int old = picker.getValue();
        // setValue alone fires no change listener, so the listener is called by hand with the old
        // and new values, as a real scroll would.
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    /** Picks a day in the date picker; month is the month picker's row. */
    private static String pick(AddCountdownEventActivity add, int calendar, int year, int month, int day) {
        add.findViewById(R.id.rtl_set_time).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(calendar).performClick();
        // Year and month go through scroll so their change listeners run; the day below only has
        // its value set.
        scroll(dialog.findViewById(R.id.np_year), year);
        scroll(dialog.findViewById(R.id.np_month), month);
        ((NumberPicker) dialog.findViewById(R.id.np_day)).setValue(day);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the positive button posted before tv_time is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) add.findViewById(R.id.tv_time)).getText().toString();
    }

    private static CountdownEvent lastStored() {
        List<CountdownEvent> events = CountdownEvent.queryAll(m_2.z());
        // The newest insert is taken to be the last event queryAll returns.
        return events.get(events.size() - 1);
    }

    @Test
    public void anEventOnASolarDateIsSavedAndListed() {
        AddCountdownEventActivity add = openAdd("生日");
        // Month rows count from 0, so row 4 with day 2 shows as 5月2日.
        assertEquals("2030年5月2日", pick(add, R.id.rb_solar, 2030, 4, 2));
        CountdownDayMainActivity list = finish(add);
        assertEquals(3, list.adapter.getItemCount());
        assertEquals("生日", rowText(list, 2, R.id.tv_event_title));
        assertEquals("2030年5月2日", rowText(list, 2, R.id.tv_event_date));
        assertTrue(rowText(list, 2, R.id.tv_event_days).startsWith("还有"));
    }

    @Test
    public void anEventOnASolarDateIsShownByItsLunarName() {
        AddCountdownEventActivity add = openAdd("立夏");
        // This mode shows a solar day by its lunar name, while the stored date stays the solar
        // one, as lastStored checks.
        assertEquals("乙巳年四月初五", pick(add, R.id.rb_solar_lunar, 2025, 4, 2));
        assertEquals("乙巳年四月初五", rowText(finish(add), 2, R.id.tv_event_date));
        assertEquals("2025年5月2日", lastStored().getDate());
    }

    @Test
    public void anEventOnALunarDateTakesItsSolarDay() {
        AddCountdownEventActivity add = openAdd("闰月");
        // 2023's lunar months run 1, 2, leap 2, 3 ...: row 2 is the leap second month
        assertEquals("2023年闰2月1日", pick(add, R.id.rb_lunar, 2023, 2, 1));
        assertEquals("2023年闰2月1日", rowText(finish(add), 2, R.id.tv_event_date));
        // The stored target time is the solar day on which the leap-month date falls.
        assertEquals(DateUtil.parse("2023.3.22", "").getTime(), lastStored().getTargetTime());
    }

    @Test
    public void anEventLeftOnTodaysDefaultDateIsSavedForToday() {
        CountdownDayMainActivity list = finish(openAdd("今天"));
        assertTrue(DateUtil.isToday(lastStored().getTargetTime()));
        // An event falling today comes first, ahead of the two samples.
        assertEquals("今天", rowText(list, 0, R.id.tv_event_title));
    }

    @Test
    public void aNameOfSpacesIsRefused() {
        AddCountdownEventActivity add = openAdd("  \n ");
        add.findViewById(R.id.tv_finish).performClick();
        assertEquals("请输入事件名称！", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Still only the two samples: the whitespace name saved nothing and the screen stayed
        // open.
        assertEquals(2, CountdownEvent.queryAll(m_2.z()).size());
    }

    @Test
    public void conversionsAcrossALeapMonthAndALunarNewYear() {
        // lunarToSolar on its own: the first of a leap second month, the ordinary month before it,
        // and a lunar new year.
        assertEquals("2023年3月22日", DateUtil.lunarToSolar("2023年闰2月1日"));
        assertEquals("2023年2月20日", DateUtil.lunarToSolar("2023年2月1日"));
        assertEquals("2025年1月29日", DateUtil.lunarToSolar("2025年1月1日"));

        AddCountdownEventActivity add = openAdd("");
        TextView shown = add.findViewById(R.id.tv_time);
        // With true, false as in these calls, updateDate shows a solar date by its lunar name; the
        // pairs straddle the end of the leap month and the lunar new year.
        add.updateDate("2023年3月22日", true, false);
        assertEquals("癸卯年闰二月初一", shown.getText().toString());
        add.updateDate("2023年4月19日", true, false);
        assertEquals("癸卯年闰二月廿九", shown.getText().toString());
        add.updateDate("2025年1月28日", true, false);
        assertEquals("甲辰年十二月廿九", shown.getText().toString());
        add.updateDate("2025年1月29日", true, false);
        assertEquals("乙巳年一月初一", shown.getText().toString());
        add.updateDate("2025年2月17日", true, false);
        assertEquals("乙巳年一月二十", shown.getText().toString());
    }
}
