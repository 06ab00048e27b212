/*
 * Dates of the countdown module. Solar dates are written yyyy年M月d日, lunar ones the same way
 * with 闰 before a leap month: 2023年闰2月1日.
 */
package app.module.countdown.ui.util.lunar.date;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static final long DAY = 24 * 60 * 60 * 1000L;

    public static Date now() {
        return new Date();
    }

    /** Part 0, 1 or 2 of a date written with 年, 月 and 日: "2025年5月2日" gives "2025", "5", "2". */
    public static String getDatePart(String date, int index) {
        return date.split("[年月日]")[index];
    }

    /** Reads text with pattern, or with yyyy.M.d where pattern is empty: "2025.5.2" is that day. */
    public static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern.isEmpty() ? "yyyy.M.d" : pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }

    public static boolean isFuture(long time) {
        return time > System.currentTimeMillis();
    }

    public static boolean isToday(long time) {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        return day.format(new Date(time)).equals(day.format(now()));
    }

    /** The time to, or since, target: 3天4时5分6秒. */
    public static String formatRemaining(long target) {
        long seconds = Math.abs(target - System.currentTimeMillis()) / 1000;
        return seconds / 86400 + "天" + seconds / 3600 % 24 + "时" + seconds / 60 % 60 + "分" + seconds % 60 + "秒";
    }

    /** Year, month and day of a date, a leap month negative: 2023年闰2月1日 gives 2023, -2, 1. */
    public static int[] readDate(String date) {
        String month = getDatePart(date, 1);
        int monthNumber = Integer.parseInt(month.replace("闰", ""));
        return new int[]{Integer.parseInt(getDatePart(date, 0)), month.startsWith("闰") ? -monthNumber : monthNumber,
                Integer.parseInt(getDatePart(date, 2))};
    }

    /** The solar day of a lunar date. */
    public static String lunarToSolar(String lunar) {
        int[] date = readDate(lunar);
        Solar solar = Lunar.fromYmd(date[0], date[1], date[2]).getSolar();
        return solar.getYear() + "年" + solar.getMonth() + "月" + solar.getDay() + "日";
    }
}
