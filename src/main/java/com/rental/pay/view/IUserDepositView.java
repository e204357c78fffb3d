/*
 * View contract for the user deposit page. It covers loading and error display, deposit and
 * balance text, and dialogs for certification, refund and waiting. It also covers messages about
 * booked, current and past orders, and the states of the refund button. setConfirmEvent registers
 * the IDialogConfirm that receives dialog confirmations.
 */
package com.rental.pay.view;

import android.text.Spanned;

import com.rental.pay.data.DepositViewData;

public interface IUserDepositView {
    /**
     * 显示内容
     *
     * @param depositViewData
     */
    void showContent(DepositViewData depositViewData);

    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 显示网络错误
     */
    void showNetError(String s);

    /*显示提示信息*/
    void showNoticeMsg(String message);


    /**
     * 隐藏加载
     */
    void hideLoading();

    /**
     * 点击退款操作命令
     */
    void clickRefundDepositActionDataDataGrab();

    void setDeposit(String balance);

    void showCertificationDialog(String message);

    void showRefundDialog(String message);

    void showWaitRefundDialog(Spanned message);

    void setConfirmEvent(IDialogConfirm iConfirm);

    void complete();

    void hasBookOrder(String orderInfo);

    void hasCurrentOrder(String orderInfo);

    void hasNoResult(String message);

    void hasHistoryOrder(String orderInfo);

    void refundButtonClickAble(boolean isClickAble);

    void hasPaymentInfo(String balance);

    /*退款成功回调*/
    void submitSuccess();

    void setButtonInAccept();

    void setButtonApplyRefundWithoutClick();

    void setButtonApplyRefund();
}
