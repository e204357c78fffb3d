/*
 * Holds the arguments for swapping the map screen's fragment and is filled in by RouterBuilder.
 * The defaults are business type 0, the COMMON fragment and longRentalRight true, while the shop
 * and vehicle list stay null until set. Because RouterBuilder reuses one instance, values from a
 * previous route persist here unless a setter overwrites them.
 */
package com.rental.theme.map.event;

import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.soltevio.netmodule.bean.branch.RentalShopInfoData;
import com.rental.theme.map.enu.FragmentType;

public class FragmentReplaceEvent {

    private int businessType = 0;
    private FragmentType fragmentType = FragmentType.COMMON;
    private RentalShopInfoData rentalShop;
    private BranchVehicleListData vehicleList;
    private boolean longRentalRight = true;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public FragmentType getFragmentType() {
        return fragmentType;
    }

    public void setFragmentType(FragmentType fragmentType) {
        this.fragmentType = fragmentType;
    }

    public RentalShopInfoData getRentalShop() {
        return rentalShop;
    }

    public void setRentalShop(RentalShopInfoData rentalShop) {
        this.rentalShop = rentalShop;
    }

    public BranchVehicleListData getVehicleList() {
        return vehicleList;
    }

    public void setVehicleList(BranchVehicleListData vehicleList) {
        this.vehicleList = vehicleList;
    }

    public boolean isLongRentalRight() {
        return longRentalRight;
    }

    public void setLongRentalRight(boolean longRentalRight) {
        this.longRentalRight = longRentalRight;
    }
}
