/*
 * Event that carries the AMap CameraPosition reached when a map camera move finishes. The position
 * is kept by reference and can be replaced through the setter.
 */
package com.rental.theme.event;

import com.amap.api.maps.model.CameraPosition;

public class CameraChangeFinishEvent {

    private CameraPosition cameraPosition;

    public CameraChangeFinishEvent(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setCameraPosition(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }
}
