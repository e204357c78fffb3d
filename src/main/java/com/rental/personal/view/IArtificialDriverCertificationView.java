/*
 * Contract for the manual driver certification screen: showing submitted payload data, loading and
 * network-error states, a success callback with no argument after submission, and access to its
 * AppBaseActivity.
 */
package com.rental.personal.view;

import com.soltevio.netmodule.bean.user.ArtificialDriverCertificationSubmittedData;
import com.rental.theme.activity.AppBaseActivity;

/**
 * <p>文件描述：<p> 驾驶员人工认证View
 */
public interface IArtificialDriverCertificationView {
    /**
     * 显示页面信息
     *
     * @param payload payload
     */
    void showView(ArtificialDriverCertificationSubmittedData.PayloadBean payload);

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
     */
    void submitCredentialInfoWithCardSuccess();
    AppBaseActivity getAppBaseActivity();
}
