/* Stand-in for the AMap SDK (not the real library): what a line is made from. */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private float width = 10;
    private int color;
    private boolean dottedLine;
    private boolean useTexture;
    private BitmapDescriptor customTexture;
    private List<BitmapDescriptor> customTextureList;
    private List<Integer> customTextureIndex;

    public PolylineOptions add(LatLng p) { points.add(p); return this; }
    public PolylineOptions add(LatLng... ps) { for (LatLng p : ps) points.add(p); return this; }
    public PolylineOptions addAll(Iterable<LatLng> ps) { for (LatLng p : ps) points.add(p); return this; }
    public PolylineOptions width(float w) { width = w; return this; }
    public PolylineOptions color(int c) { color = c; return this; }
    public PolylineOptions setDottedLine(boolean b) { dottedLine = b; return this; }
    /**
     * The dotted-line and texture settings are stored but never read back here; the SDK class has
     * getters for them, so they can't be checked through this stub.
     */
    public PolylineOptions setUseTexture(boolean b) { useTexture = b; return this; }
    public PolylineOptions setCustomTexture(BitmapDescriptor d) { customTexture = d; return this; }
    public PolylineOptions setCustomTextureList(List<BitmapDescriptor> l) { customTextureList = l; return this; }
    public PolylineOptions setCustomTextureIndex(List<Integer> l) { customTextureIndex = l; return this; }
    public List<LatLng> getPoints() { return points; }
    public float getWidth() { return width; }
    public int getColor() { return color; }
    public boolean isDottedLine() { return dottedLine; }
}
