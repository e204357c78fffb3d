/*
 * Turns one OrderInfoData response into the ordered item list for the current-order list, and
 * first fills the static V4OrderCardPresenter.viewData through V4OrderInfoConvert. convertData
 * builds every item up front, then picks which to add from useType and the payload's order status.
 * Each item gets a fixed item type number here. The vehicle, realtime and take-and-return
 * converters read the payload, vehicle data and model data without null checks, so these must be
 * present. Missing coupon or basic-cost data drops those items, and missing branches fall back to
 * empty names or unset info.
 */
package com.rental.currentorder.model.convert;

import android.text.TextUtils;

import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.bean.branch.TakeAndReturnBranchData;
import com.soltevio.netmodule.bean.coupon.CouponsOfferData;
import com.soltevio.netmodule.bean.order.NewV4RentalCurrentOrderInfoData;
import com.soltevio.netmodule.bean.order.OrderInfoData;
import com.soltevio.netmodule.bean.order.RentalOrderRealTimeInfoData;
import com.soltevio.netmodule.tools.InitDataUtil;
import com.rental.currentorder.model.data.BasicCostData;
import com.rental.currentorder.model.data.CouponInfoData;
import com.rental.currentorder.model.data.RealtimeInfoData;
import com.rental.currentorder.model.data.V4OrderOperationData;
import com.rental.currentorder.model.data.V4OrderShopData;
import com.rental.currentorder.model.data.V4PriceRuleData;
import com.rental.currentorder.model.data.VehicleInfoData;
import com.rental.currentorder.presenter.V4OrderCardPresenter;
import com.rental.theme.enu.RentalOrderStatus;
import com.rental.theme.error.ServerCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 把现行订单信息转化为列表中每个 item 的数据
 */
public class V4NewOrderInfoConvert {

    /**
     * convertOldData runs first, and its V4OrderInfoConvert pass sends the payload through
     * InitDataUtil.convertData before any item below reads it. Every item is built even when it is
     * later left out, so the null-unsafe reads in each converter apply on every call. With useType
     * 1, a non-waiting order, a coupon and full aer data, the list is coupon, vehicle, realtime,
     * take-and-return, price rule, basic cost, operation. With another useType and a waiting
     * order, it is vehicle, realtime, shop, operation.
     */
    public List<BaseSlideListItemData> convertData(OrderInfoData data) {

        //兼容老的UI，转化为老的实体
        convertOldData(data);

        //转化每个item的数据
        int useType = data.orderInfoData.getPayload().getUseType();
        // Null when the coupon response is missing, unsuccessful or has no payload; the check
        // below then skips it.
        CouponInfoData couponData = convertCouponData(data);
        VehicleInfoData vehicleData = convertVehicleData(data);
        RealtimeInfoData realtimeData = convertRealtimeData(data);
        V4PriceRuleData priceRuleData = convertPriceRuleData(data);
        BasicCostData basicCostData = convertBasicCostData(data);
        V4OrderShopData shopData = convertShopData(data);
        V4OrderOperationData operationData = convertActionData(data);
        TakeAndReturnBranchData takeAndReturnData = convertTakeAndReturnBranchData(data);
        // Add order decides the row order on screen: coupon, vehicle, realtime, take-and-return,
        // price rule, basic cost, shop, then operation last.
        ArrayList<BaseSlideListItemData> list = new ArrayList<>();
        if(couponData != null){
            list.add(couponData);
        }
        list.add(vehicleData);
        list.add(realtimeData);
        // Both status checks use shopData's order status, which convertShopData copies from the
        // payload. Take-and-return and shop rows therefore exclude each other when useType is 1.
        if(1 == useType && RentalOrderStatus.WAIT_PAY.getCode()!= shopData.getOrderStatus()) {
            //为待支付状态的时候是不需要显示取还车门店的信息
            list.add(takeAndReturnData);
        }
        if(1 == useType) {
            //useType 为 1 时显示计价规则
            list.add(priceRuleData);
        }
        // convertBasicCostData returns null unless all three aer strings are present, so this null
        // check is what drops the row.
        if(1 == useType && basicCostData != null) {
            //基础服务费
            list.add(basicCostData);
        }
        // Unlike the rows above, this does not depend on useType, so a waiting order of any use
        // type shows the shop row.
        if(RentalOrderStatus.WAIT_PAY.getCode() == shopData.getOrderStatus()) {
            //待支付需要显示下门店信息
            list.add(shopData);
        }
        list.add(operationData);
        return list;
    }

    /**
     * 兼容旧版的UI实体类
     */
    private void convertOldData(OrderInfoData data) {
        V4OrderInfoConvert oldConvert = new V4OrderInfoConvert();
        // Each call replaces the shared static field, so the presenter sees only the latest order
        // converted by any instance.
        V4OrderCardPresenter.viewData = oldConvert.convertData(data);
    }


    /**
     * 订单操作按钮数据
     */
    private V4OrderOperationData convertActionData(OrderInfoData data) {
        V4OrderOperationData actionData = new V4OrderOperationData();
        actionData.setItemType(8);
        // The operation list is passed through from the payload as is, with no null or empty check
        // here.
        return actionData.setActionList(data.orderInfoData.getPayload().getOperationList());
    }

    /**
     * 取还车门店信息
     */
    private V4OrderShopData convertShopData(OrderInfoData data) {
        NewV4RentalCurrentOrderInfoData.BranchDataBean startBranchData = data.orderInfoData.getPayload().getStartBranchData();
        NewV4RentalCurrentOrderInfoData.BranchDataBean endBranchData = data.orderInfoData.getPayload().getEndBranchData();
        V4OrderShopData shopData = new V4OrderShopData();
        shopData.setItemType(9);
        // A missing start or end branch gives an empty name rather than null. The status is the
        // raw payload code that convertData compares with WAIT_PAY.
        return shopData.setStartShopName(null == startBranchData ? "" : startBranchData.getName())
                .setEndShopName(null == endBranchData ? "" : endBranchData.getName())
                .setOrderStatus(data.orderInfoData.getPayload().getOrderStatus());
    }


    /**
     * 计价规则 item 的转化
     */
    private V4PriceRuleData convertPriceRuleData(OrderInfoData data) {
        V4PriceRuleData priceRuleData = new V4PriceRuleData();
        priceRuleData.setItemType(7);
        // Valuation data is copied without a check; convertData only shows this row when useType
        // is 1.
        priceRuleData.setValuationData(data.orderInfoData.getPayload().getValuationData());
        return priceRuleData;
    }

    /**
     * 基础服务费
     */
    private BasicCostData convertBasicCostData(OrderInfoData data) {
        NewV4RentalCurrentOrderInfoData orderInfoData = data.orderInfoData;
        BasicCostData basicCostData = null;
        // A null orderInfoData, payload, vehicle, model or aer object drops the item. All three
        // aer strings must be non-empty, or the item is dropped.
        if(null == orderInfoData
                || null == orderInfoData.getPayload()
                || null == orderInfoData.getPayload().getVehicleData()
                || null == orderInfoData.getPayload().getVehicleData().getVehicleModelData()
                || null == orderInfoData.getPayload().getVehicleData().getVehicleModelData().getAerData()
                || TextUtils.isEmpty(orderInfoData.getPayload().getVehicleData().getVehicleModelData().getAerData().getAerUnitPrice())
                || TextUtils.isEmpty(orderInfoData.getPayload().getVehicleData().getVehicleModelData().getAerData().getAerCostMaxInTime())
                || TextUtils.isEmpty(orderInfoData.getPayload().getVehicleData().getVehicleModelData().getAerData().getAerHour())) {
            //下单返回数据没有基础服务的内容，则不显示该内容
            return null;
        }
        basicCostData = new BasicCostData();
        basicCostData.setItemType(17);
        // The charge label is always the fixed text "已选择" (selected), since reaching this point
        // means the order carries aer data.
        basicCostData.setBasicServiceChargeUnitTimeCost(orderInfoData.getPayload().getVehicleData().getVehicleModelData().getAerData().getAerUnitPrice())
                .setBasicServiceChargeCost(orderInfoData.getPayload().getVehicleData().getVehicleModelData().getAerData().getAerCostMaxInTime())
                .setBasicServiceCharge("已选择")
                .setBasicServiceChargeDuration(orderInfoData.getPayload().getVehicleData().getVehicleModelData().getAerData().getAerHour());
        return basicCostData;
    }

    /**
     * Copies vehicle and model fields from the payload with no null checks, so a missing vehicle
     * or model object throws here. This row is added for every order.
     */
    private VehicleInfoData convertVehicleData(OrderInfoData data) {
        NewV4RentalCurrentOrderInfoData orderInfoData = data.orderInfoData;
        VehicleInfoData vehicleInfo = new VehicleInfoData();
        vehicleInfo.setItemType(6);
        return vehicleInfo.setOrderStatus(orderInfoData.getPayload().getOrderStatus())
                .setPictureUrl(orderInfoData.getPayload().getVehicleData().getVehicleModelData().getPictureUrl())
                .setVehicleColor(orderInfoData.getPayload().getVehicleData().getVehicleModelData().getVehicleColor())
                .setVno(orderInfoData.getPayload().getVehicleData().getVno())
                .setVin(orderInfoData.getPayload().getVehicleData().getVin())
                .setVehicleModelName(orderInfoData.getPayload().getVehicleData().getVehicleModelData().getVehicleModelName())
                .setVehicleModeId(orderInfoData.getPayload().getVehicleData().getVehicleModelData().getVehicleModelId())
                .setMaxMileage(orderInfoData.getPayload().getVehicleData().getVehicleModelData().getMaxMileage())
                .setMileageWarning(orderInfoData.getPayload().getVehicleData().getVehicleModelData().getMileageWarning())
                .setVehicleMileage(orderInfoData.getPayload().getVehicleData().getVehicleMileage())
                .setVehicleModel(orderInfoData.getPayload().getVehicleData().getVehicleModelData().getVehicleModel())
                .setOrderId(orderInfoData.getPayload().getOrderID())
                .setVehicleId(orderInfoData.getPayload().getVehicleData().getVehicleId())
                .setFragranceUseStatus(orderInfoData.getPayload().getFragranceUseFlag())
                .setDisinfectDesc(orderInfoData.getPayload().getVehicleData().getDisinfectDesc())
                .setDisinfectFlag(orderInfoData.getPayload().getVehicleData().getDisinfectFlag())
                .setBusinessType(orderInfoData.getPayload().getBusinessType())
                ;
    }

    private RealtimeInfoData convertRealtimeData(OrderInfoData data) {
        NewV4RentalCurrentOrderInfoData orderInfoData = data.orderInfoData;
        RentalOrderRealTimeInfoData realTimeInfo = data.realTimeInfo;
        RealtimeInfoData realtimeInfo = new RealtimeInfoData();
        realtimeInfo.setItemType(19);
        // Mileage, spent time and cost are filled only for a present response whose code maps to
        // CODE_SUCCESS, after InitDataUtil.convertData processes that payload. Any other case sets
        // the flag false and leaves those three fields at their defaults.
        if(null != realTimeInfo && ServerCode.get(realTimeInfo.getCode()) == ServerCode.CODE_SUCCESS) {
            InitDataUtil.convertData(realTimeInfo.getPayload());
            realtimeInfo.setRunningMileage(realTimeInfo.getPayload().getRunningMileage())
                    .setSpendsTime(realTimeInfo.getPayload().getSpendsTime())
                    .setRealTimeRentalCost(realTimeInfo.getPayload().getRentalCost())
                    .setHaveRealTimeInfo(true);
        } else {
            realtimeInfo.setHaveRealTimeInfo(false);
        }
        // The order-level fields are set whether or not realtime data arrived, so the row always
        // has an order ID, vehicle and status.
        return realtimeInfo.setUseType(orderInfoData.getPayload().getUseType())
                .setOrderStatus(orderInfoData.getPayload().getOrderStatus())
                .setPictureUrl(orderInfoData.getPayload().getVehicleData().getVehicleModelData().getPictureUrl())
                .setVno(orderInfoData.getPayload().getVehicleData().getVno())
                .setVin(orderInfoData.getPayload().getVehicleData().getVin())
                .setVehicleModeId(orderInfoData.getPayload().getVehicleData().getVehicleModelData().getVehicleModelId())
                .setMileageWarning(orderInfoData.getPayload().getVehicleData().getVehicleModelData().getMileageWarning())
                .setVehicleMileage(orderInfoData.getPayload().getVehicleData().getVehicleMileage())
                .setOrderId(orderInfoData.getPayload().getOrderID())
                .setVehicleId(orderInfoData.getPayload().getVehicleData().getVehicleId());
    }

    //优惠信息
    private CouponInfoData convertCouponData(OrderInfoData data) {
        CouponsOfferData couponsOfferData = data.couponsOfferData;
        // Any of the three conditions returns null, which convertData treats as no coupon row.
        if(null == couponsOfferData || ServerCode.get(couponsOfferData.getCode()) != ServerCode.CODE_SUCCESS || couponsOfferData.getPayload() == null) {
            return null;
        }
        CouponInfoData couponInfo = new CouponInfoData();
        couponInfo.setItemType(10);
        return couponInfo.setId(couponsOfferData.getPayload().getId())
                .setTitle(couponsOfferData.getPayload().getTitle())
                .setSubTitle(couponsOfferData.getPayload().getSubTitle());
    }


    /**
     * 获取取还门店数据类
     */
    private TakeAndReturnBranchData convertTakeAndReturnBranchData(OrderInfoData data) {
        NewV4RentalCurrentOrderInfoData orderInfoData = data.orderInfoData;
        // Read before the branch checks, so a missing vehicle object throws even though it is only
        // used when a start branch exists.
        NewV4RentalCurrentOrderInfoData.VehicleDataBean vehicleData = data.orderInfoData.getPayload().getVehicleData();
        TakeAndReturnBranchData takeAndReturnData = new TakeAndReturnBranchData();
        takeAndReturnData.setItemType(12);
        //取车门店
        TakeAndReturnBranchData.BranchInfo info = new TakeAndReturnBranchData.BranchInfo();
        NewV4RentalCurrentOrderInfoData.BranchDataBean startBranchData = orderInfoData.getPayload().getStartBranchData();
        // The vehicle's own coordinates are copied only together with a start branch, so without
        // one the take info keeps no vehicle position.
        if (startBranchData != null) {
            info.setName(startBranchData.getName());
            info.setId(startBranchData.getRentalShopId());
            info.setLatitude(startBranchData.getLatitude());
            info.setLongitude(startBranchData.getLongitude());
            info.setVehicleLatitude(vehicleData.getLatitude());
            info.setVehicleLongitude(vehicleData.getLongitude());
        }
        // The take info is always set, possibly with every field unset, so readers get a non-null
        // object.
        takeAndReturnData.setTakeBranchData(info);
        // The return flag stays unset when there is no start branch.
        if (startBranchData!=null){
            takeAndReturnData.setReturnFlag(startBranchData.getReturnFlag());
        }

        //还车门店
        TakeAndReturnBranchData.BranchInfo returnBranchInfo = new TakeAndReturnBranchData.BranchInfo();
        NewV4RentalCurrentOrderInfoData.IntentionRentalShop intentionRentalShop = orderInfoData.getPayload().getIntentionRentalShop();
        if (intentionRentalShop != null) {
            returnBranchInfo.setName(intentionRentalShop.getName());
            // The ID is turned into text by concatenation, so a numeric 25 becomes "25".
            returnBranchInfo.setId(intentionRentalShop.getId() + "");
            returnBranchInfo.setLatitude(intentionRentalShop.getLatitude());
            returnBranchInfo.setLongitude(intentionRentalShop.getLongitude());
            // The selected return branch is set only when an intention shop exists; otherwise it
            // stays unset instead of getting an empty info object.
            takeAndReturnData.setSelectRturnBranchData(returnBranchInfo);
        }
        takeAndReturnData.setOrderStatus(orderInfoData.getPayload().getOrderStatus());
        takeAndReturnData.setOrderId(orderInfoData.getPayload().getOrderID());
        return takeAndReturnData;
    }
}
