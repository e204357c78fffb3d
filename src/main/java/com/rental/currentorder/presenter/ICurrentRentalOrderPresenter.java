/*
 * Contract for the current-order presenter. It exposes the V4 view data, on-demand refreshes of
 * order info and in-use vehicle location, timer control and status saving for both the older and
 * V4 view data, and starting polling and releasing Rx subscriptions. LoopManager drives the two
 * refresh methods.
 */
package com.rental.currentorder.presenter;

import com.rental.currentorder.view.data.CurrentRentalOrderViewData;
import com.rental.currentorder.view.data.V4CurrentRentalOrderViewData;

public interface ICurrentRentalOrderPresenter {

    V4CurrentRentalOrderViewData getV4ViewData();

    void requestOrderRealTimeInfo();

    void controlTimer(CurrentRentalOrderViewData viewData);

    void controlTimer(V4CurrentRentalOrderViewData orderViewData);

    void removeHandler();

    void cancelTimer();

    void saveOrderStatus(CurrentRentalOrderViewData orderViewData);

    void saveOrderStatus(V4CurrentRentalOrderViewData orderViewData);

    //更新车辆的位置信息
    void requestOrderInUsedVehicleLocation(String vin);
    void startOrderLoop();

    void unSubscribeRx();
}
