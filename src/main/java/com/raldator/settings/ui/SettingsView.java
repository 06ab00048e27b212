/*
 * The settings header: the app's icon, its title in the given colour and the installed version.
 */
package com.raldator.settings.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.vr9.cv62.tvl.R;

import g.o.a.a.e_2;

/**
 * Only view_settings is inflated here; the icon, title and version keep the layout's own values
 * until setup runs.
 */
public class SettingsView extends LinearLayout {

    public SettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_settings, this);
    }

    public void setup(String appKey, int iconRes, int colorRes, String title, e_2 value) {
        ((ImageView) findViewById(R.id.iv_app_icon)).setImageResource(iconRes);
        TextView titleView = findViewById(R.id.tv_app_title);
        titleView.setText(title);
        // colorRes is a colour resource id, so it is resolved to a colour value against this
        // view's context before being set.
        titleView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        try {
            String version = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_app_version)).setText("版本 " + version);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked lookup failure is rethrown as an unchecked exception, so setup ends
            // there and the version text is left unset.
            throw new IllegalStateException(e);
        }
    }
}
