package com.rental.theme.card;

import com.soltevio.netmodule.bean.order.VehicleLocationData;

/**
 * Notified with new vehicle location data when the vehicle changes.
 */
public interface VehicleChangedCallBack {
    void onVehicleChanged(VehicleLocationData force);
}
