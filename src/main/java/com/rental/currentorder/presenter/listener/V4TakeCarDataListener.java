/*
 * Handles the take-car response for a V4RentalOrderView. Success hides loading, marks the
 * TakeCarSuccessEvent as successful, posts it on the default EventBus, and then shows the server
 * description if it has text. Failure hides loading and shows a network error when no result came
 * back, or the result's description otherwise.
 */
package com.rental.currentorder.presenter.listener;

import android.text.TextUtils;

import com.soltevio.netmodule.bean.order.TakeCarForRentalData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.event.TakeCarSuccessEvent;
import com.rental.currentorder.view.impl.V4RentalOrderView;

import org.greenrobot.eventbus.EventBus;

public class V4TakeCarDataListener implements OnGetDataListener<TakeCarForRentalData> {

    private V4RentalOrderView orderView;
    /**
     * Created once per listener and posted again on every success, so subscribers may receive the
     * same instance more than once.
     */
    private TakeCarSuccessEvent event;

    public V4TakeCarDataListener(V4RentalOrderView orderView) {
        this.orderView = orderView;
        event = new TakeCarSuccessEvent();
    }

    @Override
    public void success(TakeCarForRentalData result) {
        orderView.hideLoading();
        event.setTakeCarSuccess(true);
        EventBus.getDefault().post(event);
        // TextUtils.isEmpty is true for null and for a zero-length description, so neither one
        // shows a message.
        if (!TextUtils.isEmpty(result.getDescription())) {
            orderView.showMessage(result.getDescription());
        }
    }

    @Override
    public void fail(TakeCarForRentalData result, String msg) {
        orderView.hideLoading();
        if (result == null) {
            orderView.showNetError();
        } else {
            orderView.showMessage(result.getDescription());
        }
    }

    @Override
    public void complete() {

    }
}
