/*
 * Registers onlineServiceAction against MainActivity from the com.m7.imkfsdk package, so this
 * route opens a class outside the rental modules.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.m7.imkfsdk.MainActivity;

import java.util.Map;

public class OnlineserviceRouteTable implements RouteTable {
  @Override public void handle(Map<String, Class<?>> routeTable) {
    routeTable.put("onlineServiceAction", MainActivity.class);
  }
}
