/*
 * Fetches the deposit-refund status for one refund id and reports the outcome to an
 * OnGetDataListener. The request is subscribed on the io scheduler and observed on the Android
 * main thread, so listener callbacks run on the UI thread. A reply counts as success only when it
 * is non-null and its integer code equals ServerCode.CODE_SUCCESS's code. Any other reply goes to
 * fail together with the reply and the server message. Transport errors reach fail with null and
 * an empty string.
 */
package com.rental.pay.model;

import android.content.Context;

import com.soltevio.netmodule.bean.user.DepositRefundStatusData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RefundStatusModel extends BaseModel {

    public RefundStatusModel(Context context) {
        super(context);
    }

    /**
     * 申请退押金状态请求
     *
     * @param listener 监听器
     *
     * @param refundId 退款id
     */
    public void requestRefundStatus(final OnGetDataListener<DepositRefundStatusData> listener, int refundId) {

        api.refundDepositStatus(refundId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<DepositRefundStatusData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onHandle(DepositRefundStatusData depositRefundStatusData, String o) {
                        if (isRequestSuccess(depositRefundStatusData)) {
                            listener.success(depositRefundStatusData);
                        } else {
                            listener.fail(depositRefundStatusData, o);
                        }
                    }
                });
    }

    /**
     * Only the reply object is null-checked and the payload is never inspected, so success can
     * deliver a reply whose payload is null.
     */
    private static boolean isDataSuccess(DepositRefundStatusData data) {
        return JudgeNullUtil.isObjectNotNull(data);
    }

    private static boolean isRequestSuccess(DepositRefundStatusData data) {
        return isDataSuccess(data) && data.getCode() == ServerCode.CODE_SUCCESS.getCode();
    }
}
