/*
 * Registers two scan routes in the supplied map: scan for ScanQRcodeActivity and RebackVehicleQr,
 * with its capital first letter, for RebackVehicleQrActivity.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.rental.scan.activity.RebackVehicleQrActivity;
import com.rental.scan.activity.ScanQRcodeActivity;

import java.util.Map;

public class ScanRouteTable implements RouteTable {
  @Override public void handle(Map<String, Class<?>> routeTable) {
    routeTable.put("scan", ScanQRcodeActivity.class);
    routeTable.put("RebackVehicleQr", RebackVehicleQrActivity.class);
  }
}
