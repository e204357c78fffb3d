/*
 * Carries a chosen city and a map position together; each setter returns this, so the event can be
 * built in one chained expression, and unset fields stay null.
 */
package com.rental.map.event;

import com.amap.api.maps.model.LatLng;
import com.rental.persistencelib.bean.CityData;

public class FromCityToShopEvent {
    private CityData cityData;
    private LatLng latLng;

    public LatLng getLatLng() {
        return latLng;
    }

    public FromCityToShopEvent setLatLng(LatLng latLng) {
        this.latLng = latLng;
        return this;
    }

    public CityData getCityData() {
        return cityData;
    }

    public FromCityToShopEvent setCityData(CityData cityData) {
        this.cityData = cityData;
        return this;
    }
}
