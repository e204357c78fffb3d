/*
 * Carries one EventPromotionData.PayLoad; the constructor and the setter store the reference they
 * receive, so later changes to that payload object show through the getter, and null is accepted.
 */
package com.rental.theme.event;

import com.soltevio.netmodule.bean.system.EventPromotionData;

public class UpdateEventPromotionForVehicleListCardEvent {

    private EventPromotionData.PayLoad eventPromotionData;

    public UpdateEventPromotionForVehicleListCardEvent(EventPromotionData.PayLoad eventPromotionData) {
        this.eventPromotionData = eventPromotionData;
    }

    public EventPromotionData.PayLoad getEventPromotionData() {
        return eventPromotionData;
    }

    public void setEventPromotionData(EventPromotionData.PayLoad eventPromotionData) {
        this.eventPromotionData = eventPromotionData;
    }
}
