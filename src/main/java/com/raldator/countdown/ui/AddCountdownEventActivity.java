/*
 * Collects a title and a date for a new countdown event and saves it through
 * CountdownEvent.insertEvent. initBaseView finds the views, sets selectedDate to today in the
 * yyyy年M月d日 format and installs the name-field listeners. updateDate takes a picked date, fills
 * selectedDate, isLunar, isLunarInput, lunarInput and lunarDate, derives targetTime and recolours
 * the finish button. The finish handler checks the name and the date, inserts the event with all
 * of those fields, and sets the on_resume preference to true before closing, so
 * CountdownDayMainActivity reloads its list when it resumes.
 */
package com.raldator.countdown.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.module.countdown.data.model.CountdownEvent;
import app.module.countdown.ui.util.LunarHelper;
import app.module.countdown.ui.util.ScreenUtil;
import app.module.countdown.ui.util.lunar.LunarCalendar;
import app.module.countdown.ui.util.lunar.date.DateUtil;
import app.module.countdown.ui.util.lunar.date.LunarNames;

import h.b.m_2;

import java.text.SimpleDateFormat;

public class AddCountdownEventActivity extends BFYBaseActivity {
    public m_2 database;
    public EditText eventNameEdit;
    public TextView timeText;
    public TextView finishText;
    public String defaultHint = "";
    public ImageView backIcon;
    /**
     * "无" marks "no date chosen": the finish handler refuses to save while selectedDate holds it,
     * and the button stays grey.
     */
    public String selectedDate = "无";
    public boolean isLunar = false;
    /**
     * Epoch milliseconds of the chosen solar date, written only by computeTargetTime.
     */
    public long targetTime = 0;

    /**
     * Display text of the lunar date, built only in updateDate's lunar-display branch; the other
     * branches keep whatever value it held before.
     */
    public String lunarDate = "";
    public String lunarInput = "";
    public boolean isLunarInput = false;

    /**
     * Formats and produces the solar date strings, for example "2025年5月2日", that selectedDate
     * holds and that DateUtil.getDatePart splits.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年M月d日");

    /**
     * 在控件上添加缩放动画
     * @param view 要添加动画的控件
     */
    public void addScaleTouch(final View view) {
        // ACTION_DOWN shrinks the view to 95%, and ACTION_UP restores it. Returning false leaves
        // the event unconsumed, so the view's click listener still fires.
        view.setOnTouchListener(new View.OnTouchListener() {//按钮缩放
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(50).start();
                        // This delayed reset restores full size 500 ms after the press even when
                        // no ACTION_UP arrives, for example on ACTION_CANCEL, which the switch
                        // does not handle.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (view != null) {
                                    v.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                                }
                            }
                        },500);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                        break;
                }
                return false;
            }
        });

    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AddCountdownEventActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_countdown_add_event;
    }

    @Override
    public void initAnylayerShow() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        // The finish and back listeners are set by id further down, so these fields must be
        // assigned before initInputListeners, which uses eventNameEdit and finishText.
        ScreenUtil.adaptView(this, findViewById(R.id.iv_screen));
        database = m_2.z();
        finishText = findViewById(R.id.tv_finish);
        addScaleTouch(finishText);
        eventNameEdit = findViewById(R.id.edit_name);
        timeText = findViewById(R.id.tv_time);
        backIcon = findViewById(R.id.iv_back);
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            if (ScreenUtil.isFastClick()) {
                return;
            }
            hideKeyboard();
            finish();
        });
        addScaleTouch(backIcon);

        // Both toasts are built once and shown centred each time a check fails.
        @SuppressLint("ShowToast") Toast eventNameToast = Toast.makeText(getApplicationContext(), "请输入事件名称！", Toast.LENGTH_SHORT);
        eventNameToast.setGravity(Gravity.CENTER, 0, 0);
        @SuppressLint("ShowToast") Toast dateToast = Toast.makeText(getApplicationContext(), "请输入日期！", Toast.LENGTH_SHORT);
        dateToast.setGravity(Gravity.CENTER, 0, 0);

        findViewById(R.id.tv_finish).setOnClickListener(view -> {
            // Strips newlines and spaces before testing, so a name made only of whitespace is
            // rejected.
            if (eventNameEdit.getText().toString().replaceAll("\n", "").replaceAll(" ", "").isEmpty()) {
                eventNameToast.show();
                return;
            } else if (eventNameEdit == null || eventNameEdit.getText().toString().isEmpty()) {
                eventNameToast.show();
            } else if (selectedDate == null || selectedDate.equals("") || selectedDate.equals("无")) {
                dateToast.show();
            } else {
                hideKeyboard();
                // Only newlines are removed from the saved title; inner spaces are kept.
                CountdownEvent.insertEvent(database, eventNameEdit.getText().toString().replaceAll("\n", ""), selectedDate, isLunar, targetTime, isLunarInput, lunarInput, lunarDate);
                // CountdownDayMainActivity.onResume reads this flag, clears it and reloads its
                // list.
                PreferenceUtil.put("on_resume", true);
                finish();
            }
        });
        findViewById(R.id.rtl_set_time).setOnClickListener(view -> {
            hideKeyboard();
            LunarHelper.showPicker(this, selectedDate, isLunar, isLunarInput, lunarInput);
        });
        initInputListeners();

        // Defaults the date to today so the date check can pass without opening the picker.
        selectedDate = dateFormat.format(DateUtil.now());
        timeText.setText(selectedDate);
        computeTargetTime();
    }

    /**
     * Splits selectedDate into parts 0, 1 and 2, parses each as an int, and joins them with dots
     * before parsing. For example 2025, 5 and 2 give "2025.5.2". selectedDate must therefore hold
     * a numeric date, or parseInt throws NumberFormatException.
     */
    public final void computeTargetTime() {
        String year = DateUtil.getDatePart(selectedDate, 0);
        String month = DateUtil.getDatePart(selectedDate, 1);
        String day = DateUtil.getDatePart(selectedDate, 2);
        targetTime = DateUtil.parse(Integer.parseInt(year) + "." + Integer.parseInt(month) + "." + Integer.parseInt(day), "").getTime();
    }

    public final void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Uses the decor view's window token, so the keyboard is hidden whichever view has
            // focus.
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public final void initInputListeners() {
        eventNameEdit.addTextChangedListener(new TextWatcher() {//文本输入监听
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the same rule as the end of updateDate: the button is grey when there is no
                // date or the name is empty, and white otherwise.
                if (selectedDate.equals("无") || s.length() == 0) {
                    finishText.setBackground(ContextCompat.getDrawable(AddCountdownEventActivity.this, R.drawable.bg_grey_25));
                } else {
                    finishText.setBackground(ContextCompat.getDrawable(AddCountdownEventActivity.this, R.drawable.bg_white_25));
                }
            }
        });
        eventNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {//焦点改变
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {//失去焦点则隐藏键盘，不可输入
                    InputMethodManager imm = (InputMethodManager) eventNameEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(eventNameEdit.getWindowToken(), 0);
                    // The saved hint is put back only when the field is empty; otherwise the typed
                    // text stays visible.
                    if (TextUtils.isEmpty(eventNameEdit.getText().toString())) {
                        eventNameEdit.setHint(defaultHint);
                    }
                    eventNameEdit.setCursorVisible(false);
                } else {//获取焦点则可以输入
                    // Saves the hint before clearing it. Without this order defaultHint would
                    // capture an empty string, and the hint could not be restored on blur.
                    if (!TextUtils.isEmpty(eventNameEdit.getHint().toString())) {
                        defaultHint = eventNameEdit.getHint().toString();
                    }
                    eventNameEdit.setHint("");
                    // Puts the cursor after the last character.
                    eventNameEdit.setSelection(eventNameEdit.length());
                    eventNameEdit.setCursorVisible(true);

                }
            }
        });
    }

    /**
     * Takes one of three modes. When isLunarDate is true, date is a lunar string: it is stored as
     * lunarInput, converted to solar for selectedDate, and shown as given. When isLunarDate is
     * false, date is a solar string that is shown as given, or as a lunar name when isLunar is
     * true.
     */
    public void updateDate(String date, boolean isLunar, boolean isLunarDate) {
        this.isLunar = isLunar;
        this.isLunarInput = isLunarDate;

        if (!isLunarDate) {
            selectedDate = date;
            if (isLunar) {  // 显示农历
                // Builds a LunarCalendar from the solar year, month and day parts, which are
                // parsed as ints.
                LunarCalendar lunarCalendar = LunarCalendar.of(
                        Integer.parseInt(DateUtil.getDatePart(date, 0)),
                        Integer.parseInt(DateUtil.getDatePart(date, 1)),
                        Integer.parseInt(DateUtil.getDatePart(date, 2)));

                String yearName = LunarNames.yearName(lunarCalendar.getInfo().getYear() - 4) + "年";
                int leapMonth = LunarNames.leapMonth(lunarCalendar.getInfo().getYear());
                String monthName;
                // A leap month shows as "闰" plus leapMonth - 1 converted by toChinese. Other
                // months use getMonth() - 1.
                if (leapMonth != 0) {
                    if (lunarCalendar.getInfo().isLeapMonth()) {
                        monthName = "闰" + LunarHelper.toChinese(leapMonth - 1) + "月";
                    } else {
                        monthName = LunarHelper.toChinese(lunarCalendar.getInfo().getMonth() - 1) + "月";
                    }
                } else {
                    monthName = LunarHelper.toChinese(lunarCalendar.getInfo().getMonth() - 1) + "月";
                }

                int day = lunarCalendar.getInfo().getDay();
                int dayIndex = day - 1;
                String dayName;
                // The day name comes from dayIndex = day - 1. Day 5 (index 4) gives "初" +
                // toChinese(4). Day 15 (index 14) gives "十" + toChinese(4). Day 20 (index 19)
                // gives a fixed string, and so does day 30 (index 29). Day 23 (index 22) gives "廿"
                // + toChinese(2).
                if (dayIndex < 10) dayName = "初" + LunarHelper.toChinese(dayIndex);
                else if (dayIndex < 19) dayName = "十" + LunarHelper.toChinese(dayIndex - 10);
                else if (dayIndex == 19) dayName = "二十";
                else if (dayIndex == 29) dayName = "三十";
                else
                    dayName = "廿" + LunarHelper.toChinese(dayIndex - 20);
                lunarDate = yearName + monthName + dayName;
                timeText.setText(yearName + monthName + dayName);
            } else {
                timeText.setText(date);
            }
        } else {
            lunarInput = date;
            selectedDate = DateUtil.lunarToSolar(date);
            timeText.setText(date);
        }

        // Runs after selectedDate is settled in every branch, so targetTime always matches the
        // solar date, including after a lunar-to-solar conversion.
        computeTargetTime();

        if (selectedDate.equals("无") || eventNameEdit.getText().toString().isEmpty()) {
            finishText.setBackground(ContextCompat.getDrawable(AddCountdownEventActivity.this, R.drawable.bg_grey_25));
        } else {
            finishText.setBackground(ContextCompat.getDrawable(AddCountdownEventActivity.this, R.drawable.bg_white_25));
        }
    }
}
