/*
 * Has the same shape as FromCityToShopEvent: a city and a position, set through chained setters
 * that return this, with each field null until it is set.
 */
package com.rental.map.event;

import com.amap.api.maps.model.LatLng;
import com.rental.persistencelib.bean.CityData;

public class ShowCityMarkerEvent {
    private CityData cityData;
    private LatLng latLng;

    public LatLng getLatLng() {
        return latLng;
    }

    public ShowCityMarkerEvent setLatLng(LatLng latLng) {
        this.latLng = latLng;
        return this;
    }

    public CityData getCityData() {
        return cityData;
    }

    public ShowCityMarkerEvent setCityData(CityData cityData) {
        this.cityData = cityData;
        return this;
    }
}
