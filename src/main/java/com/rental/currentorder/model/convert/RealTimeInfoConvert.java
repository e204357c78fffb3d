/*
 * Maps order and shop responses into the beans used by the order and booking screens. convertData
 * copies real-time trip figures. The other methods merge a locally stored RentalShopData record
 * with server hot data: one builds reservation shop data for booking, and two overloads build
 * RentalShopInfoData for shop details. Shop tags are kept on the local record as a JSON array
 * string and decoded with Gson. Free parking spaces are derived by calcCarNum.
 */
package com.rental.currentorder.model.convert;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.soltevio.netmodule.bean.branch.RentalShopInfoData;
import com.soltevio.netmodule.bean.order.RentalOrderRealTimeInfoData;
import com.soltevio.netmodule.bean.order.RentalOrderShopHotData;
import com.soltevio.netmodule.bean.order.RentalShopHotData;
import com.soltevio.netmodule.bean.order.reservation.ReservationRentalShopData;
import com.soltevio.netmodule.tools.InitDataUtil;
import com.rental.currentorder.model.data.RentalShopHotAndOverallData;
import com.rental.currentorder.view.data.RealTimeInfoViewData;
import com.rental.persistencelib.bean.RentalShopData;
import com.rental.theme.utils.EmptyUtils;

import java.util.Arrays;

public class RealTimeInfoConvert {


    /**
     * The payload is normalised by InitDataUtil.convertData and then read without a null check, so
     * the response must carry one.
     */
    public RealTimeInfoViewData convertData(RentalOrderRealTimeInfoData response) {
        RealTimeInfoViewData viewData = new RealTimeInfoViewData();
        InitDataUtil.convertData(response.getPayload());
        viewData.setRunningMileage(response.getPayload().getRunningMileage())
                .setSpendsTime(response.getPayload().getSpendsTime())
                .setRentalCost(response.getPayload().getRentalCost()) // 全额费用
                .setVehicleMileage(response.getPayload().getVehicleMileage());
        return viewData;
    }


    /**
     * 转化为订车使用的门店数据
     */
    public ReservationRentalShopData convertShopInfoDataForBook(RentalShopData response, RentalShopHotData rentalShopHotData) {
        ReservationRentalShopData rentalShopListInfoResponseBean = new ReservationRentalShopData();
        // The stored shop id is text; Long.valueOf parses it and throws NumberFormatException if
        // it is not numeric.
        rentalShopListInfoResponseBean.setRentalShopId(Long.valueOf(response.getId()));
        rentalShopListInfoResponseBean.setName(response.getName());
        rentalShopListInfoResponseBean.setReturnFlag(response.getReturnFlag());
        // The tag list is stored as a JSON array string and is decoded only when it is non-empty
        // and not the literal text "null".
        if (!"null".equals(response.getRentalShopTagList()) && EmptyUtils.isNotEmpty(response.getRentalShopTagList())) {
            // Gson decodes the string into an array, which Arrays.asList wraps as a fixed-size
            // list; when the check fails, no tag list is set at all.
            ReservationRentalShopData.ShopActivityStyleTagVO[] shopActivityStyleTagVO =
                    new Gson().fromJson(response.getRentalShopTagList(), ReservationRentalShopData.ShopActivityStyleTagVO[].class);
            rentalShopListInfoResponseBean.setShopActivityStyleTags(Arrays.asList(shopActivityStyleTagVO));
        }
        // The dispatch flag comes from the hot data rather than the local record, so its payload
        // must be present.
        rentalShopListInfoResponseBean.setDispatchSupportFlag(rentalShopHotData.getPayload().getDispatchRuleFlag());
        return rentalShopListInfoResponseBean;
    }

    /**
     * 转化为合并后的门店详情实体,包含实景图片及车辆提醒数据
     */
    public RentalShopInfoData convertShopInfoData(RentalShopData response, RentalShopHotAndOverallData hotAndOverall) {
        // Gson is used here only to decode the tag list.
        Gson gson = new Gson();
        RentalShopInfoData rentalShopInfoResponseBean = new RentalShopInfoData();
        // The hot data supplies the red packets, the dispatch flag and the vehicle-remind fields.
        // The overall data is stored as live pictures, and identity, address and status come from
        // the local record.
        RentalShopHotData rentalShopHotData = hotAndOverall.getRentalShopHotData();
        rentalShopInfoResponseBean.setPayload(new RentalShopInfoData.PayloadBean());
        rentalShopInfoResponseBean.getPayload().setRedPackageList(rentalShopHotData.getPayload().getRedPacketsContent());
        rentalShopInfoResponseBean.getPayload().setDispatchSupportFlag(rentalShopHotData.getPayload().getDispatchRuleFlag());
        rentalShopInfoResponseBean.getPayload().setVehicleRemindId(rentalShopHotData.getPayload().getVehicleRemindId());
        rentalShopInfoResponseBean.getPayload().setVehicleRemindFlag(rentalShopHotData.getPayload().getVehicleRemindFlag());
        rentalShopInfoResponseBean.getPayload().setVehicleRemindTime(rentalShopHotData.getPayload().getVehicleRemindTime());
        rentalShopInfoResponseBean.getPayload().setLivePictures(hotAndOverall.getOverallData());
        rentalShopInfoResponseBean.getPayload().setRentalShopId(response.getId());
        rentalShopInfoResponseBean.getPayload().setAddress(response.getAddress());
        rentalShopInfoResponseBean.getPayload().setName(response.getName());
        rentalShopInfoResponseBean.getPayload().setOnlineType(response.getOnlineType());
        rentalShopInfoResponseBean.getPayload().setReturnFlag(response.getReturnFlag());
        rentalShopInfoResponseBean.getPayload().setShopStatus(response.getStatus());
        // The tag rule is the same as in the booking conversion, but emptiness is checked with
        // TextUtils and a skipped list is set explicitly to null.
        rentalShopInfoResponseBean.getPayload().setRentalShopTagList((!"null".equals(response.getRentalShopTagList()) && !TextUtils.isEmpty(response.getRentalShopTagList())) ? Arrays.asList(gson.fromJson(response.getRentalShopTagList(), RentalShopInfoData.RentalShopTagVo[].class)) : null);
        return rentalShopInfoResponseBean;
    }

    /**
     *
     * 转化为合并后的门店详情车位,门店红包互动等数据
     *
     */
    public RentalShopInfoData convertShopInfoData(RentalShopData response, RentalOrderShopHotData hotAndOverall) {
        // Unlike the other overload, this one adds a free-space count, the dispatch fee tag and
        // coordinates, and it sets no remind or live-picture fields.
        Gson gson = new Gson();
        RentalShopInfoData rentalShopInfoResponseBean = new RentalShopInfoData();
        rentalShopInfoResponseBean.setPayload(new RentalShopInfoData.PayloadBean());
        rentalShopInfoResponseBean.getPayload().setRedPackageList(hotAndOverall.getPayload().getRedPacketsContent());
        rentalShopInfoResponseBean.getPayload().setDispatchSupportFlag(hotAndOverall.getPayload().getDispatchRuleFlag());
        // Free spaces are the local carport total minus the vehicles parked as reported by the hot
        // data.
        rentalShopInfoResponseBean.getPayload().setSpaceCount(calcCarNum(response.getCarportTotalCount(), hotAndOverall.getPayload().getParkingVehiclesNum()));
        rentalShopInfoResponseBean.getPayload().setRentalShopId(response.getId());
        rentalShopInfoResponseBean.getPayload().setAddress(response.getAddress());
        rentalShopInfoResponseBean.getPayload().setName(response.getName());
        rentalShopInfoResponseBean.getPayload().setOnlineType(response.getOnlineType());
        rentalShopInfoResponseBean.getPayload().setReturnFlag(response.getReturnFlag());
        rentalShopInfoResponseBean.getPayload().setShopStatus(response.getStatus());
        rentalShopInfoResponseBean.getPayload().setDispatchFeeTag(response.getDispatchFeeTag());
        rentalShopInfoResponseBean.getPayload().setLatitude(response.getLatitude());
        rentalShopInfoResponseBean.getPayload().setLongitude(response.getLongitude());
        //门店标签
        rentalShopInfoResponseBean.getPayload().setRentalShopTagList((!"null".equals(response.getRentalShopTagList()) && !TextUtils.isEmpty(response.getRentalShopTagList())) ? Arrays.asList(gson.fromJson(response.getRentalShopTagList(), RentalShopInfoData.RentalShopTagVo[].class)) : null);
        return rentalShopInfoResponseBean;
    }


    //空余车位不足时显示0
    private int calcCarNum(int carportTotal, int parkingNum) {
        // For example, a total of 10 with 7 parked gives 3; a total of 5 with 8 parked gives -3,
        // which is clamped to 0.
        int calcParkingNum = carportTotal - parkingNum;
        return calcParkingNum <= 0 ? 0 : calcParkingNum;
    }

}
