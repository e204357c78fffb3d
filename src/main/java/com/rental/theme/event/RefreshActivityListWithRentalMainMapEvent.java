/*
 * Event that carries a list of promotion entries used to refresh the activity list on the main
 * rental map. The list is kept by reference, so any later change the sender makes to it shows
 * through.
 */
package com.rental.theme.event;

import com.soltevio.netmodule.bean.system.EventPromotionData;

import java.util.List;

public class RefreshActivityListWithRentalMainMapEvent {

    private List<EventPromotionData.PayLoad.EventPromotionBean> upglideBeanList;

    public RefreshActivityListWithRentalMainMapEvent(List<EventPromotionData.PayLoad.EventPromotionBean> upglideBeanList) {
        this.upglideBeanList = upglideBeanList;
    }

    public List<EventPromotionData.PayLoad.EventPromotionBean> getUpglideBeanList() {
        return upglideBeanList;
    }

    public void setUpglideBeanList(List<EventPromotionData.PayLoad.EventPromotionBean> upglideBeanList) {
        this.upglideBeanList = upglideBeanList;
    }
}
