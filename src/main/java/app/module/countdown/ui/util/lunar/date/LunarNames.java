/*
 * Names of the lunar calendar.
 */
package app.module.countdown.ui.util.lunar.date;

import com.nlf.calendar.LunarYear;

public class LunarNames {
    /** The sexagenary name of lunar year n + 4: 2021 gives 乙巳, the name of 2025. */
    public static String yearName(int n) {
        return LunarYear.fromYear(n + 4).getGanZhi();
    }

    /** The lunar year's leap month, 0 where it has none. */
    public static int leapMonth(int year) {
        return LunarYear.fromYear(year).getLeapMonth();
    }
}
