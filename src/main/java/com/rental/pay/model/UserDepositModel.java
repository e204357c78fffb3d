/*
 * Loads the user's deposit value and hands it to the listener as UserDepositViewData. The request
 * runs on the io scheduler and callbacks arrive on the main thread. onNext converts the reply only
 * when the reply and its payload are non-null and its code maps to ServerCode.CODE_SUCCESS. Any
 * other reply, and any transport error, ends in fail(null, ""). The two setters replace the api
 * and converter used by later requests.
 */
package com.rental.pay.model;

import android.content.Context;

import com.soltevio.netmodule.api.AdvanceAPI;
import com.soltevio.netmodule.bean.user.CheckDepositData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.pay.data.UserDepositConvert;
import com.rental.pay.view.data.UserDepositViewData;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;
import com.rental.theme.utils.JudgeNullUtil;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用户押金
 */

public class UserDepositModel extends BaseModel {
    /**
     * This is the default converter. setConvert replaces it, and onNext uses whichever instance is
     * current when the reply arrives.
     */
    private UserDepositConvert convert = new UserDepositConvert();

    public UserDepositModel(Context context) {
        super(context);
    }

    public void request(final OnGetDataListener<UserDepositViewData> listener) {
        api.getDepositValue()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckDepositData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(CheckDepositData data) {
                        if (isRequestSuccess(data)) {
                            listener.success(convert.convertData(data));
                        } else {
                            // The reply and the server message are dropped here, so the caller
                            // cannot tell a rejected request from a network error.
                            listener.fail(null, "");
                        }
                    }
                });
    }

    private boolean isRequestSuccess(CheckDepositData data) {
        // The code is mapped through ServerCode.get and the resulting constant is compared by
        // identity, not by its raw integer.
        return isHaveData(data) && ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS;
    }

    private boolean isHaveData(CheckDepositData data) {
        return JudgeNullUtil.isObjectNotNull(data) && JudgeNullUtil.isObjectNotNull(data.getPayload());
    }


    /**
     * Overwrites the inherited api field, so requests made after this call go through the given
     * AdvanceAPI.
     */
    public void setApi(AdvanceAPI api) {
        this.api = api;
    }

    public void setConvert(UserDepositConvert convert) {
        this.convert = convert;
    }
}
