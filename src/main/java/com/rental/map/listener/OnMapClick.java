/*
 * Callbacks for a tap on empty map area or a marker.
 */
package com.rental.map.listener;

import com.amap.api.maps.model.Marker;

/**
 * 地图的点击动作回调触发
 */

public interface OnMapClick {

    void clickMap();

    void clickMarker(Marker marker);

}
