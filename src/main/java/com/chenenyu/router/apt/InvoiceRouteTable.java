/*
 * Registers the single invoice key against InvoiceActivity in the route map passed to handle.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.rental.invoice.activity.InvoiceActivity;

import java.util.Map;

public class InvoiceRouteTable implements RouteTable {
  @Override public void handle(Map<String, Class<?>> routeTable) {
    routeTable.put("invoice", InvoiceActivity.class);
  }
}
