/*
 * Shows the settings view: it sizes the top spacer, then passes settingView an app key, the round
 * launcher icon, a white colour resource id, a title string and e_2.a.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.raldator.settings.ui.SettingsView;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import g.o.a.a.e_2;

@SuppressLint("NonConstantResourceId")
public class SettingFragment extends BaseFragment {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.settingView)
    public SettingsView settingView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        settingView.setup("YOUR_APP_KEY", R.mipmap.ic_launcher_round, R.color.color_ffffff_100,"车贷计算管家", e_2.a);
    }
}
