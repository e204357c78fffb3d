/*
 * Fetches the deposit detail and the deposit records in parallel and hands them to the listener as
 * one DepositViewData. Observable.zip waits for both API calls and pairs their results, and the
 * subscriber runs on the main thread. success is called only when both response codes are success
 * or no-data. setApi can replace the API before request is called.
 */
package com.rental.pay.model;

import android.content.Context;

import com.soltevio.netmodule.api.AdvanceAPI;
import com.soltevio.netmodule.bean.user.DepositData;
import com.soltevio.netmodule.bean.user.DepositRecord;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.pay.data.DepositViewData;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * 获取订单押金详情
 */
public class DepositDetailModel extends BaseModel {

    public DepositDetailModel(Context context) {
        super(context);
    }

    public void request(final OnGetDataListener<DepositViewData> listener) {

        // zip emits only after both sources have emitted. An error from either source reaches
        // onError, which calls fail with null data and an empty message.
        Observable.zip(api.getDepositDetail(), api.getDepositRecord(), new Func2<DepositData, DepositRecord, DepositViewData>() {
            @Override
            public DepositViewData call(DepositData depositData, DepositRecord depositRecord) {
                DepositViewData data = new DepositViewData();
                data.depositData = depositData;
                data.depositRecord = depositRecord;
                return data;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<DepositViewData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onHandle(DepositViewData data, String msg) {
                        // CODE_NO_DATA counts as success, so a user with no deposit still reaches
                        // success. If either part has any other code, the combined data goes to
                        // fail together with the server message.
                        if (isRequestSuccess(data.depositData)&&isRequestSuccess(data.depositRecord)) {
                            listener.success(data);
                        } else {
                            listener.fail(data, msg);
                        }
                    }
                });
    }

    private static boolean isDataSuccess(DepositData data) {
        return JudgeNullUtil.isObjectNotNull(data) && JudgeNullUtil.isObjectNotNull(data.getPayload());
    }
    private static boolean isDataSuccess(DepositRecord data) {
        return JudgeNullUtil.isObjectNotNull(data) && JudgeNullUtil.isObjectNotNull(data.getPayload());
    }

    /**
     * True for the success code or the no-data code. For example, a DepositData carrying the
     * no-data code passes.
     */
    private static boolean isRequestSuccess(DepositData data) {
        return data.getCode() == ServerCode.CODE_SUCCESS.getCode() || data.getCode() == ServerCode.CODE_NO_DATA.getCode();
    }
    private static boolean isRequestSuccess(DepositRecord data) {
       return data.getCode() == ServerCode.CODE_SUCCESS.getCode() || data.getCode() == ServerCode.CODE_NO_DATA.getCode();
    }

    /**
     * Overrides the api field inherited from BaseModel. It must be called before request to affect
     * that request.
     */
    public void setApi(AdvanceAPI api) {
        this.api = api;
    }
}
