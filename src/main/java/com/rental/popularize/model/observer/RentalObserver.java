/*
 * Reduces the current rental order response to a view object with the start rental shop name and
 * the vehicle vno. Only a non-null body with a non-null payload and the success code produces a
 * callback, through success. Other bodies are dropped without any callback. Errors give fail with
 * a null body, and completion is not forwarded.
 */
package com.rental.popularize.model.observer;

import com.soltevio.netmodule.bean.order.CurrentOrderRentalData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.view.data.RentalOrderViewData;
import com.rental.theme.utils.JudgeNullUtil;
import com.rental.theme.error.ServerCode;

import rx.Observer;

public class RentalObserver implements Observer<CurrentOrderRentalData> {
    private OnGetDataListener<RentalOrderViewData> listener;


    public RentalObserver(OnGetDataListener<RentalOrderViewData> listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        listener.fail(null, "");
    }

    @Override
    public void onNext(CurrentOrderRentalData data) {
        if (isRequestSuccess(data)) {
            // A new view object is built for each success, so results handed out earlier are not
            // changed.
            RentalOrderViewData viewData = new RentalOrderViewData();
            // Each nested helper checks the parent object before reading the field, so a missing
            // shop or vehicle, or a null name or vno, becomes an empty string instead of throwing
            // a NullPointerException. For example, a payload with a vehicle but no start shop
            // yields a shop name of "" and the vehicle's vno.
            viewData.setRentalShopName(isHaveRentalShopName(data) ? data.getPayload().getStartRentalShop().getName() : "");
            viewData.setVno(isHaveVno(data) ? data.getPayload().getVehicle().getVno() : "");
            listener.success(viewData);
        }
    }

    //成功+有数据
    private boolean isRequestSuccess(CurrentOrderRentalData data) {
        return JudgeNullUtil.isObjectNotNull(data)
                && JudgeNullUtil.isObjectNotNull(data.getPayload())
                && data.getCode() == ServerCode.CODE_SUCCESS.getCode();
    }

    private boolean isHaveRentalShop(CurrentOrderRentalData data) {
        return JudgeNullUtil.isObjectNotNull(data.getPayload().getStartRentalShop());
    }

    private boolean isHaveRentalShopName(CurrentOrderRentalData data) {
        return isHaveRentalShop(data) && JudgeNullUtil.isObjectNotNull(data.getPayload().getStartRentalShop().getName());
    }

    private boolean isHaveVehicle(CurrentOrderRentalData data) {
        return JudgeNullUtil.isObjectNotNull(data.getPayload().getVehicle());
    }

    private boolean isHaveVno(CurrentOrderRentalData data) {
        return isHaveVehicle(data) && JudgeNullUtil.isObjectNotNull(data.getPayload().getVehicle().getVno());
    }
}
