/*
 * Vehicle list view contract that can render either the combined ShopAndVehicleData or a bare
 * BranchVehicleListData, plus the empty, showLazyServer and loading states.
 */
package com.rental.branch.view;

import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.rental.branch.view.data.ShopAndVehicleData;

public interface IVehicleListView {
    void showShopAndVehicleList(ShopAndVehicleData vehicleData);

    void showVehicleList(BranchVehicleListData vehicleListData);

    void showLazyServer();

    void hasNoResult();

    void showLoading();

    void hideLoading();
}
