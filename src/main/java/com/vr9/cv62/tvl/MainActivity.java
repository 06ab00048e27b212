/*
 * The main screen: one of the five tabs' fragments at a time, chosen in the bottom bar, the
 * first one to begin with. The order of fragments follows the bar's buttons.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.CountdownFragment;
import com.vr9.cv62.tvl.fragment.HealthFragment;
import com.vr9.cv62.tvl.fragment.RecommendFragment;
import com.vr9.cv62.tvl.fragment.SettingFragment;
import com.vr9.cv62.tvl.fragment.SimplifiedFragment;

public class MainActivity extends BaseActivity {
    public Fragment[] fragments = {new RecommendFragment(), new SimplifiedFragment(),
            new CountdownFragment(), new HealthFragment(), new SettingFragment()};

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        RadioGroup tabs = findViewById(R.id.rg_tab);
        tabs.setOnCheckedChangeListener((group, checkedId) -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, fragments[group.indexOfChild(group.findViewById(checkedId))])
                .commit());
        ((RadioButton) tabs.getChildAt(0)).setChecked(true);
    }
}
