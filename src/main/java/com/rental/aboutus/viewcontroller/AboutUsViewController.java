/*
 * Holds references to the about-us page's views so other classes can reach them through getters.
 * It looks up nothing itself, so each setter must receive the view from the layout before the
 * matching getter is used. AboutUsViewImpl reads the version TextView from here to show the app
 * version. The icon, the protocol, privacy, collected-information and third-party sharing buttons,
 * and the update button are only stored and returned.
 */
package com.rental.aboutus.viewcontroller;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 关于我们页面视图控制
 * */
public class AboutUsViewController {

    /**
     * 应用图标
     * */
    private ImageView appIcon;

    /**
     * 用户协议按钮
     * */
    private FrameLayout userProtocolButton;

    /**
     * 隐私保护按钮
     * */
    private FrameLayout privacySettingsButton;

    /**
     * 信息收集清单按钮
     * */
    private FrameLayout collectedPersonalInfoButton;

    /**
     * 第三方共享信息清单按钮
     * */
    private FrameLayout thirdPartySharedInfoButton;

    /**
     * 检查更新按钮
     * */
    private FrameLayout checkUpdateButton;

    /**
     * 版本号
     * */
    private TextView appVerson;

    /**
     * Returns null until setCheckUpdateButton has been called.
     */
    public FrameLayout getCheckUpdateButton() {
        return checkUpdateButton;
    }

    public void setCheckUpdateButton(FrameLayout checkUpdateButton) {
        this.checkUpdateButton = checkUpdateButton;
    }

    public FrameLayout getUserProtocolButton() {
        return userProtocolButton;
    }

    public void setUserProtocolButton(FrameLayout userProtocolButton) {
        this.userProtocolButton = userProtocolButton;
    }

    public FrameLayout getPrivacySettingsButton() {
        return privacySettingsButton;
    }

    public void setPrivacySettingsButton(FrameLayout privacySettingsButton) {
        this.privacySettingsButton = privacySettingsButton;
    }

    /**
     * Read by AboutUsViewImpl.setAppVersion, which writes the version text into this view.
     */
    public TextView getAppVerson() {
        return appVerson;
    }

    public void setAppVerson(TextView appVerson) {
        this.appVerson = appVerson;
    }

    public ImageView getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(ImageView appIcon) {
        this.appIcon = appIcon;
    }

    public FrameLayout getCollectedPersonalInfoButton() {
        return collectedPersonalInfoButton;
    }

    public void setCollectedPersonalInfoButton(FrameLayout collectedPersonalInfoButton) {
        this.collectedPersonalInfoButton = collectedPersonalInfoButton;
    }

    public FrameLayout getThirdPartySharedInfoButton() {
        return thirdPartySharedInfoButton;
    }

    /**
     * Like every setter here, this only stores the reference; it attaches no listener and does not
     * change the view.
     */
    public void setThirdPartySharedInfoButton(FrameLayout thirdPartySharedInfoButton) {
        this.thirdPartySharedInfoButton = thirdPartySharedInfoButton;
    }
}
