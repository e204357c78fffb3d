/*
 * Puts two order-history routes into the map given to handle: myOrderBookActivity for
 * MyOrderBookActivity and historyOrder for HistoryOrderListActivity. Nothing is returned.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.rental.histotyorder.activity.HistoryOrderListActivity;
import com.rental.histotyorder.activity.MyOrderBookActivity;

import java.util.Map;

public class HistoryorderRouteTable implements RouteTable {
  @Override public void handle(Map<String, Class<?>> routeTable) {
    routeTable.put("myOrderBookActivity", MyOrderBookActivity.class);
    routeTable.put("historyOrder", HistoryOrderListActivity.class);
  }
}
