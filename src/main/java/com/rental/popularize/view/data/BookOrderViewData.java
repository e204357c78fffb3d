/*
 * Public-field view model for a booking order. setPriceRule turns billing rules into the beans
 * kept in priceRule. The other methods choose between vehicle and card-vehicle fields by
 * vehicleId, or build a seat label.
 */
package com.rental.popularize.view.data;

import com.soltevio.netmodule.bean.branch.CardVehicleList;
import com.soltevio.netmodule.bean.order.AppStyle;
import com.soltevio.netmodule.bean.order.BillingRuleData;
import com.rental.commonlib.component.order.OrderOperationListComponentData;

import java.util.ArrayList;
import java.util.List;

public class BookOrderViewData {


    public String bookEndTime;
    public String bookStartTime;
    public String activeTime;


    public String id;
    public String vehicleName;
    public String status;
    public String currentTime;
    public String bookingTime;
    public String vehicleId;
    public String cardVehicleName;
    public String cardVehicleId;
    public String mileage;
    public String power;
    public String rentalValuationRuleId;
    public String vehiclePickUpStationName;
    public String vehicleReturnTime;
    public String vehiclePickUpTime;
    public String vehicleReturnStationName;
    public String vehiclePickUpStationId;
    public String vehicleReturnStationId;
    public String vehicleNo;
    public String vehicleModeId;
    public String vehicleModelId;
    public String vehicleModelName;
    public String vehicleModelSeatNumber;
    public String vehicleModelType;
    public String vehicleLat;
    public String vehicleLon;
    /**
     * Starts empty; setPriceRule appends to it rather than replacing it.
     */
    public List<CardVehicleList.PayloadBean.AppStylesBean> priceRule = new ArrayList<>();
    public List<OrderOperationListComponentData> orderOperationList = new ArrayList<>();
    public String pictureUrl;
    public Integer code;
    public Integer aerSupport;
    public String aerUnitPrice;
    public String aerCost;
    public String aerCostMaxInTime;
    public String maxJourneyValue;
    public Integer aerUseFlag;
    public String aerHour;
    public String mileageWarning;
    public String findVehicleDevId;
    public Integer findVehicleModuleType;
    public String testFlag;


    /**
     * Copies title, content and color of each AppStyle into a new bean. A null data, or a null
     * payload, throws NullPointerException.
     */
    public void setPriceRule(BillingRuleData data) {
        for (AppStyle appStyle : data.getPayload()) {
            CardVehicleList.PayloadBean.AppStylesBean temp = new CardVehicleList.PayloadBean.AppStylesBean();
            temp.setTitle(appStyle.getTitle());
            temp.setContent(appStyle.getContent());
            temp.setColor(appStyle.getColor());
            priceRule.add(temp);
        }
    }

    /**
     * 获取车辆ID
     */
    public String getVehicleId() {
        // Falls back to cardVehicleId only when vehicleId is null; an empty vehicleId is returned
        // unchanged, while isCardCar treats it as a card vehicle.
        return vehicleId == null ? cardVehicleId : vehicleId;
    }

    /**
     * vehicleId 为空时视为卡片车辆
     */
    public boolean isCardCar() {
        return vehicleId == null || vehicleId.equals("") ? true : false;
    }

    public String getVehicleNo() {
        // Picks vehicleName when vehicleId is non-null, else cardVehicleName; an empty vehicleId
        // still picks vehicleName.
        return vehicleId != null ? vehicleName : cardVehicleName;
    }

    public String getVehicleSeat() {
        String str = "";
        // Throws NumberFormatException when vehicleModelSeatNumber is null, empty or not numeric.
        int seat = Integer.parseInt(vehicleModelSeatNumber);
        // A count of zero or less adds nothing.
        if (seat > 0) {
            str = vehicleModelSeatNumber + "座";
        }
        if (!"".equals(vehicleModelType)) {
            // Type "1" adds 三厢, "2" adds 两厢, any other value adds nothing; seat "5" with type "1"
            // gives "5座三厢".
            if ("1".equals(vehicleModelType)) {
                str += "三厢";
            } else if ("2".equals(vehicleModelType)) {
                str += "两厢";
            }
        }
        return str;
    }
}
