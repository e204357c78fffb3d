/*
 * Carries out the about-us screen actions against AboutUsActivity and its AboutUsViewController.
 * It writes the version label and opens the version control page. Update prompts are shown inside
 * the layout with id room. The activity's cover serves as the loading view. Because IAboutUsView
 * extends IUpdateView, this class can receive update-check results.
 */
package com.rental.aboutus.view.impl;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.FrameLayout;

import com.soltevio.netmodule.bean.system.AppVersion;
import com.rental.aboutus.R;
import com.rental.aboutus.activity.AboutUsActivity;
import com.rental.aboutus.activity.VersionControlActivity;
import com.rental.aboutus.util.BtnUtil;
import com.rental.aboutus.view.IAboutUsView;
import com.rental.aboutus.viewcontroller.AboutUsViewController;
import com.rental.theme.component.AppUpdateLayer;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.utils.VersonUtil;

/**
 * 关于我们页面操作实现
 * */
public class AboutUsViewImpl implements IAboutUsView {

    private AboutUsActivity aboutUsActivity;
    private AboutUsViewController aboutUsViewController;

    public AboutUsViewImpl(AboutUsViewController aboutUsViewController, AboutUsActivity aboutUsActivity) {
        this.aboutUsViewController = aboutUsViewController;
        this.aboutUsActivity = aboutUsActivity;
    }

    @Override
    public void setAppVersion() {
        // The label reads "V" followed by VersonUtil's version for this activity. The controller's
        // version TextView must be set beforehand.
        aboutUsViewController.getAppVerson().setText("V" + VersonUtil.getVersion(aboutUsActivity));
    }

    @Override
    public void toVersionControlPage() {
        // A tap within 500 ms of the last accepted one is ignored, so the page is not opened
        // twice.
        if (BtnUtil.isFastClick()) {
            return;
        }
        Intent intent = new Intent(aboutUsActivity, VersionControlActivity.class);
        aboutUsActivity.startActivity(intent);
        // Passing 0 for both animations removes the transition between pages.
        aboutUsActivity.overridePendingTransition(0, 0);

        PackageInfo pi = null;
        try {
            // After the page starts, the installed package's version code is read and shown as a
            // notice. If the package cannot be found, only the stack trace is printed.
            pi = aboutUsActivity.getApplicationContext().getPackageManager().getPackageInfo(aboutUsActivity.getApplicationContext().getPackageName(), 0);
            new JMessageNotice(aboutUsActivity,"current version code " + pi.versionCode).show();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing needs doing when a request completes on this screen.
     */
    @Override
    public void complete() {

    }

    @Override
    public void showForceUpdate(AppVersion appVerson) {
        // The forced-update layer goes into the view with id room, which must be a FrameLayout for
        // the cast to succeed.
        AppUpdateLayer.showForceUpdateLayer(aboutUsActivity, (FrameLayout) aboutUsActivity.findViewById(R.id.room), appVerson);
    }

    @Override
    public void showNoticeUpdate(AppVersion appVerson) {
        AppUpdateLayer.showNoticeUpdateLayer(aboutUsActivity, (FrameLayout) aboutUsActivity.findViewById(R.id.room), appVerson);
    }

    @Override
    public void showNoUpdate() {
        // Uses the current_version_new string to tell the user no update is needed.
        new JMessageNotice(aboutUsActivity, aboutUsActivity.getResources().getString(R.string.current_version_new)).show();
    }

    @Override
    public void showNetError() {
        new JMessageNotice(aboutUsActivity, aboutUsActivity.getResources().getString(R.string.net_error)).show();
    }

    @Override
    public void showLoadingView() {
        // The loading view is the activity's cover; hideLoadingView removes it again.
        aboutUsActivity.addCover();
    }

    @Override
    public void hideLoadingView() {
        aboutUsActivity.removeCover();
    }

}
