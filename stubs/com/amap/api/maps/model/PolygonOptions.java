/* Stand-in for the AMap SDK (not the real library): what a polygon is made from. */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {
    private final List<LatLng> points = new ArrayList<>();
    private int strokeColor, fillColor;
    private float strokeWidth = 10;
    private float zIndex;

    public PolygonOptions add(LatLng p) { points.add(p); return this; }
    public PolygonOptions add(LatLng... ps) { for (LatLng p : ps) points.add(p); return this; }
    public PolygonOptions addAll(Iterable<LatLng> ps) { for (LatLng p : ps) points.add(p); return this; }
    public PolygonOptions strokeColor(int c) { strokeColor = c; return this; }
    public PolygonOptions fillColor(int c) { fillColor = c; return this; }
    public PolygonOptions strokeWidth(float w) { strokeWidth = w; return this; }
    /**
     * zIndex is stored but has no getter here, unlike the SDK class, which has getZIndex.
     */
    public PolygonOptions zIndex(float z) { zIndex = z; return this; }
    public List<LatLng> getPoints() { return points; }
    public int getStrokeColor() { return strokeColor; }
    public int getFillColor() { return fillColor; }
    public float getStrokeWidth() { return strokeWidth; }
}
