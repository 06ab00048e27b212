/*
 * The application: readies the preferences and the event store before any screen runs, the
 * screens that a notification starts included.
 */
package com.vr9.cv62.tvl;

import android.app.Application;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import h.b.m_2;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceUtil.init(this);
        m_2.init(this);
    }
}
