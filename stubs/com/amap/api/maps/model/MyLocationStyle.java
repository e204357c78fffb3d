/* Stand-in for the AMap SDK (not the real library): how the device location is drawn; kept only. */
package com.amap.api.maps.model;

/**
 * Only the location type, icon and visibility can be read back here; the fill colour, stroke and
 * interval are kept but never read, although the SDK class has getters for them.
 */
public class MyLocationStyle {
    public static final int LOCATION_TYPE_SHOW = 0;
    public static final int LOCATION_TYPE_LOCATE = 1;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private BitmapDescriptor icon;
    private int radiusFillColor;
    private int strokeColor;
    private float strokeWidth;
    private boolean showMyLocation = true;
    private long interval = 2000;

    public MyLocationStyle myLocationType(int type) { myLocationType = type; return this; }
    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MyLocationStyle radiusFillColor(int color) { radiusFillColor = color; return this; }
    public MyLocationStyle strokeColor(int color) { strokeColor = color; return this; }
    public MyLocationStyle strokeWidth(float width) { strokeWidth = width; return this; }
    public MyLocationStyle showMyLocation(boolean show) { showMyLocation = show; return this; }
    public MyLocationStyle interval(long ms) { interval = ms; return this; }
    public int getMyLocationType() { return myLocationType; }
    public BitmapDescriptor getMyLocationIcon() { return icon; }
    public boolean isMyLocationShowing() { return showMyLocation; }
}
