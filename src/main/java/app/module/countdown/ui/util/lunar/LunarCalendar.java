/*
 * A solar day's place in the lunar calendar.
 */
package app.module.countdown.ui.util.lunar;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

public class LunarCalendar {
    private final Info info;

    private LunarCalendar(Lunar lunar) {
        info = new Info(lunar);
    }

    public static LunarCalendar of(int year, int month, int day) {
        return new LunarCalendar(Solar.fromYmd(year, month, day).getLunar());
    }

    public Info getInfo() {
        return info;
    }

    public static class Info {
        private final Lunar lunar;

        Info(Lunar lunar) {
            this.lunar = lunar;
        }

        public int getYear() {
            return lunar.getYear();
        }

        /** The month, 1 to 12, a leap month by the number of the month it follows. */
        public int getMonth() {
            return Math.abs(lunar.getMonth());
        }

        public int getDay() {
            return lunar.getDay();
        }

        public boolean isLeapMonth() {
            return lunar.getMonth() < 0;
        }
    }
}
