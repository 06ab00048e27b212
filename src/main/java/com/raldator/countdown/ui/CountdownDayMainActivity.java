/*
 * Lists the stored countdown events in a swipeable RecyclerView and shows a header with a live
 * countdown. initBaseView seeds two sample events on first launch, builds the list, and sets the
 * visibility of the empty text, data area and header from whether events exist. reloadEvents and
 * reloadEventsAt re-query the database, order the events so that today's come first, show the
 * header only when one falls today, and pass them to the adapter. onResume reloads only when
 * AddCountdownEventActivity has set the on_resume flag. A one-second CountDownTimer keeps the
 * header text current, and the swipe delete item removes a row and reloads.
 */
package com.raldator.countdown.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldator.security.SecurityVerify;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.module.countdown.data.model.CountdownEvent;
import app.module.countdown.ui.adapter.EventAdapter;
import app.module.countdown.ui.util.ScreenUtil;
import app.module.countdown.ui.util.lunar.date.DateUtil;

import h.b.m_2;
import h.b.t;

import java.util.ArrayList;
import java.util.List;

public class CountdownDayMainActivity extends BFYBaseActivity {
    /**
     * Created in setupRecyclerView. reloadEvents dereferences it, so setupRecyclerView must run
     * first.
     */
    public EventAdapter adapter = null;
    public SwipeRecyclerView eventList;
    public TextView emptyText;
    public ConstraintLayout dataLayout;
    public ConstraintLayout mainTitleLayout;
    public TextView firstEventTitle;
    public TextView firstEventCountdown;
    /**
     * Raw query order, as returned by CountdownEvent.queryAll.
     */
    public List<CountdownEvent> events;
    /**
     * The event shown in the header, taken from sortedEvents.get(0), so a today event comes
     * first.
     */
    public CountdownEvent firstEvent = null;
    public m_2 database;
    /**
     * Ticks every second for 100,000,000 ms, which is 100,000 ticks or about 27.8 hours. The tick
     * does nothing until events and firstEvent are set.
     */
    public CountDownTimer countdownTimer = new CountDownTimer(100000000, 1000) {
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            if (events != null && events.size() != 0) {
                if (firstEvent != null && firstEventTitle != null) {
                    if (DateUtil.isFuture(firstEvent.getTargetTime())) {
                        // The title ends in "还有" while the target is in the future and "已过" once
                        // it has passed. Both branches show DateUtil.formatRemaining.
                        firstEventTitle.setText(firstEvent.getTitle() + "还有");
                        firstEventCountdown.setText(DateUtil.formatRemaining(firstEvent.getTargetTime()));
                    } else {
                        firstEventTitle.setText(firstEvent.getTitle() + "已过");
                        firstEventCountdown.setText(DateUtil.formatRemaining(firstEvent.getTargetTime()));
                    }
                }
            }
        }

        @Override
        public void onFinish() {
        }
    };

    /**
     * 在控件上添加缩放动画
     *
     * @param view 要添加动画的控件
     */
    public static void addScaleTouch(final View view) {
        view.setOnTouchListener(new View.OnTouchListener() {//按钮缩放
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(50).start();
                        break;
                    case MotionEvent.ACTION_UP:
                        view.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * The value is only passed on as the "security" extra, which SecurityVerify checks in
     * initBaseView.
     */
    public static void startActivity(Context context, String securityPackageName) {
        Intent intent = new Intent(context, CountdownDayMainActivity.class);
        intent.putExtra("security", securityPackageName);
        context.startActivity(intent);
    }

    @Override
    public void onPrepareCreate() {
    }

    /**
     * Rows in display order. The swipe menu indexes into this list by adapter position, so it must
     * match what the adapter holds.
     */
    public List<CountdownEvent> sortedEvents = new ArrayList<>();


    @Override
    public int getBaseLayout() {
        return R.layout.activity_countdown_day_main;
    }

    @Override
    public void initAnylayerShow() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        database = m_2.z();
        mainTitleLayout = findViewById(R.id.csl_main_event_title);
        dataLayout = findViewById(R.id.csl_data);
        firstEventTitle = findViewById(R.id.tv_first_event_title);
        firstEventCountdown = findViewById(R.id.tv_first_event_countdown_time);
        // The csl_error view is hidden when SecurityVerify.securityPackageName accepts this
        // package name together with the "security" extra, and shown otherwise.
        findViewById(R.id.csl_error).setVisibility(SecurityVerify.securityPackageName(getPackageName(), getIntent().getStringExtra("security")) ? View.GONE : View.VISIBLE);
        ScreenUtil.adaptView(this, findViewById(R.id.iv_screen));
        // The flag is cleared before inserting, so the sample events are seeded on first entry
        // only. The 20 ms sleeps run on the main thread and keep the two inserts at least 20 ms
        // apart.
        if (PreferenceUtil.getBoolean("is_first_into_event", true)) {
            PreferenceUtil.put("is_first_into_event", false);
            CountdownEvent.insertEvent(database, "左滑可删除事件", "2025年5月2日", false, 0, false, "", "");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            CountdownEvent.insertEvent(database, "倒数日", "2025年1月1日", false, 0, false, "", "");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        emptyText = findViewById(R.id.tv_no_data);
        // Clears a stale flag so the first onResume after creation does not reload a second time.
        PreferenceUtil.put("on_resume", false);

        eventList = findViewById(R.id.rc_event);
        setupRecyclerView();

        // reloadEvents fills the adapter only in this branch; with no events the adapter keeps the
        // empty state it was created with.
        if (CountdownEvent.hasAnyEvents(database, 10)) {
            emptyText.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);
            mainTitleLayout.setVisibility(View.VISIBLE);
            reloadEvents();
        } else {
            emptyText.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
            mainTitleLayout.setVisibility(View.GONE);
        }

        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finish();
        });
        ScreenUtil.addClickEffect(findViewById(R.id.iv_back));
        findViewById(R.id.iv_add).setOnClickListener(v -> {
            if (ScreenUtil.isFastClick()) {
                return;
            }
            AddCountdownEventActivity.startActivity(this);
        });
        // Starts after every view it touches has been found.
        countdownTimer.start();
        ScreenUtil.addClickEffect(findViewById(R.id.iv_add));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A CountDownTimer keeps ticking until it is cancelled, so it is stopped here with the
        // activity.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PreferenceUtil.getBoolean("on_resume", false)) {
            PreferenceUtil.put("on_resume", false);
            reloadEvents();
        }
    }

    /**
     * Rebuilds sortedEvents with today's events first, each group keeping query order. It returns
     * true when no event falls today. For example, events [A (today), B] give [A, B] and return
     * false, so the header is shown.
     */
    public final boolean sortEvents() {
        sortedEvents = new ArrayList<>();
        List<CountdownEvent> todayEvents = new ArrayList<>(); // 今天的事件
        List<CountdownEvent> otherEvents = new ArrayList<>(); // 其他事件
        boolean noEventToday = true;
        for (CountdownEvent event : events) {
            if (DateUtil.isToday(event.getTargetTime())) {
                // 是今天的事件
                Log.e("xiaoming", "getList: " + event.getTargetTime());
                todayEvents.add(event);
                noEventToday = false;
            } else {
                // 不是今天的事件
                otherEvents.add(event);
            }
        }
        sortedEvents.addAll(todayEvents);
        sortedEvents.addAll(otherEvents);
        return noEventToday;
    }

    public final void reloadEvents() {
        // Re-queries before hasAnyEvents so that sortEvents and sortedEvents.get(0) see current
        // rows. get(0) runs only after hasAnyEvents has succeeded.
        events = CountdownEvent.queryAll(database);
        if (CountdownEvent.hasAnyEvents(database, 10)) {
            boolean noEventToday = sortEvents();
            firstEvent = sortedEvents.get(0);
            emptyText.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);
            if (noEventToday) {
                mainTitleLayout.setVisibility(View.GONE);
            } else {
                mainTitleLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // A fresh empty list makes the adapter clear every row.
            sortedEvents = new ArrayList<>();
            emptyText.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
            mainTitleLayout.setVisibility(View.GONE);
        }
        // setData replaces the whole list. reloadEventsAt instead calls updateList with a
        // position.
        adapter.setData(sortedEvents);
    }


    /**
     * Same steps as reloadEvents, but it ends with adapter.updateList(sortedEvents, at). It is
     * used after a swipe delete at position at.
     */
    public final void reloadEventsAt(int at) {
        events = CountdownEvent.queryAll(database);
        if (CountdownEvent.hasAnyEvents(database, 10)) {
            boolean noEventToday = sortEvents();
            firstEvent = sortedEvents.get(0);
            emptyText.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);
            if (noEventToday) {
                mainTitleLayout.setVisibility(View.GONE);
            } else {
                mainTitleLayout.setVisibility(View.VISIBLE);
            }
        } else {
            sortedEvents = new ArrayList<>();
            emptyText.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
            mainTitleLayout.setVisibility(View.GONE);
        }
        adapter.updateList(sortedEvents, at);
    }

    public final void setupRecyclerView() {
        // The creator and the listener are field initializers, so both already exist when this
        // runs from initBaseView.
        eventList.setSwipeMenuCreator(menuCreator);
        eventList.setOnItemMenuClickListener(menuClickListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new EventAdapter(this);
        eventList.setLayoutManager(layoutManager);
        eventList.setAdapter(adapter);
    }

    public OnItemMenuClickListener menuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The delete branch runs only for the right-hand menu, the one that menuCreator fills.
            int direction = menuBridge.getDirection();
            menuBridge.closeMenu();
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                // Indexes sortedEvents by adapter position, which holds only while sortedEvents is
                // the list the adapter shows.
                t target = sortedEvents.get(adapterPosition);
                database.a();
                target.m();
                database.g();
                // Reloads before notifyItemRemoved, so the adapter already holds the shortened
                // list when the removal is announced.
                reloadEventsAt(adapterPosition);
                adapter.notifyItemRemoved(adapterPosition);
            }
        }
    };

    public SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Every row gets exactly one right-side item labelled "删除", sized from the dp_83
            // dimension, with white bold text.
            int menuWidth = getResources().getDimensionPixelSize(R.dimen.dp_83);
            SwipeMenuItem deleteItem = new SwipeMenuItem(CountdownDayMainActivity.this);
            deleteItem.setBackground(ContextCompat.getDrawable(CountdownDayMainActivity.this, getDeleteBackground(position)));
            deleteItem.setText("删除");
            deleteItem.setTextTypeface(Typeface.DEFAULT_BOLD);
            deleteItem.setTextColor(getResources().getColor(R.color.color_ffffff_100));
            deleteItem.setWidth(menuWidth);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * Returns the same drawable for every position, so the position argument has no effect.
     */
    public final int getDeleteBackground(int position) {
        return R.drawable.bg_remembrance_delete_1;
    }
}
