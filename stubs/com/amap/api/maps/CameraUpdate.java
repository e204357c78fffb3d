/* Stand-in for the AMap SDK (not the real library): a camera change, applied by AMap.moveCamera. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;
    final LatLngBounds bounds;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    CameraPosition applyTo(CameraPosition from) {
        LatLng t = target != null ? target : bounds != null ? bounds.getCenter() : from.target;
        // Bounds keep the old zoom; AMap zooms to fit them.
        float z = zoom != null ? zoom : from.zoom;
        return new CameraPosition(t, z, from.tilt, from.bearing);
    }
}
