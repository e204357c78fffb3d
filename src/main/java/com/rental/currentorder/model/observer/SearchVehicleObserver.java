/*
 * Adapts the base observer's callbacks for vehicle-search data onto an OnGetDataListener. A
 * non-null response with code 0 goes to success, and anything else goes to fail with the message.
 * Completion goes to complete.
 */
package com.rental.currentorder.model.observer;

import com.soltevio.netmodule.bean.order.CarComandkData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.observer.BaseObserver;

public class SearchVehicleObserver extends BaseObserver<CarComandkData> {


    private OnGetDataListener<CarComandkData> listener;

    public SearchVehicleObserver(OnGetDataListener<CarComandkData> l) {
        this.listener = l;
    }

    @Override
    public void onHandle(CarComandkData requestData, String message) {
        if (null != requestData && requestData.getCode() == 0) {
            listener.success(requestData);
        } else {
            listener.fail(requestData, message);
        }
    }

    @Override
    public void onCompleted() {
        listener.complete();
    }

    @Override
    public void onError(Throwable e) {
        // Errors pass null data and an empty message, so fail must cope with null.
        listener.fail(null, "");
    }
}
