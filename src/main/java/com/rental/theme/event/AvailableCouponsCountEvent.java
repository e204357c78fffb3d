/*
 * Event that wraps a coupon-count payload so it can be passed on as one object. The payload is
 * kept by reference and can be replaced through setPayLoad.
 */
package com.rental.theme.event;

import com.soltevio.netmodule.bean.order.AvailableCouponsCountData;

public class AvailableCouponsCountEvent {

    private AvailableCouponsCountData.PayLoad payLoad;

    public AvailableCouponsCountEvent(AvailableCouponsCountData.PayLoad payLoad) {
        this.payLoad = payLoad;
    }

    public AvailableCouponsCountData.PayLoad getPayLoad() {
        return payLoad;
    }

    public void setPayLoad(AvailableCouponsCountData.PayLoad payLoad) {
        this.payLoad = payLoad;
    }
}
