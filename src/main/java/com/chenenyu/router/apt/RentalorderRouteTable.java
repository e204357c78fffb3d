/*
 * Registers ten current-order routes in the map passed to handle, from vehicle condition reports
 * and consumption details to payment, coupons, passenger matching and car-return choices.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.rental.currentorder.activity.CollectCouponsActivity;
import com.rental.currentorder.activity.ConsumptionsDetailActivity;
import com.rental.currentorder.activity.FragrancePopupActivity;
import com.rental.currentorder.activity.LongRentalOrderFinishDetailActivity;
import com.rental.currentorder.activity.MatchPassengerListActivity;
import com.rental.currentorder.activity.NewPoolCarOrderActivity;
import com.rental.currentorder.activity.PayOrderActivity;
import com.rental.currentorder.activity.SwitchWayReturnCarActivity;
import com.rental.currentorder.activity.SwitchWayReturnLongCarActivity;
import com.rental.currentorder.activity.VehicleConditionReportActivity;

import java.util.Map;

public class RentalorderRouteTable implements RouteTable {
  @Override public void handle(Map<String, Class<?>> routeTable) {
    routeTable.put("VehicleConditionReport", VehicleConditionReportActivity.class);
    // fragranceActivity opens FragrancePopupActivity, so the key and class name differ.
    routeTable.put("fragranceActivity", FragrancePopupActivity.class);
    // switchWayReturnLongCar and switchWayReturnCar are separate keys for separate activities; a
    // map lookup matches whole keys, so neither stands in for the other.
    routeTable.put("switchWayReturnLongCar", SwitchWayReturnLongCarActivity.class);
    routeTable.put("collectCoupons", CollectCouponsActivity.class);
    // longRentalFinishAction opens LongRentalOrderFinishDetailActivity.
    routeTable.put("longRentalFinishAction", LongRentalOrderFinishDetailActivity.class);
    routeTable.put("switchWayReturnCar", SwitchWayReturnCarActivity.class);
    routeTable.put("newPoolCarOrderActivity", NewPoolCarOrderActivity.class);
    routeTable.put("matchPassengerListActivity", MatchPassengerListActivity.class);
    routeTable.put("ConsumptionsDetail", ConsumptionsDetailActivity.class);
    routeTable.put("payOrder", PayOrderActivity.class);
  }
}
