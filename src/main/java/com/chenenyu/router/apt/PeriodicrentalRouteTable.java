/*
 * Registers one periodic-rental route, appealReturnCarAppeal, which opens
 * SwitchWayAppealReturnCarActivity; the key does not repeat the class name, so search for the key
 * itself.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.rental.periodicrental.activity.SwitchWayAppealReturnCarActivity;

import java.util.Map;

public class PeriodicrentalRouteTable implements RouteTable {
  @Override public void handle(Map<String, Class<?>> routeTable) {
    routeTable.put("appealReturnCarAppeal", SwitchWayAppealReturnCarActivity.class);
  }
}
