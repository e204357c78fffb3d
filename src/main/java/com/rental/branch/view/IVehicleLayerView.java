/*
 * Map layer view contract: a loading indicator, navigation to the phone, check-user, login,
 * licence, deposit and order pages, the branch location, and a shop and vehicle list refresh
 * selected by an int refresh type.
 */
package com.rental.branch.view;

import com.amap.api.maps.model.LatLng;

public interface IVehicleLayerView {
    void showLoading();

    void hideLoading();

    void toCallPhone();

    void toCheckUserPage(String webUrl);

    void toLoginPage();

    void toDriveLicenseExpiredPage();

    void toPayDepositPage(String orderId);

    void toMyOrderPage(int page);

    LatLng getBranchPoi();

    boolean isToLoginPage();

    void showShopAndVehicleList(int refreshType);
}
