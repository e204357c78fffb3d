/*
 * Carries a map type, a branch and a first-load flag over EventBus, with setters that return this
 * for chaining. Fields that are never set stay null or false.
 */
package com.rental.theme.map.event;

import com.rental.theme.enu.MapType;
import com.rental.theme.model.BranchInfo;

public class ChangeMapEvent {
    private MapType mapType;
    private BranchInfo branchInfo;
    private boolean mapFirstLoad;

    public MapType getMapType() {
        return mapType;
    }

    public ChangeMapEvent setMapType(MapType mapType) {
        this.mapType = mapType;
        return this;
    }

    public BranchInfo getBranchInfo() {
        return branchInfo;
    }

    public ChangeMapEvent setBranchInfo(BranchInfo shopLatLng) {
        this.branchInfo = shopLatLng;
        return this;
    }

    public boolean isMapFirstLoad() {
        return mapFirstLoad;
    }

    public ChangeMapEvent setMapFirstLoad(boolean mapFirstLoad) {
        this.mapFirstLoad = mapFirstLoad;
        return this;
    }
}
