/*
 * Reports the result of a car-report submission to an OnGetDataListener. A reply is a success when
 * it is non-null and its code maps to ServerCode.CODE_SUCCESS; the same EmptyData is then passed
 * to success. Otherwise fail gets null and the server message. Transport errors give fail(null,
 * ""), and onCompleted forwards complete.
 */
package com.rental.pay.model.observer;

import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.bean.pay.CarReportTemplateData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.observer.BaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

public class CarReportSubmitObserver extends BaseObserver<EmptyData> {
    private OnGetDataListener<EmptyData> listener;
    private CarReportTemplateData data;

    public CarReportSubmitObserver(OnGetDataListener<EmptyData> listener){
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
        listener.complete();
    }

    @Override
    public void onError(Throwable e) {
        listener.fail(null,"");
    }

    @Override
    public void onHandle(EmptyData submitResult, String s) {
        if (isRequestSuccess(submitResult)){
            listener.success(submitResult);
        }else {
            listener.fail(null,s);
        }
    }

    private boolean isRequestSuccess(EmptyData submitResult){
        return JudgeNullUtil.isObjectNotNull(submitResult)&& ServerCode.get(submitResult.getCode()) == ServerCode.CODE_SUCCESS;
    }
}
