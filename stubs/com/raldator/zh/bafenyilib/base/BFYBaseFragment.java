/*
 * Stand-in for the maker's base library (com.raldator.zh.bafenyilib), which no registry serves:
 * the fragment base. Once the fragment's view exists it binds ButterKnife to the fragment and
 * that view, then runs initBaseView.
 */
package com.raldator.zh.bafenyilib.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BFYBaseFragment extends Fragment {

    @LayoutRes
    public abstract int getBaseLayoutId();

    public abstract void initBaseView(@Nullable Bundle savedInstanceState);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initBaseView(savedInstanceState);
    }
}
