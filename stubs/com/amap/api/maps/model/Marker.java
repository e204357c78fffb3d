/* Stand-in for the AMap SDK (not the real library): a marker on the map; keeps what it is given. */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MarkerHost;

public final class Marker {
    private static int ids;
    private final AMap map;
    private final MarkerOptions options;
    private final String id = "Marker" + (++ids);
    private Object object;
    private boolean removed;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public String getId() { return id; }
    public MarkerOptions getOptions() { return options; }
    public String getTitle() { return options.getTitle(); }
    public void setTitle(String title) { options.title(title); }
    public String getSnippet() { return options.getSnippet(); }
    public void setSnippet(String snippet) { options.snippet(snippet); }
    public LatLng getPosition() { return options.getPosition(); }
    public void setPosition(LatLng p) { options.position(p); }
    public void setIcon(BitmapDescriptor icon) { options.icon(icon); }
    public Object getObject() { return object; }
    public void setObject(Object object) { this.object = object; }
    public boolean isVisible() { return options.isVisible() && !removed; }
    public void setVisible(boolean visible) { options.visible(visible); }
    public void setRotateAngle(float angle) { options.rotateAngle(angle); }
    public float getRotateAngle() { return options.getRotateAngle(); }
    public void setZIndex(float z) { options.zIndex(z); }
    public void setAnchor(float u, float v) { options.anchor(u, v); }
    public boolean isRemoved() { return removed; }

    /**
     * The infoWindowEnable option is not checked, while AMap shows no info window for a marker
     * that has it off.
     */
    public void showInfoWindow() {
        if (!removed) MarkerHost.showInfoWindow(map, this);
    }

    public void hideInfoWindow() {
        MarkerHost.hideInfoWindow(map, this);
    }

    public boolean isInfoWindowShown() {
        return MarkerHost.isInfoWindowShown(map, this);
    }

    public void remove() {
        hideInfoWindow();
        removed = true;
        MarkerHost.remove(map, this);
    }

    public void destroy() {
        remove();
    }
}
