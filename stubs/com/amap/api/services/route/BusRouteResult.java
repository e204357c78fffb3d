/* Stand-in for the AMap SDK (not the real library): bus routes (never searched here). */
package com.amap.api.services.route;

public class BusRouteResult {
}
