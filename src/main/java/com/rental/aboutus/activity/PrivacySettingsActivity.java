/*
 * Privacy settings screen with three buttons: two open router routes for the collected personal
 * information list and the third-party sharing list, and the third opens the system's details page
 * for this app, where its permissions can be managed.
 */
package com.rental.aboutus.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.chenenyu.router.Router;
import com.rental.aboutus.R;
import com.rental.theme.activity.JStructsBase;

/**
 * 隐私设置：已收集个人信息清单、第三方共享信息清单，以及在系统设置中管理本应用的权限
 */
public class PrivacySettingsActivity extends JStructsBase {

    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.more_privacy_settings_title));
        View.inflate(this, R.layout.more_activity_privacy_settings, container);
        findViewById(R.id.collectedPersonalInfoButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.build("collectedPersonalInfoAction").go(PrivacySettingsActivity.this);
            }
        });
        findViewById(R.id.thirdPartySharedInfoButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.build("thirdPartySharedInfoAction").go(PrivacySettingsActivity.this);
            }
        });
        findViewById(R.id.permissionSettingsButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The details screen needs a "package:" URI naming this app, which is built here
                // from getPackageName.
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        });
    }
}
