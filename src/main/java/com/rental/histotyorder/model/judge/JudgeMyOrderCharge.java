/*
 * Answers, for one charging history order response, whether each field that a caller may read is
 * present. Checks are layered: private guards for the payload, the pile and the pile type, and a
 * public one for the billing info. Each calls the guard one level up before reading the next
 * getter. A chain such as payload, pile, pile type, picture URL is therefore dereferenced only
 * after every level before it has passed. isDefaultDegree differs from the rest because it tests
 * for an empty template list, not for presence.
 */
package com.rental.histotyorder.model.judge;

import com.soltevio.netmodule.bean.order.HistoryChargeOrderData;
import com.rental.theme.utils.JudgeNullUtil;

public class JudgeMyOrderCharge {
    /**
     * Stored as given and possibly null; only the constructor assigns it.
     */
    private HistoryChargeOrderData netData;

    public JudgeMyOrderCharge(HistoryChargeOrderData netData) {
        this.netData = netData;
    }

    private boolean isHavePayload() {
        return JudgeNullUtil.isObjectNotNull(netData) && JudgeNullUtil.isObjectNotNull(netData.getPayload());
    }

    private boolean isHaveElepile(){
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getElePile());
    }

    /**
     * Builds on isHaveElepile, so getElePile has passed the check before getElePileType is called
     * on its result.
     */
    private boolean isHaveElepileType(){
        return isHaveElepile() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getElePile().getElePileType());
    }

    /**
     * Calls isHaveChargBillingInfo, declared further down, so the billing info is checked before
     * its template list is read.
     */
    public boolean isHaveChargingBillingTemplates(){
        return isHaveChargBillingInfo() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getChargBillingInfo().getChargingBillingTemplates());
    }

    public boolean isHaveRentalShop(){
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getRentalShop());
    }

    /**
     * Reads the pile's anchor name, not a shop field; the pile number check below uses the same
     * pile guard.
     */
    public boolean isHaveCarPort(){
        return isHaveElepile()&& JudgeNullUtil.isObjectNotNull(netData.getPayload().getElePile().getAnchorName());
    }

    public boolean isHavePileNum(){
        return isHaveElepile()&& JudgeNullUtil.isObjectNotNull(netData.getPayload().getElePile().getPileId());
    }

    public boolean isHavePilePicUrl(){
        return isHaveElepileType()&& JudgeNullUtil.isObjectNotNull(netData.getPayload().getElePile().getElePileType().getPictureUrl());
    }

    public boolean isHaveChargBillingInfo(){
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getChargBillingInfo());
    }

    public boolean isHaveDefaultMoney(){
        return isHaveChargBillingInfo() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getChargBillingInfo().getDefaultMoney());
    }

    public boolean isHavePriceServiceMoney(){
        return isHaveChargBillingInfo() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getChargBillingInfo().getServMoney());
    }

    public boolean isHaveMin(){
        return isHaveChargBillingInfo() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getChargBillingInfo().getMin());
    }

    public boolean isHaveMax(){
        return isHaveChargBillingInfo() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getChargBillingInfo().getMax());
    }

    /**
     * True only when the template list passes the presence check and is also empty. For example,
     * zero templates gives true while one template gives false. If the check on the list fails, &&
     * stops before isEmpty is called.
     */
    public boolean isDefaultDegree() {
        return isHaveChargingBillingTemplates() && netData.getPayload().getChargBillingInfo().getChargingBillingTemplates().isEmpty();
    }

    /**
     * Goes through isHaveRentalShop, so the shop object is checked before getName is called on it.
     */
    public boolean isHaveChargeShop(){
        return isHaveRentalShop() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getRentalShop().getName());
    }

    public boolean isHaveChargeTime(){
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getSpendsTime());
    }

    public boolean isHaveChargePower(){
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getTotalPower());
    }

    public boolean isHaveChargeMoney(){
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getElectricCharge());
    }

    public boolean isHaveServiceMoney(){
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getCoverCharge());
    }

    /**
     * Reads the account payable amount.
     */
    public boolean isHaveConsumptions(){
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getAccountPayable());
    }

    /**
     * Reads the billing reports list from inside the billing info, so it uses the billing info
     * guard, not the bare payload guard.
     */
    public boolean isHaveChargeList(){
        return isHaveChargBillingInfo() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getChargBillingInfo().getChargingBillingReportses());
    }

    public boolean isHaveActionList(){
        return isHavePayload() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getActionList());
    }
}
