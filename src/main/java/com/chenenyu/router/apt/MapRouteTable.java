/*
 * Registers searchActivity as the key for the map module's SearchActivity in the route map passed
 * to handle.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.rental.map.activity.SearchActivity;

import java.util.Map;

public class MapRouteTable implements RouteTable {
  @Override public void handle(Map<String, Class<?>> routeTable) {
    routeTable.put("searchActivity", SearchActivity.class);
  }
}
