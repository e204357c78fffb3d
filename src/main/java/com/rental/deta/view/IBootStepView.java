package com.rental.deta.view;

import com.soltevio.netmodule.bean.user.ProtocolAndLicenseData;

import java.util.List;
import java.util.Map;

/**
 * Startup flow: splash, agreements, then entry.
 */
public interface IBootStepView {

    /**
     * 显示闪屏
     * @param bootsType     闪屏类型
     * @param url           jump url
     * @param map           the info of banner switch if needed
     */
    void showSplash(int bootsType, String url, Map<Integer, String> map);

    /**
     * Shown when the user declines the platform agreement.
     */
    void showRefuseAgreementDialog();

    void initAppSystem();

    void enter();

    /**
     * Called when the feature switch request fails.
     */
    void getFutureSwitchError();

    void showPlatformAgreementDialog(String title, String confirmBtnTitle, List<ProtocolAndLicenseData> agreementList, String url);
}
