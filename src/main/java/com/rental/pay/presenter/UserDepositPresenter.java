/*
 * Presenter for deposit refunds, built around one IUserDepositView and three models: refund
 * submission, deposit detail and refund status. Each request method creates a fresh listener bound
 * to the view, stores it in a field and passes it to its model. The latest refund and detail
 * listeners can be read back, and the refund and detail models can be swapped after construction.
 */
package com.rental.pay.presenter;

import android.content.Context;

import com.rental.pay.model.DepositDetailModel;
import com.rental.pay.model.RefundDepositModel;
import com.rental.pay.model.RefundStatusModel;
import com.rental.pay.presenter.listener.DepositDetailDataListener;
import com.rental.pay.presenter.listener.RefundDepositDataListener;
import com.rental.pay.presenter.listener.RefundDepositStatusListener;
import com.rental.pay.view.IDialogConfirm;
import com.rental.pay.view.IUserDepositView;

/**
 * 功能：押金退费 Presenter
 */
public class UserDepositPresenter {

    private IUserDepositView view;

    private RefundDepositModel model;
    private DepositDetailModel detailModel;
    private RefundStatusModel statusModel;

    private RefundDepositDataListener refundListener;
    private DepositDetailDataListener detailDataListener;
    private RefundDepositStatusListener statusListener;


    /**
     * Package-private, so outside the package it is built through UserDepositPresenterBuilder.
     */
    UserDepositPresenter(Context context, IUserDepositView view) {
        model = new RefundDepositModel(context);
        detailModel = new DepositDetailModel(context);
        statusModel = new RefundStatusModel(context);

        this.view = view;
    }

    /**
     * 请求退款审核状态
     */
    public void requestRefundStatus() {
        view.showLoading();
        statusListener = new RefundDepositStatusListener(view);
        // The two status methods differ only in this flag, 0 here and 1 in the next method. Each
        // call replaces the stored statusListener.
        statusModel.requestRefundStatus(statusListener, 0);
    }

    /**
     * 请求退款审核状态
     */
    public void requestRefundStatusExceptCertification() {
        view.showLoading();
        statusListener = new RefundDepositStatusListener(view);
        statusModel.requestRefundStatus(statusListener, 1);
    }

    /**
     * 请求退款
     */
    public void requestRefund() {
        view.showLoading();
        refundListener = new RefundDepositDataListener(view);
        model.requestRefund(refundListener);
    }

    /**
     * Unlike the other requests, this one does not call showLoading first.
     */
    public void requestDepositData() {
        detailDataListener = new DepositDetailDataListener(view);
        detailModel.request(detailDataListener);
    }

    public void setConfirmEvent(IDialogConfirm event) {
        view.setConfirmEvent(event);
    }

    /**
     * Replaces the model that requestRefund uses. No setter exists for statusModel.
     */
    public void setModel(RefundDepositModel model) {
        this.model = model;
    }

    public void setDetailModel(DepositDetailModel detailModel) {
        this.detailModel = detailModel;
    }

    /**
     * Returns null until requestRefund has run, and after that the listener from the most recent
     * call.
     */
    public RefundDepositDataListener getRefundListener() {
        return refundListener;
    }

    /**
     * Returns null until requestDepositData has run.
     */
    public DepositDetailDataListener getDetailDataListener() {
        return detailDataListener;
    }

}
