/*
 * Loads the user's credit record and reports it through an OnGetDataListener. A response counts as
 * successful only when it is non-null, carries a payload and has the ServerCode.CODE_SUCCESS code.
 * The request runs on the IO scheduler and the listener is called on the main thread.
 */
package com.rental.userinfo.model;

import android.content.Context;

import com.soltevio.netmodule.bean.user.CreditRecordInfo;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreditModel extends BaseModel {
    public CreditModel(Context context) {
        super(context);
    }

    public void request(final OnGetDataListener<CreditRecordInfo> listener) {
        api.getCreditRecordInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<CreditRecordInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        // A transport error reports an empty message and no response object,
                        // unlike the failure path in onHandle.
                        listener.fail(null, "");
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onHandle(CreditRecordInfo response, String errMsg) {
                        if (isRequestSuccess(response)) {
                            listener.success(response);
                        } else {
                            // On a failed check the response itself is still passed, so the
                            // listener can read its code or description; errMsg is supplied by
                            // BffBaseObserver.
                            listener.fail(response, errMsg);
                        }
                    }
                });
    }

    private static boolean isDataSuccess(CreditRecordInfo response) {
        return JudgeNullUtil.isObjectNotNull(response)
                && JudgeNullUtil.isObjectNotNull(response.getPayload());
    }

    private static boolean isRequestSuccess(CreditRecordInfo response) {
        return isDataSuccess(response) && response.getCode() == ServerCode.CODE_SUCCESS.getCode();
    }

}
