/*
 * Event for a map click with a flag saying whether markers need updating. Its setter returns this
 * for chaining.
 */
package com.rental.theme.event;

public class MapClickEvent {

    private boolean isNeedUpdateMarker;

    public boolean isNeedUpdateMarker() {
        return isNeedUpdateMarker;
    }

    public MapClickEvent setNeedUpdateMarker(boolean needUpdateMarker) {
        isNeedUpdateMarker = needUpdateMarker;
        return this;
    }
}
