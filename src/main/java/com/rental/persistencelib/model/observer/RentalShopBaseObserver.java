/*
 * Turns the shop base data response into OnGetDataListener callbacks. BffBaseObserver supplies the
 * parsed data and the raw response string through onHandle. This class then routes them to success
 * or fail, forwards completion, and turns errors into fail(null, "").
 */
package com.rental.persistencelib.model.observer;

import com.soltevio.netmodule.bean.order.RentalShopBaseDataList;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

public class RentalShopBaseObserver extends BffBaseObserver<RentalShopBaseDataList> {

    private OnGetDataListener<RentalShopBaseDataList> listener;

    public RentalShopBaseObserver(OnGetDataListener<RentalShopBaseDataList> listener){
        this.listener = listener;
    }

    @Override
    public void onHandle(RentalShopBaseDataList remoteData, String response) {
        if (isRequestSuccess(remoteData)) {
            listener.success(remoteData);
        } else {
            // The listener receives both the parsed data and the raw response text, so it can
            // inspect a failing code.
            listener.fail(remoteData, response);
        }
    }

    @Override
    public void onCompleted() {
        listener.complete();
    }

    @Override
    public void onError(Throwable e) {
        listener.fail(null, "");
    }

    private static boolean isRequestSuccess(RentalShopBaseDataList response) {
        // A CODE_NO_DATA response counts as success even if its payload is null. A CODE_SUCCESS
        // response also needs a non-null payload, so CODE_SUCCESS with a null payload goes to
        // fail.
        return response.getCode() == ServerCode.CODE_NO_DATA.getCode() || (isDataSuccess(response) && response.getCode() == ServerCode.CODE_SUCCESS.getCode());
    }

    private static boolean isDataSuccess(RentalShopBaseDataList response) {
        return JudgeNullUtil.isObjectNotNull(response)
                && JudgeNullUtil.isObjectNotNull(response.getPayload());
    }

}
