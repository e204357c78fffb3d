/*
 * Handles the fetch of an order's current fragrance for a V4RentalOrderView. On success it hides
 * loading and prepares the view's option dialog with the order id and payload. It then routes to
 * "fragranceActivity" with the payload under "current_fragrance" and the order id under
 * "order_id". On failure it hides loading and toasts the message.
 */
package com.rental.currentorder.presenter.listener;

import android.content.Context;
import android.os.Bundle;

import com.chenenyu.router.Router;
import com.soltevio.netmodule.bean.order.CurFragranceData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.view.impl.V4RentalOrderView;

public class V4CurFragranceDataListener implements OnGetDataListener<CurFragranceData> {

    private Context context;
    private V4RentalOrderView rentalOrderView;

    public V4CurFragranceDataListener(Context context, V4RentalOrderView rentalOrderView) {
        this.context = context;
        this.rentalOrderView = rentalOrderView;
    }

    @Override
    public void success(CurFragranceData result) {
        rentalOrderView.hideLoading();
        rentalOrderView.initOptionDialog(rentalOrderView.getOrderId(), result.getPayload());
        Bundle bundle = new Bundle();
        // The payload type must be Serializable to go into the Bundle, and the opened page reads
        // it back with the same key.
        bundle.putSerializable("current_fragrance", result.getPayload());
        bundle.putString("order_id", rentalOrderView.getOrderId());
        Router.build("fragranceActivity").with(bundle).go(context);
    }

    @Override
    public void fail(CurFragranceData result, String msg) {
        rentalOrderView.hideLoading();
        rentalOrderView.showToast(msg);
    }

    @Override
    public void complete() {

    }
}
