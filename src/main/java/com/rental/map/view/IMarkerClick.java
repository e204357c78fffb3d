/*
 * Declares the callbacks behind a branch marker click: showing branch info, updating a selected
 * marker, receiving walk and drive route figures, and hiding cards.
 */
package com.rental.map.view;

import com.amap.api.maps.model.Marker;
import com.rental.theme.model.BranchInfo;

/**
 * @describe：点击网点标记后显示的功能提示框
 */
public interface IMarkerClick {

    void showBranchInfo(BranchInfo shopData);

    void showBranchContent(String type);

    void freshMarkerCount(Marker selectMarker);

    void setWalkPathFromStartToEnd(float distance, long duration);

    /**
     * Takes duration before distance, both as strings, the reverse order of the walk variant.
     */
    void setDrivePathFromStartToEnd(String duration, String distance);

    void closeShopMarker();

    void showCurrentOrder();

    void hideShopInfoCard();

    void hideTopCard();

    void hideAll();

    boolean isBranchVehicleListCardShowing();
}
