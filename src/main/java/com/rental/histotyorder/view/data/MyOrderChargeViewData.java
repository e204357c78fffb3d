/*
 * Holds the display values for one charging trip record as plain fields with getters and setters,
 * and does no formatting or checking itself. Text values are kept as strings, the price rule as
 * styled Spanned text, and the charge detail rows and action entries as lists of network beans. No
 * field has an initializer, so each one is null until its setter runs.
 */
package com.rental.histotyorder.view.data;

import android.text.Spanned;

import com.soltevio.netmodule.bean.order.ActionListBean;
import com.soltevio.netmodule.bean.order.HistoryChargeOrderData;

import java.util.List;

/**
 * 我的行程-充车View 数据
 */

public class MyOrderChargeViewData {


    private String carPort;
    private String pileNum;
    private String pilePicUrl;
    /**
     * Kept as Spanned rather than String, so any spans the caller attaches reach the view
     * unchanged.
     */
    private Spanned priceRule;

    private String chargeShop;
    private String chargeTime;
    private String chargePower;
    /**
     * Amounts are stored as strings, and no arithmetic or parsing is done on them here.
     */
    private String chargeCostMoney;
    private String serviceMoney;
    private String consumptions;

    /**
     * Rows of the charge billing report, typed by the nested bean from HistoryChargeOrderData.
     */
    private List<HistoryChargeOrderData.PayloadBean.ChargBillingInfoBean.ChargingBillingReportsesBean> chargeDetailList;

    /**
     * Uses the same ActionListBean type as the rental trip data's action list.
     */
    private List<ActionListBean> actionList;


    public String getCarPort() {
        return carPort;
    }

    public void setCarPort(String carPort) {
        this.carPort = carPort;
    }

    public String getPileNum() {
        return pileNum;
    }

    public void setPileNum(String pileNum) {
        this.pileNum = pileNum;
    }

    public String getPilePicUrl() {
        return pilePicUrl;
    }

    public void setPilePicUrl(String pilePicUrl) {
        this.pilePicUrl = pilePicUrl;
    }

    public Spanned getPriceRule() {
        return priceRule;
    }

    public void setPriceRule(Spanned priceRule) {
        this.priceRule = priceRule;
    }

    public String getChargeShop() {
        return chargeShop;
    }

    public void setChargeShop(String chargeShop) {
        this.chargeShop = chargeShop;
    }

    public String getChargeTime() {
        return chargeTime;
    }

    public void setChargeTime(String chargeTime) {
        this.chargeTime = chargeTime;
    }

    public String getChargePower() {
        return chargePower;
    }

    public void setChargePower(String chargePower) {
        this.chargePower = chargePower;
    }

    public String getChargeCostMoney() {
        return chargeCostMoney;
    }

    public void setChargeCostMoney(String chargeCostMoney) {
        this.chargeCostMoney = chargeCostMoney;
    }

    public String getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(String serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public String getConsumptions() {
        return consumptions;
    }

    public void setConsumptions(String consumptions) {
        this.consumptions = consumptions;
    }

    /**
     * Returns the stored list itself, so edits made by a caller show up in this object.
     */
    public List<HistoryChargeOrderData.PayloadBean.ChargBillingInfoBean.ChargingBillingReportsesBean> getChargeDetailList() {
        return chargeDetailList;
    }

    public void setChargeDetailList(List<HistoryChargeOrderData.PayloadBean.ChargBillingInfoBean.ChargingBillingReportsesBean> chargeDetailList) {
        this.chargeDetailList = chargeDetailList;
    }

    public List<ActionListBean> getActionList() {
        return actionList;
    }

    public void setActionList(List<ActionListBean> actionList) {
        this.actionList = actionList;
    }
}
