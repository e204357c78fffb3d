/* Stand-in for the AMap SDK (not the real library): a forward geocoding answer (never asked for here). */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
