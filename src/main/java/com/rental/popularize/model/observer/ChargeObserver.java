/*
 * Converts the current charging-order response into a small view object that holds the rental shop
 * name and the anchor name. A non-null body with a non-null payload and the success code fills the
 * view data, using empty strings for missing names, and hands it to success. Otherwise fail
 * receives the view data. Errors reach fail with a null body, and completion is not forwarded.
 */
package com.rental.popularize.model.observer;

import com.soltevio.netmodule.bean.order.CurrentChargeOrderData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.view.data.ChargeOrderViewData;
import com.rental.theme.utils.JudgeNullUtil;
import com.rental.theme.error.ServerCode;

import rx.Observer;

public class ChargeObserver implements Observer<CurrentChargeOrderData> {
    private com.soltevio.netmodule.client.OnGetDataListener<ChargeOrderViewData> listener;
    /**
     * Created once in the constructor and reused for every onNext. Each success overwrites this
     * same instance, which getViewData returns and which earlier listener calls may still hold.
     */
    private ChargeOrderViewData viewData;

    public ChargeObserver(OnGetDataListener<ChargeOrderViewData> listener) {
        this.listener = listener;
        viewData = new ChargeOrderViewData();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        listener.fail(null, "");
    }

    @Override
    public void onNext(CurrentChargeOrderData data) {
        if (isRequestSuccess(data)) {
            viewData.setRentalShopName(isHaveRentalShopName(data) ? data.getPayload().getRentalShopName() : "");
            viewData.setAnchorName(isHaveAnchorName(data) ? data.getPayload().getAnchorName() : "");
            listener.success(viewData);
        } else {
            // The view data is passed as it stands: fresh on first use, or still holding the names
            // from an earlier success.
            listener.fail(viewData, "");
        }
    }

    //成功+有数据
    private boolean isRequestSuccess(CurrentChargeOrderData data) {
        // The payload check lets the name helpers call getPayload without their own null test.
        return JudgeNullUtil.isObjectNotNull(data)
                && JudgeNullUtil.isObjectNotNull(data.getPayload())
                && data.getCode() == ServerCode.CODE_SUCCESS.getCode();
    }

    private boolean isHaveRentalShopName(CurrentChargeOrderData data) {
        return JudgeNullUtil.isObjectNotNull(data.getPayload().getRentalShopName());
    }

    private boolean isHaveAnchorName(CurrentChargeOrderData data) {
        return JudgeNullUtil.isObjectNotNull(data.getPayload().getAnchorName());
    }


    public ChargeOrderViewData getViewData() {
        return viewData;
    }
}
