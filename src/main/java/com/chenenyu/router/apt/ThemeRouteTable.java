/*
 * Puts a single entry into the route map, binding the key H5Page, capital H included, to
 * H5Activity.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.rental.theme.activity.H5Activity;

import java.util.Map;

public class ThemeRouteTable implements RouteTable {
  @Override public void handle(Map<String, Class<?>> routeTable) {
    routeTable.put("H5Page", H5Activity.class);
  }
}
