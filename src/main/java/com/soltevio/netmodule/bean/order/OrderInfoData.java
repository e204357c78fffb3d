/*
 * Groups four separately obtained order results into one object. The constructor stores the given
 * references without null checks, and the public fields can be reassigned later, so any of them
 * may be null.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.coupon.CouponsOfferData;

public class OrderInfoData {
    public NewV4RentalCurrentOrderInfoData orderInfoData;
    public BillingRuleData billingRule;
    public RentalOrderRealTimeInfoData realTimeInfo;
    public CouponsOfferData couponsOfferData;

    public OrderInfoData(NewV4RentalCurrentOrderInfoData orderInfoData, BillingRuleData billingRule, RentalOrderRealTimeInfoData realTimeInfo, CouponsOfferData couponsOfferData) {
        this.orderInfoData = orderInfoData;
        this.billingRule = billingRule;
        this.realTimeInfo = realTimeInfo;
        this.couponsOfferData = couponsOfferData;
    }
}
