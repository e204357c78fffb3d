/*
 * Contract for the manual ID-card review screen: showing submitted payload data, toggling a
 * loading state, reporting network errors and the result of submitting the credential info, and
 * giving access to its AppBaseActivity.
 */
package com.rental.personal.view;

import com.soltevio.netmodule.bean.user.ArtificialCardCertificationSubmittedData;
import com.rental.theme.activity.AppBaseActivity;

/**
 * <p>文件描述：<p> 证件人工审核页面View
 */
public interface IArtificialCardCertificationView {
    /**
     * 展示信息
     *
     * @param payloadBean payloadBean
     */
    void showView(ArtificialCardCertificationSubmittedData.PayloadBean payloadBean);

    /**
     * 展示正在加载页面
     */
    void showLoading();

    /**
     * 隐藏正在加载页面
     */
    void hideLoading();

    /**
     * 显示网络错误弹出框
     */
    void showNetError();

    /**
     * 提交风控数据成功
     *
     * @param isSuccess 是否成功
     */
    void submitCredentialInfoWithCardSuccess(boolean isSuccess);

    AppBaseActivity getAppBaseActivity();
}
