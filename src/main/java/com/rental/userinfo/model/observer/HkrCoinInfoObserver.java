/*
 * Forwards a coin info response unchanged to the listener when it is present with CODE_SUCCESS,
 * otherwise fails with the base observer's message. Stream completion is forwarded as complete().
 */
package com.rental.userinfo.model.observer;

import com.soltevio.netmodule.bean.order.CoinInfo;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

public class HkrCoinInfoObserver extends BffBaseObserver<CoinInfo> {
    private OnGetDataListener<CoinInfo> listener;

    public HkrCoinInfoObserver(OnGetDataListener<CoinInfo> listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
        listener.complete();
    }

    @Override
    public void onError(Throwable e) {
        listener.fail(null, "");
    }

    @Override
    public void onHandle(CoinInfo coinInfo, String s) {
        if (isRequestSuccess(coinInfo)) {
            listener.success(coinInfo);
        } else {
            listener.fail(null, s);
        }
    }

    private boolean isRequestSuccess(CoinInfo coinInfo) {
        // Unlike the payload-based checks elsewhere, only the response object and its code are
        // tested; the payload may still be absent on success.
        if (JudgeNullUtil.isObjectNotNull(coinInfo) && ServerCode.get(coinInfo.getCode()) == ServerCode.CODE_SUCCESS) {
            return true;
        } else {
            return false;
        }
    }
}
