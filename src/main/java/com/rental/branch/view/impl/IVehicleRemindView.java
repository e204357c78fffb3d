/*
 * Callbacks that update a vehicle-remind display: remind on or off with its time, upper limit
 * reached, no remind for the shop, toasts, loading, item removal and the caller's fromType.
 */
package com.rental.branch.view.impl;

public interface IVehicleRemindView {
    void hideLoading();

    void removeItem();

    void showToast(String msg);

    void turnOnRemindSuccess(long currentRemind);

    void turnOffRemindSuccess(long currentRemind);

    void turnOffRemindSuccess();

    void toRemindUpperLimit();

    void setNoRemindShop();

    void updateMarkerAndRemindStatus(int isVehicleRemind, String remindBranchEid, long currentTime);

    int getFromType();
}
