/*
 * Adds four payment routes to the supplied map: payFailed, paySuccess, userDeposit and ywtH5Pay,
 * each pointing at a pay-module activity.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.rental.pay.activity.PayFailedActivity;
import com.rental.pay.activity.PaySuccessActivity;
import com.rental.pay.activity.UserDepositActivity;
import com.rental.pay.activity.YWTPayH5Activity;

import java.util.Map;

public class PayRouteTable implements RouteTable {
  @Override public void handle(Map<String, Class<?>> routeTable) {
    routeTable.put("payFailed", PayFailedActivity.class);
    // The key and class name order their parts differently: ywtH5Pay opens YWTPayH5Activity.
    routeTable.put("ywtH5Pay", YWTPayH5Activity.class);
    routeTable.put("userDeposit", UserDepositActivity.class);
    routeTable.put("paySuccess", PaySuccessActivity.class);
  }
}
