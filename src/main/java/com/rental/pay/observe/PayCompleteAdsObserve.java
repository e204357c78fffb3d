/*
 * Passes the pay-complete page's ad reply to a listener. A non-null reply counts as success when
 * its code maps to CODE_SUCCESS or CODE_NO_DATA, so a no-data reply still reaches success. The
 * payload is never checked. Other replies go to fail with the reply and message. onCompleted is
 * empty, and transport errors give fail(null, "").
 */
package com.rental.pay.observe;

import com.soltevio.netmodule.bean.app.AdInfoData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

/**
 * <des>支付完成页广告Observer
 *
 */
public class PayCompleteAdsObserve extends BffBaseObserver<AdInfoData> {
    private OnGetDataListener<AdInfoData> mListener;

    public PayCompleteAdsObserve(OnGetDataListener<AdInfoData> listener) {
        mListener = listener;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onHandle(AdInfoData adinfoData, String s) {
        if (isRequestSuccess(adinfoData)) {
            mListener.success(adinfoData);
        } else {
            mListener.fail(adinfoData, s);
        }
    }

    @Override
    public void onError(Throwable e) {
        mListener.fail(null, "");
    }

    private boolean isDataSuccess(AdInfoData data) {
        return JudgeNullUtil.isObjectNotNull(data);
    }

    private boolean isRequestSuccess(AdInfoData data) {
        return isDataSuccess(data) && (ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS || ServerCode.get(data.getCode()) == ServerCode.CODE_NO_DATA);
    }
}
