/*
 * Handles the response to a return-car request from an IReturnCarView. Success first dismisses the
 * button's loading state. An accepted return stores the business type, shows a loading layer and
 * asks the view to poll for the outcome with the returned command id. A rejected return hides
 * loading and shows the response message, and a transport failure hides loading and shows a
 * network error.
 */
package com.rental.currentorder.presenter.listener;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.event.UpdateOrderStatusEvent;
import com.rental.currentorder.view.IReturnCarView;
import com.rental.currentorder.view.data.ReturnCarViewData;

public class ReturnCarDataListener implements OnGetDataListener<ReturnCarViewData> {

    private IReturnCarView orderView;
    private UpdateOrderStatusEvent event;
    private Integer businessType;

    public ReturnCarDataListener(IReturnCarView orderView) {
        this.orderView = orderView;
        event = new UpdateOrderStatusEvent();
    }

    @Override
    public void success(ReturnCarViewData data) {
        orderView.dismissDialogLoadingBtn();
        if (data.isReturnSuccess()) {
            // The business type is kept in the field and then passed, with the command id, to the
            // view's polling call.
            businessType = data.getBusinessType();
            // Loading is shown again here and is not hidden on this path; the polling call is left
            // to finish it.
            orderView.showLoading();
            orderView.loopRequestReturnResult(data.getCommandId(), businessType);

        }else {
            dealWithFail(data);
        }
    }

    private void dealWithFail(ReturnCarViewData baseResult) {
        orderView.hideLoading();
        orderView.showMessage(baseResult.getMessage());
    }

    @Override
    public void fail(ReturnCarViewData data, String code) {
        // Only loading is hidden here; the button loading dismissed in success is not touched.
        orderView.hideLoading();
        orderView.showNetError();
    }

    @Override
    public void complete() {

    }

    /**
     * True only when charging, door, engine, light, return-shop and trunk all equal 1; the check
     * is split over three methods joined by &&, which stop at the first value that differs.
     */
    private boolean isCheckAllPass(ReturnCarViewData data) {
        return data.getCharging() == 1
                && data.getDoor() == 1 && isCheckAllPassConditionTwo(data);
    }

    private boolean isCheckAllPassConditionTwo(ReturnCarViewData data) {
        return data.getEngine() == 1
                && data.getLight() == 1 && isCheckAllPassConditionThree(data);
    }

    private boolean isCheckAllPassConditionThree(ReturnCarViewData data) {
        return data.getReturnRentalShop() == 1
                && data.getTrunk() == 1;
    }

}
