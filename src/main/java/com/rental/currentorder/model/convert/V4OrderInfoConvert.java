/*
 * Flattens one OrderInfoData response into a single V4CurrentRentalOrderViewData for the older
 * order card UI, which V4NewOrderInfoConvert stores in the presenter. convertData creates a fresh
 * view object, passes the payload through InitDataUtil.convertData, then calls each fill method to
 * write its group of fields onto it. The fill methods write into the viewData field, so they only
 * work after convertData has created it. The payload, its vehicle and model data, the Bluetooth
 * info result and the billing rule response must be non-null. Realtime and coupon responses may be
 * absent.
 */
package com.rental.currentorder.model.convert;

import com.soltevio.netmodule.bean.coupon.CouponsOfferData;
import com.soltevio.netmodule.bean.order.AppStyle;
import com.soltevio.netmodule.bean.order.BillingRuleData;
import com.soltevio.netmodule.bean.order.NewV4RentalCurrentOrderInfoData;
import com.soltevio.netmodule.bean.order.OrderInfoData;
import com.soltevio.netmodule.bean.order.RentalOrderRealTimeInfoData;
import com.soltevio.netmodule.bean.order.V4RentalCurrentOrderInfoData;
import com.soltevio.netmodule.tools.InitDataUtil;
import com.rental.currentorder.view.data.V4CurrentRentalOrderViewData;
import com.rental.theme.enu.RentalOrderStatus;
import com.rental.theme.error.ServerCode;
import com.rental.userinfo.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class V4OrderInfoConvert {

    /**
     * Replaced on each convertData call, so a returned object is not changed by a later call on
     * the same converter.
     */
    private V4CurrentRentalOrderViewData viewData;
    //计价规则的空列表
    private List<AppStyle> emptyList = new ArrayList<>();

    public V4CurrentRentalOrderViewData convertData(OrderInfoData data) {
        viewData = new V4CurrentRentalOrderViewData();
        // Must come before the fills, so they read the payload after InitDataUtil has processed
        // it.
        InitDataUtil.convertData(data.orderInfoData.getPayload());
        fillOrderInfo(data.orderInfoData.getPayload());
        fillVehicleData(data.orderInfoData.getPayload());
        fillStartRentalShop(data.orderInfoData.getPayload());
        fillEndRentalShop(data.orderInfoData.getPayload());
        // fillBillingTemplate reads the code without a null check, so billingRule must be present.
        fillBillingTemplate(data.billingRule);
        fillRealTimeInfo(data.realTimeInfo);
        fillCouponsOfferInfo(data.couponsOfferData);
        return viewData;
    }

    /**
     * 用车订单公共信息
     */
    private void fillOrderInfo(NewV4RentalCurrentOrderInfoData.PayloadBean bean) {
        // The vehicle, model and blue tooth info result must all be non-null, since each is read
        // without a check. An order without aer data leaves the three aer values null.
        V4RentalCurrentOrderInfoData.AerData aerData = bean.getVehicleData().getVehicleModelData().getAerData();
        // The order status is mapped to the RentalOrderStatus enum here, while
        // V4NewOrderInfoConvert keeps the raw code. Two key fields are set from different sources:
        // setBluetoothKey from the payload and setBlueToothKey from the Bluetooth info result.
        viewData.setVehicleMileage(bean.getVehicleData().getVehicleMileage())
                .setUseType(bean.getUseType())
                .setOrderStatus(RentalOrderStatus.get(bean.getOrderStatus()))
                .setOrderId(bean.getOrderID())
                .setVehicleId(bean.getVehicleData().getVehicleId())
                .setCurrentTime(bean.getCurrentTime())
                .setBookTime(bean.getBookTime())
                .setOperationList(bean.getOperationList())
                .setRentalCost(bean.getRentalCost())
                .setVehicleModel(bean.getVehicleData().getVehicleModelData().getVehicleModel())
                .setBluetoothKey(bean.getBluetoothKey())
                .setAerUsed(bean.getAerUseFlag())
                .setAerCost(bean.getAerCost())
                .setAerUnitPrice(null == aerData ? null : aerData.getAerUnitPrice())
                .setAerHour(null == aerData ? null : aerData.getAerHour())
                .setAerCostMaxInTime(null == aerData ? null : aerData.getAerCostMaxInTime())
                .setValuationData(bean.getValuationData())
                .setFindVehicleModuleType(bean.getVehicleData().getFindVehicleFlag())
                .setBlueToothKey(bean.getBlueToothInfoResult().getBlueToothKey())
                .setBlueToothPassword(bean.getBlueToothInfoResult().getBlueToothPassword())
                .setBlueToothType(bean.getBlueToothInfoResult().getBlueToothType())
                .setBlueToothName(bean.getBlueToothInfoResult().getBlueToothName())
                .setIntentionRentalShop( bean.getIntentionRentalShop());
    }

    /**
     * 车辆信息
     */
    private void fillVehicleData(NewV4RentalCurrentOrderInfoData.PayloadBean bean) {
        // Every value comes from vehicle or model data with no null checks; a missing model object
        // throws here.
        viewData.setPictureUrl(bean.getVehicleData().getVehicleModelData().getPictureUrl())
                .setVno(bean.getVehicleData().getVno())
                .setVin(bean.getVehicleData().getVin())
                .setVehicleModelName(bean.getVehicleData().getVehicleModelData().getVehicleModelName())
                .setEvedId(bean.getVehicleData().getEvdevId())
                .setVehicleModeId(bean.getVehicleData().getVehicleModelData().getVehicleModelId())
                .setMaxMileage(bean.getVehicleData().getVehicleModelData().getMaxMileage())
                .setVehicleLat(bean.getVehicleData().getLatitude())
                .setVehicleLon(bean.getVehicleData().getLongitude())
                .setFindVehicleDevId(bean.getVehicleData().getFindVehicleDevId())
                .setUsePicUrl(bean.getVehicleData().getVehicleModelData().getUsePicUrl())
                .setMileageWarning(bean.getVehicleData().getVehicleModelData().getMileageWarning());

    }

    /**
     * 取车门店信息
     */
    private void fillStartRentalShop(NewV4RentalCurrentOrderInfoData.PayloadBean bean) {
        // Without a start branch, every start-shop field keeps its default value.
        if (bean.getStartBranchData() == null) {
            return;
        }
        // The dispatch flag becomes 0 when CommonUtils.isEmpty reports it empty. Otherwise
        // Integer.parseInt parses it, so "1" gives 1 and non-numeric text throws
        // NumberFormatException.
        viewData.setStartRentalShopId(bean.getStartBranchData().getRentalShopId())
                .setStartShopName(bean.getStartBranchData().getName())
                .setStartShopAddress(bean.getStartBranchData().getAddress())
                .setStartShopLat(bean.getStartBranchData().getLatitude())
                .setStartShopLon(bean.getStartBranchData().getLongitude())
                .setStartShopStatus(bean.getStartBranchData().getStatus())
                .setStartShopReturnFlag(bean.getStartBranchData().getReturnFlag())
                .setStartOnlineType(bean.getStartBranchData().getOnlineType())
                .setStartRailList(bean.getStartBranchData().getRailList())
                .setDispatchSupprtFlag(CommonUtils.isEmpty(bean.getStartBranchData().getDispatchRuleFlag()) ? 0 : Integer.parseInt(bean.getStartBranchData().getDispatchRuleFlag()))
                .setRedPacketsSendPickUp(bean.getStartBranchData().getRedPacketsSendPickUp())
                .setShopPicUrl(bean.getStartBranchData().getBookPicUrl())
                .setBookTipBasePicUrl(bean.getStartBranchData().getBookTipBasePicUrl())
                .setBookTipName(bean.getStartBranchData().getBookTipName())
                .setBookTipDescription(bean.getStartBranchData().getBookTipDescription())
                .setBookTipType(bean.getStartBranchData().getBookTipType())
                .setCityId(bean.getStartBranchData().getCityId());

    }

    /**
     * 还车门店信息
     */
    private void fillEndRentalShop(NewV4RentalCurrentOrderInfoData.PayloadBean bean) {
        // Without an end branch, the end-shop fields keep their default values.
        if (bean.getEndBranchData() == null) {
            return;
        }
        viewData.setEndRentalShopId(bean.getEndBranchData().getRentalShopId())
                .setEndShopName(bean.getEndBranchData().getName())
                .setEndShopAddress(bean.getEndBranchData().getAddress())
                .setEndShopLat(bean.getEndBranchData().getLatitude())
                .setEndShopLon(bean.getEndBranchData().getLongitude())
                .setEndShopStatus(bean.getEndBranchData().getStatus())
                .setEndRailList(bean.getEndBranchData().getRailList())
                .setEndShopReturnFlag(bean.getEndBranchData().getReturnFlag());
    }

    /**
     * 计价规则
     */
    private void fillBillingTemplate(BillingRuleData data) {
        // Success stores the rule list and sets the flag true. CODE_NO_DATA stores the shared
        // empty list and sets it false. Any other code leaves both fields at the view object's
        // defaults.
        if (ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS) {
            viewData.setHaveBillingRule(true)
                    .setPriceRuleList(data.getPayload());
        } else if (ServerCode.get(data.getCode()) == ServerCode.CODE_NO_DATA) {
            viewData.setHaveBillingRule(false)
                    .setPriceRuleList(emptyList);
        }
    }

    /**
     * 实时详情
     */
    private void fillRealTimeInfo(RentalOrderRealTimeInfoData data) {
        // Same rule as convertRealtimeData in V4NewOrderInfoConvert: only a present, successful
        // response fills mileage, time and cost. Anything else only clears the flag.
        if (null != data && ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS) {
            InitDataUtil.convertData(data.getPayload());
            viewData.setRunningMileage(data.getPayload().getRunningMileage())
                    .setSpendsTime(data.getPayload().getSpendsTime())
                    .setRealTimeRentalCost(data.getPayload().getRentalCost())
                    .setHaveRealTimeInfo(true);
        } else {
            viewData.setHaveRealTimeInfo(false);
        }
    }

    /**
     * 满减优惠券
     */
    private void fillCouponsOfferInfo(CouponsOfferData data) {
        // On success, the whole response object is stored, not just its payload, so readers reach
        // the coupon through getPayload.
        if (null != data && ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS && data.getPayload() != null) {
            viewData.setHaveCouponsOfferInfoEnable(true);
            viewData.setCouponsOfferData(data);
        } else {
            viewData.setHaveCouponsOfferInfoEnable(false);
        }
    }
}
