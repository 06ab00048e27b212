/*
 * Stand-in for the maker's base library (com.raldator.zh.bafenyilib), which no registry serves:
 * the activity base of every screen. onCreate runs onPrepareCreate, sets getBaseLayout as the
 * content, binds ButterKnife, runs initBaseView and then initAnylayerShow. No swipe-back library
 * is served, so setSwipeBackEnable and getSwipeBackLayout stay plain. Permission answers are
 * handed on to the library's permission helper.
 */
package com.raldator.zh.bafenyilib.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import g.o.a.a.h.p;

public abstract class BFYBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPrepareCreate();
        setContentView(getBaseLayout());
        ButterKnife.bind(this);
        initBaseView(savedInstanceState);
        initAnylayerShow();
    }

    public abstract void onPrepareCreate();

    @LayoutRes
    public abstract int getBaseLayout();

    public abstract void initBaseView(Bundle savedInstanceState);

    public abstract void initAnylayerShow();

    /** Without a swipe-back library there is no gesture to turn on or off. */
    public void setSwipeBackEnable(boolean enable) {
    }

    /** Without a swipe-back library the content view is the whole layout. */
    public View getSwipeBackLayout() {
        return findViewById(android.R.id.content);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        p.a(requestCode, grantResults);
    }
}
