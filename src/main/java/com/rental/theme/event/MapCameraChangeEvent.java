/*
 * Event that names the marker type a map camera change concerns.
 */
package com.rental.theme.event;

import com.rental.theme.enu.MarkerType;

public class MapCameraChangeEvent {

    /**
     * 图标的类型
     */
            private MarkerType markerType;

    public MarkerType getMarkerType() {
        return markerType;
    }

    /**
     * Returns this, so the type can be set in the same expression that creates the event.
     */
    public MapCameraChangeEvent setMarkerType(MarkerType markerType) {
        this.markerType = markerType;
        return this;
    }
}
