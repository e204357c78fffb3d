/*
 * Adds the couponSelect and couponCenter keys to the supplied route map, each pointing at its
 * coupon activity; no other state is touched.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.rental.coupon.activity.CouponCenterActivity;
import com.rental.coupon.activity.CouponSelectActivity;

import java.util.Map;

public class CouponRouteTable implements RouteTable {
  @Override public void handle(Map<String, Class<?>> routeTable) {
    routeTable.put("couponSelect", CouponSelectActivity.class);
    routeTable.put("couponCenter", CouponCenterActivity.class);
  }
}
