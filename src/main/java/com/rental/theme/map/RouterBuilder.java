/*
 * Collects routing arguments into a FragmentReplaceEvent through chained setters, then posts it on
 * EventBus when toPage picks the target fragment.
 */
package com.rental.theme.map;

import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.soltevio.netmodule.bean.branch.RentalShopInfoData;
import com.rental.theme.map.enu.FragmentType;
import com.rental.theme.map.event.FragmentReplaceEvent;

import org.greenrobot.eventbus.EventBus;

public class RouterBuilder {

    /**
     * One event object serves every route, so values set for an earlier route stay until
     * overwritten, and subscribers that keep the event see later changes.
     */
    private final FragmentReplaceEvent replaceEvent = new FragmentReplaceEvent();

    public RouterBuilder setBusinessType(int businessType) {
        replaceEvent.setBusinessType(businessType);
        return this;
    }

    public RouterBuilder setRentalShop(RentalShopInfoData rentalShop) {
        replaceEvent.setRentalShop(rentalShop);
        return this;
    }

    public RouterBuilder setVehicleList(BranchVehicleListData vehicleList) {
        replaceEvent.setVehicleList(vehicleList);
        return this;
    }

    public RouterBuilder setLongRentalRight(boolean longRentalRight) {
        replaceEvent.setLongRentalRight(longRentalRight);
        return this;
    }

    public void toPage(FragmentType fragmentType) {
        replaceEvent.setFragmentType(fragmentType);
        EventBus.getDefault().post(replaceEvent);
    }
}
