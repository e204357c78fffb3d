/* Stand-in for the AMap SDK (not the real library): keeps the switches it is given. */
package com.amap.api.maps;

/**
 * Switches are only stored; no controls are drawn or gestures handled, unlike AMap.
 */
public class UiSettings {
    private boolean zoomControlsEnabled = true;
    private boolean myLocationButtonEnabled;
    private boolean scaleControlsEnabled;
    private boolean rotateGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;

    public void setZoomControlsEnabled(boolean b) { zoomControlsEnabled = b; }
    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }
    public void setMyLocationButtonEnabled(boolean b) { myLocationButtonEnabled = b; }
    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }
    public void setScaleControlsEnabled(boolean b) { scaleControlsEnabled = b; }
    public boolean isScaleControlsEnabled() { return scaleControlsEnabled; }
    public void setRotateGesturesEnabled(boolean b) { rotateGesturesEnabled = b; }
    public void setTiltGesturesEnabled(boolean b) { tiltGesturesEnabled = b; }
}
