/*
 * Shows the app's version name and code and lists every EnvironmentTypeStatus as a radio button.
 * Tapping one saves its code under "net_environment_flag"; when nothing is stored, the release
 * environment is the default.
 */
package com.rental.aboutus.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.aboutus.R;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.enu.EnvironmentTypeStatus;

/**
 * 版本信息（连点版本号进入）：显示版本名与版本号，并可选择所连的服务环境（存于 "net_environment_flag"，重启后生效）
 */
public class VersionControlActivity extends JStructsBase {

    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.more_version_title));
        View.inflate(this, R.layout.more_activity_version_control, container);
        TextView versionInfo = (TextView) findViewById(R.id.versionInfo);
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionInfo.setText("versionName " + pi.versionName + "\nversionCode " + pi.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version text is left empty.
            versionInfo.setText("");
        }
        RadioGroup environments = (RadioGroup) findViewById(R.id.environments);
        int current = (int) SharePreferencesUtil.get(this, "net_environment_flag", EnvironmentTypeStatus.RELEASE_ENVIRONMENT.getCode());
        for (final EnvironmentTypeStatus status : EnvironmentTypeStatus.values()) {
            RadioButton button = new RadioButton(this);
            // RadioGroup tracks the checked button by id, so each button made here needs a unique
            // one.
            button.setId(View.generateViewId());
            button.setText(status.getName());
            environments.addView(button);
            if (status.getCode() == current) {
                // Checked after being added, so the group treats it as its current choice.
                button.setChecked(true);
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saved at once on tap; nothing here applies it to the running connection.
                    SharePreferencesUtil.put(VersionControlActivity.this, "net_environment_flag", status.getCode());
                }
            });
        }
    }
}
