package com.rental.personal.view;

import com.soltevio.netmodule.bean.recharge.response.RechargeableCardResponseData;

/**
 * <p>文件描述：<p> 充值卡页面View
 */
public interface IRechargeableCardView {

    /**
     * 自定显示弹窗
     * @param payloadBean
     */
    void showAlert(RechargeableCardResponseData.PayloadBean payloadBean);

    /**
     * 充值请求
     * @param orderCode 订单号
     * @param notifyUrl 充值通知URL接口
     */
    void recharge(String orderCode, String notifyUrl);

    /**
     * 充值成功
     * @param payload
     */
    void rechargeSuccess(RechargeableCardResponseData.PayloadBean payload);

    /**
     * 显示提示框
     * @param msg 提示框数据
     */
    void showMessage(String msg);

    /**
     * 显示正在加载页面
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
}
