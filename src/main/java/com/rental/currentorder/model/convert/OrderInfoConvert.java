/*
 * Builds the current-order screen data from one bundled OrderInfoData. convertData creates a fresh
 * view object in a field and then calls fill methods in a fixed order, and each method writes one
 * section into that shared object. The order payload supplies the order, vehicle and start and end
 * shop sections. The separate billing-rule, real-time and coupon responses supply the rest, each
 * setting a "have" flag from its server code. Each call replaces the field, so the returned object
 * is always the one just built.
 */
package com.rental.currentorder.model.convert;

import com.soltevio.netmodule.bean.coupon.CouponsOfferData;
import com.soltevio.netmodule.bean.order.AppStyle;
import com.soltevio.netmodule.bean.order.BillingRuleData;
import com.soltevio.netmodule.bean.order.NewV4RentalCurrentOrderInfoData;
import com.soltevio.netmodule.bean.order.OrderInfoData;
import com.soltevio.netmodule.bean.order.RentalOrderRealTimeInfoData;
import com.soltevio.netmodule.tools.InitDataUtil;
import com.rental.currentorder.view.data.CurrentRentalOrderViewData;
import com.rental.theme.enu.RentalOrderStatus;
import com.rental.theme.error.ServerCode;
import com.rental.userinfo.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoConvert {

    /**
     * This is the target of the current convertData call; every fill method writes into it.
     */
    private CurrentRentalOrderViewData viewData;
    /**
     * This shared empty list is stored as the price rule list when the billing response reports no
     * data.
     */
    private List<AppStyle> emptyList = new ArrayList<>();

    public CurrentRentalOrderViewData convertData(OrderInfoData currentOrderData) {
        viewData = new CurrentRentalOrderViewData();
        // The payload goes through InitDataUtil.convertData before any fill method reads from it.
        InitDataUtil.convertData(currentOrderData.orderInfoData.getPayload());
        fillOrderInfo(currentOrderData.orderInfoData.getPayload());
        fillVehicleData(currentOrderData.orderInfoData.getPayload());
        fillStartRentalShop(currentOrderData.orderInfoData.getPayload());
        fillEndRentalShop(currentOrderData.orderInfoData.getPayload());
        // The billing, real-time and coupon sections come from their own responses in
        // OrderInfoData, not from the order payload.
        fillBillingTemplate(currentOrderData.billingRule);
        fillRealTimeInfo(currentOrderData.realTimeInfo);
        fillCouponsOfferInfo(currentOrderData.couponsOfferData);
        return viewData;
    }

    /**
     * The aer values are reached through vehicle, model and aer data with no null checks, so all
     * three must be present or a NullPointerException is thrown.
     */
    private void fillOrderInfo(NewV4RentalCurrentOrderInfoData.PayloadBean payload) {
        // RentalOrderStatus.get maps the raw status value to the enum; the setters chain, each
        // returning the view data.
        viewData.setOrderStatus(RentalOrderStatus.get(payload.getOrderStatus()))
                .setOrderId(payload.getOrderID())
                .setVehicleId(payload.getVehicleData().getVehicleId())
                .setCurrentTime(payload.getCurrentTime())
                .setBookTime(payload.getBookTime())
                .setRentalCost(payload.getRentalCost())
                .setBluetoothKey(payload.getBluetoothKey())
               //获取aer 并设置aer
                .setAerUsed(payload.getAerUseFlag())
                .setAerCost(payload.getAerCost())
                .setAerUnitPrice(payload.getVehicleData().getVehicleModelData().getAerData().getAerUnitPrice())
                .setAerHour(payload.getVehicleData().getVehicleModelData().getAerData().getAerHour())
                .setAerCostMaxInTime(payload.getVehicleData().getVehicleModelData().getAerData().getAerCostMaxInTime())
                // 设置用户预约意图门店,可能为null
                .setIntentionRentalShop(payload.getIntentionRentalShop());
    }

    /**
     * Every value here is read through the payload's vehicle data, and most go through its model
     * data, with no null checks.
     */
    private void fillVehicleData(NewV4RentalCurrentOrderInfoData.PayloadBean payload) {
        viewData.setPictureUrl(payload.getVehicleData().getVehicleModelData().getPictureUrl())
                .setVno(payload.getVehicleData().getVno())
                .setVehicleModelName(payload.getVehicleData().getVehicleModelData().getVehicleModelName())
                .setEvedId(payload.getVehicleData().getEvdevId())
                .setVehicleModeId(payload.getVehicleData().getVehicleModelData().getVehicleModelId())
                .setMaxMileage(payload.getVehicleData().getVehicleModelData().getMaxMileage())
                .setVehicleLat(payload.getVehicleData().getLatitude())
                .setVehicleLon(payload.getVehicleData().getLongitude())
                .setFindVehicleModuleType(payload.getVehicleData().getFindVehicleFlag())
                .setFindVehicleDevId(payload.getVehicleData().getFindVehicleDevId())
                .setUsePicUrl(payload.getVehicleData().getVehicleModelData().getUsePicUrl())
                .setMileageWarning(payload.getVehicleData().getVehicleModelData().getMileageWarning());
    }

    private void fillStartRentalShop(NewV4RentalCurrentOrderInfoData.PayloadBean payload) {
        // An order without a start branch leaves every start-shop field unset instead of failing.
        if (payload.getStartBranchData() == null) {
            return;
        }
        viewData.setStartRentalShopId(payload.getStartBranchData().getRentalShopId())
                .setStartShopName(payload.getStartBranchData().getName())
                .setStartShopAddress(payload.getStartBranchData().getAddress())
                .setStartShopLat(payload.getStartBranchData().getLatitude())
                .setStartShopLon(payload.getStartBranchData().getLongitude())
                .setStartShopStatus(Integer.valueOf(payload.getStartBranchData().getStatus()))
                .setStartShopReturnFlag(payload.getStartBranchData().getReturnFlag())
                .setStartOnlineType(Integer.valueOf(payload.getStartBranchData().getOnlineType()))
                .setStartRailList(payload.getStartBranchData().getRailList())
            .setDispatchSupprtFlag(CommonUtils.isEmpty(payload.getStartBranchData().getDispatchRuleFlag()) ? 0 : Integer.parseInt(payload.getStartBranchData().getDispatchRuleFlag()))
            .setRedPacketsSendPickUp(payload.getStartBranchData().getRedPacketsSendPickUp())
            .setCityId(payload.getStartBranchData().getCityId());
    }

    private void fillEndRentalShop(NewV4RentalCurrentOrderInfoData.PayloadBean payload) {
        // A missing end branch is skipped the same way; unlike the start shop, the end status is
        // passed on without parsing.
        if (payload.getEndBranchData() == null) {
            return;
        }
        viewData.setEndRentalShopId(payload.getEndBranchData().getRentalShopId())
                .setEndShopName(payload.getEndBranchData().getName())
                .setEndShopAddress(payload.getEndBranchData().getAddress())
                .setEndShopLat(payload.getEndBranchData().getLatitude())
                .setEndShopLon(payload.getEndBranchData().getLongitude())
                .setEndShopStatus(payload.getEndBranchData().getStatus())
                .setEndRailList(payload.getEndBranchData().getRailList())
                .setEndShopReturnFlag(payload.getEndBranchData().getReturnFlag());
    }

    private void fillBillingTemplate(BillingRuleData data) {
        // A success code stores the rules and marks them present, and a no-data code stores the
        // shared empty list. Any other code leaves both fields untouched.
        if (ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS) {
            viewData.setHaveBillingRule(true)
                    .setPriceRuleList(data.getPayload());
        } else if (ServerCode.get(data.getCode()) == ServerCode.CODE_NO_DATA) {
            viewData.setHaveBillingRule(false)
                    .setPriceRuleList(emptyList);
        }
    }

    private void fillRealTimeInfo(RentalOrderRealTimeInfoData data) {
        // A missing response or any non-success code marks real-time info absent; only a success
        // response has its payload normalised and copied.
        if (data == null || ServerCode.get(data.getCode()) != ServerCode.CODE_SUCCESS) {
            viewData.setHaveRealTimeInfo(false);
        } else {
            InitDataUtil.convertData(data.getPayload());
            viewData.setVehicleMileage(data.getPayload().getVehicleMileage())
                    .setRunningMileage(data.getPayload().getRunningMileage())
                    .setSpendsTime(data.getPayload().getSpendsTime())
                    .setRealTimeRentalCost(data.getPayload().getRentalCost()) // 全额费用
                    .setHaveRealTimeInfo(true);
        }
    }

    private void fillCouponsOfferInfo(CouponsOfferData data) {
        // The coupon section needs a response, a success code and a payload; the whole response
        // object is stored, not just its payload.
        if (data == null || ServerCode.get(data.getCode())!= ServerCode.CODE_SUCCESS || data.getPayload()==null) {
            viewData.setHaveCouponsOfferInfoEnable(false);
        } else {
            viewData.setHaveCouponsOfferInfoEnable(true);
            viewData.setCouponsOfferData(data);
        }
    }
}
