/*
 * Turns a history charging-order response into a MyOrderChargeViewData. judgeData asks
 * JudgeMyOrderCharge which payload parts exist and copies those into fields. Partway through, it
 * builds the HTML price rule from the billing values, then reads the rest. covertData calls
 * judgeData and copies the fields to a new view object, formatting power and money values with
 * "0.00". defaultMoney, priceServiceMoney, minMoney and maxMoney are used only to build the price
 * rule and are not copied to the view.
 */
package com.rental.histotyorder.model.data;

import android.text.Html;
import android.text.Spanned;

import com.soltevio.netmodule.bean.order.ActionListBean;
import com.soltevio.netmodule.bean.order.HistoryChargeOrderData;
import com.rental.histotyorder.model.judge.JudgeMyOrderCharge;
import com.rental.histotyorder.view.data.MyOrderChargeViewData;
import com.rental.theme.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class MyOrderChargeConvert {


    private MyOrderChargeViewData viewData;
    private static final String DEFAULT_FORMATE = "0.00";
    private String carPort = "";
    private String pileNum = "";
    private String pilePicUrl = "";
    private String defaultMoney = DEFAULT_FORMATE;
    private String priceServiceMoney = DEFAULT_FORMATE;
    private String minMoney = DEFAULT_FORMATE;
    private String maxMoney = DEFAULT_FORMATE;
    /**
     * Stays null until makePriceRule runs during judgeData.
     */
    private Spanned priceRule;
    private String chargeShop = "";
    /**
     * Starts as "0" and is passed to the view unformatted, unlike the money fields.
     */
    private String chargeTime = "0";
    private String chargePower = DEFAULT_FORMATE;
    private String chargeCostMoney = DEFAULT_FORMATE;
    private String serviceMoney = DEFAULT_FORMATE;
    private String consumptions = DEFAULT_FORMATE;
    private List<HistoryChargeOrderData.PayloadBean.ChargBillingInfoBean.ChargingBillingReportsesBean> chargeDetailList = new ArrayList<>();
    private List<ActionListBean> actionList = new ArrayList<>();
    /**
     * Both flags are only ever set to true, never reset. On a reused instance, a true value from
     * an earlier order carries over to the next one.
     */
    private boolean haveServiceMoney;
    private boolean defaultDegree;

    public MyOrderChargeViewData covertData(HistoryChargeOrderData data) {
         judgeData(data);
        viewData = new MyOrderChargeViewData();
        viewData.setCarPort(carPort);
        viewData.setPileNum(pileNum);
        viewData.setPilePicUrl(pilePicUrl);
        viewData.setPriceRule(priceRule);
        viewData.setChargeShop(chargeShop);
        viewData.setChargeTime(chargeTime);
        // Charged power is formatted with the same "0.00" pattern as the money values.
        viewData.setChargePower(moneyFormate(chargePower));
        viewData.setChargeCostMoney(moneyFormate(chargeCostMoney));
        viewData.setServiceMoney(moneyFormate(serviceMoney));
        viewData.setConsumptions(moneyFormate(consumptions));
        viewData.setChargeDetailList(chargeDetailList);
        viewData.setActionList(actionList);
        return viewData;
    }

    /**
     * Each field is overwritten only when its JudgeMyOrderCharge check is true, so fields that are
     * not set keep their defaults or values from earlier calls.
     */
    public void judgeData(HistoryChargeOrderData data) {
        JudgeMyOrderCharge judgeMyOrderCharge = new JudgeMyOrderCharge(data);
        if (judgeMyOrderCharge.isHaveCarPort()) carPort = data.getPayload().getElePile().getAnchorName();
        if (judgeMyOrderCharge.isHavePileNum()) pileNum = data.getPayload().getElePile().getPileId();
        if (judgeMyOrderCharge.isHavePilePicUrl())
            pilePicUrl = data.getPayload().getElePile().getElePileType().getPictureUrl();
        if (judgeMyOrderCharge.isHaveDefaultMoney())
            defaultMoney = data.getPayload().getChargBillingInfo().getDefaultMoney();
        if (judgeMyOrderCharge.isHavePriceServiceMoney()){
            haveServiceMoney = true;
            priceServiceMoney = data.getPayload().getChargBillingInfo().getServMoney();
        }
        if (judgeMyOrderCharge.isHaveMin()) minMoney = data.getPayload().getChargBillingInfo().getMin();
        if (judgeMyOrderCharge.isHaveMax()) maxMoney = data.getPayload().getChargBillingInfo().getMax();
        if (judgeMyOrderCharge.isDefaultDegree()){
            defaultDegree = true;
        }
        // makePriceRule must run here, after defaultMoney, priceServiceMoney, minMoney, maxMoney
        // and the two flags are set. Calling it earlier would build the rule from the defaults.
        makePriceRule();
        if (judgeMyOrderCharge.isHaveChargeShop())
            chargeShop = data.getPayload().getRentalShop().getName();
        if (judgeMyOrderCharge.isHaveChargeTime()) chargeTime = data.getPayload().getSpendsTime();
        if (judgeMyOrderCharge.isHaveChargePower())
            chargePower = data.getPayload().getTotalPower();
        if (judgeMyOrderCharge.isHaveChargeMoney())
            chargeCostMoney = data.getPayload().getElectricCharge();
        if (judgeMyOrderCharge.isHaveServiceMoney())
            serviceMoney = data.getPayload().getCoverCharge();
        if (judgeMyOrderCharge.isHaveConsumptions())
            consumptions = data.getPayload().getAccountPayable();
        // The detail list is taken from the payload as is and handed to the view unchanged.
        if (judgeMyOrderCharge.isHaveChargeList())
            chargeDetailList = data.getPayload().getChargBillingInfo().getChargingBillingReportses();
        if (judgeMyOrderCharge.isHaveActionList())
            actionList = data.getPayload().getActionList();
    }

    /**
     * Picks one of three templates. With defaultDegree set, it shows the default price plus the
     * service price per unit. Otherwise it shows a min~max range, with the service price added
     * when haveServiceMoney is set. For example, defaultDegree false, haveServiceMoney true, min
     * "1.00", max "1.50" and service "0.60" gives ￥1.00~￥1.50/度(含服务费￥0.60/度).
     */
    public void makePriceRule() {
        if (defaultDegree){
            priceRule = Html.fromHtml(String.format("<font color='#333333'>￥%s</font><font color='#333333'>电费/度 +</font><font color='#333333'> ￥%s</font><font color='#333333'>服务费/度</font>", defaultMoney, priceServiceMoney));
        }else {
            if (haveServiceMoney){
                priceRule = Html.fromHtml(String.format("<font color='#333333'>￥%s<font color='#333333'>~</font>￥%s</font><font color='#333333'>/度(含服务费</font><font color='#333333'>￥%s</font><font color='#333333'>/度)</font>", minMoney, maxMoney, priceServiceMoney));
            }else {
                priceRule = Html.fromHtml(String.format("<font color='#333333'>￥%s<font color='#333333'>~</font>￥%s</font><font color='#333333'>/度", minMoney, maxMoney));
            }
        }
    }

    /**
     * Delegates to FormatUtil.formate with the "0.00" pattern for every charge, power and money
     * value.
     */
    public String moneyFormate(String formateMoney) {
        return FormatUtil.formate(formateMoney, DEFAULT_FORMATE);
    }

}
