/*
 * Asks the server to refund the pre-authorised deposit and reports the outcome to a listener. The
 * request runs on the io scheduler and the subscriber runs on the main thread. onHandle calls
 * success only when the data is non-null and carries the success code. Errors go to fail with null
 * data and an empty message.
 */
package com.rental.pay.model;

import android.content.Context;

import com.soltevio.netmodule.api.AdvanceAPI;
import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Function:退还押金
 */
public class RefundDepositModel extends BaseModel {


    public RefundDepositModel(Context context) {
        super(context);
    }

    public void requestRefund(final OnGetDataListener<EmptyData> listener) {
        api.refundDepositForPreAuth().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<EmptyData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null,"");
                    }

                    @Override
                    public void onHandle(EmptyData data, String msg) {
                        // Unlike in DepositDetailModel, the no-data code counts as failure here. A
                        // null response fails in isDataSuccess before getCode is read.
                        if (isRequestSuccess(data)) {
                            listener.success(data);
                        } else {
                            listener.fail(data, msg);
                        }
                    }
                });
    }

    private static boolean isDataSuccess(EmptyData data) {
        return JudgeNullUtil.isObjectNotNull(data);
    }

    private static boolean isRequestSuccess(EmptyData data) {
        return isDataSuccess(data) && data.getCode() == ServerCode.CODE_SUCCESS.getCode();
    }
    /**
     * Replaces the inherited api field. The new value applies to later requestRefund calls.
     */
    public void setApi(AdvanceAPI api) {
        this.api = api;
    }
}
