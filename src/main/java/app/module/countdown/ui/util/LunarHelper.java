/*
 * The date picker of AddCountdownEventActivity, and the Chinese numbers of lunar names. The
 * picker picks a day on the solar calendar, shown as solar or by its lunar name, or on the lunar
 * calendar, leap months included, and answers through updateDate.
 */
package app.module.countdown.ui.util;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.SolarUtil;
import com.raldator.countdown.ui.R;
import com.raldator.countdown.ui.AddCountdownEventActivity;

import app.module.countdown.ui.util.lunar.date.DateUtil;
import app.module.countdown.ui.util.lunar.date.LunarNames;

import java.util.ArrayList;
import java.util.List;

public class LunarHelper {
    private static final String DIGITS = "一二三四五六七八九十";

    /** 0 gives 一, 9 gives 十, 10 gives 十一 and 11 gives 十二. */
    public static String toChinese(int index) {
        return index < 10 ? String.valueOf(DIGITS.charAt(index)) : "十" + DIGITS.charAt(index - 10);
    }

    /** Opens the picker on lunarInput where it was picked on the lunar calendar, else on selectedDate. */
    public static void showPicker(AddCountdownEventActivity activity, String selectedDate, boolean isLunar,
                                  boolean isLunarInput, String lunarInput) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_date_picker, null);
        Picker picker = new Picker(view, isLunarInput ? R.id.rb_lunar : isLunar ? R.id.rb_solar_lunar : R.id.rb_solar,
                DateUtil.readDate(isLunarInput ? lunarInput : selectedDate));
        new AlertDialog.Builder(activity)
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> activity.updateDate(picker.text(),
                        picker.calendar.getCheckedRadioButtonId() != R.id.rb_solar, picker.lunar()))
                .show();
    }

    static class Picker {
        final RadioGroup calendar;
        final NumberPicker year;
        final NumberPicker month;
        final NumberPicker day;
        /** The month picker's months in order, a leap month negative. */
        final List<Integer> months = new ArrayList<>();
        boolean shownLunar;

        Picker(View view, int checkedId, int[] date) {
            calendar = view.findViewById(R.id.rg_calendar);
            year = view.findViewById(R.id.np_year);
            month = view.findViewById(R.id.np_month);
            day = view.findViewById(R.id.np_day);
            year.setMinValue(1901);
            year.setMaxValue(2099);
            day.setMinValue(1);
            calendar.check(checkedId);
            show(date[0], date[1], date[2]);
            NumberPicker.OnValueChangeListener refresh = (picker, oldValue, newValue) ->
                    show(year.getValue(), months.get(month.getValue()), day.getValue());
            year.setOnValueChangedListener(refresh);
            month.setOnValueChangedListener(refresh);
            calendar.setOnCheckedChangeListener((group, checked) -> {
                int y = year.getValue(), m = months.get(month.getValue()), d = day.getValue();
                if (lunar() && !shownLunar) {
                    Lunar lunar = Solar.fromYmd(y, m, d).getLunar();
                    show(lunar.getYear(), lunar.getMonth(), lunar.getDay());
                } else if (!lunar() && shownLunar) {
                    Solar solar = Lunar.fromYmd(y, m, d).getSolar();
                    show(solar.getYear(), solar.getMonth(), solar.getDay());
                }
            });
        }

        boolean lunar() {
            return calendar.getCheckedRadioButtonId() == R.id.rb_lunar;
        }

        /** Shows the day on the calendar checked, each picker limited to that year and month. */
        void show(int y, int m, int d) {
            shownLunar = lunar();
            year.setValue(y);
            int leapMonth = shownLunar ? LunarNames.leapMonth(y) : 0;
            months.clear();
            List<String> names = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                months.add(i);
                names.add(i + "月");
                if (i == leapMonth) {
                    months.add(-i);
                    names.add("闰" + i + "月");
                }
            }
            month.setDisplayedValues(null);
            month.setMaxValue(months.size() - 1);
            month.setDisplayedValues(names.toArray(new String[0]));
            month.setValue(months.contains(m) ? months.indexOf(m) : months.indexOf(Math.abs(m)));
            int shownMonth = months.get(month.getValue());
            day.setMaxValue(shownLunar ? LunarMonth.fromYm(y, shownMonth).getDayCount() : SolarUtil.getDaysOfMonth(y, shownMonth));
            day.setValue(d);
        }

        /** The day shown, as yyyy年M月d日, with 闰 before a leap month. */
        String text() {
            int m = months.get(month.getValue());
            return year.getValue() + "年" + (m < 0 ? "闰" : "") + Math.abs(m) + "月" + day.getValue() + "日";
        }
    }
}
