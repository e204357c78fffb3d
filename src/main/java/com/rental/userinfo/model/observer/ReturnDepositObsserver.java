/*
 * Reports a deposit return request: a present response with CODE_SUCCESS goes to success, and
 * anything else, including stream errors, goes to fail(null, ""). Completion is ignored, so the
 * listener gets exactly one success or fail per response.
 */
package com.rental.userinfo.model.observer;

import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.utils.JudgeNullUtil;

import rx.Observer;

public class ReturnDepositObsserver implements Observer<EmptyData> {
    private OnGetDataListener<EmptyData> listener;

    public ReturnDepositObsserver(OnGetDataListener<EmptyData> listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        listener.fail(null,"");
    }

    @Override
    public void onNext(EmptyData data) {
        if (isRequestSuccess(data)){
            listener.success(data);
        }else {
            listener.fail(null,"");
        }
    }

    private boolean isRequestSuccess(EmptyData data){
        // ServerCode.get turns the numeric code into the enum before comparing it with
        // CODE_SUCCESS.
        if (JudgeNullUtil.isObjectNotNull(data) && ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS){
            return true;
        }else return false;
    }
}
