/*
 * Pairs a shop's info with its vehicle list so that both can be passed as one value; both fields
 * are final and set only in the constructor, and either may be null because nothing checks them.
 */
package com.rental.map.data;

import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.soltevio.netmodule.bean.branch.RentalShopInfoData;

public class ShopAndVehicleData {
    private final RentalShopInfoData rentalShopData;
    private final BranchVehicleListData vehicleData;

    public RentalShopInfoData getRentalShopData() {
        return rentalShopData;
    }

    public BranchVehicleListData getVehicleData() {
        return vehicleData;
    }

    public ShopAndVehicleData(RentalShopInfoData rentalShopData, BranchVehicleListData vehicleData) {
        this.rentalShopData = rentalShopData;
        this.vehicleData = vehicleData;
    }
}
