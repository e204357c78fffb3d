/*
 * Describes a booking order as a ResponseDataBean typed by its PayLoad, which holds order,
 * vehicle, station and timing fields as strings plus a list of OrderActionVO stage records.
 * PayLoad uses Lombok accessors while OrderActionVO writes its own; both are non-static inner
 * classes tied to an enclosing BookOrder.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.tools.FieldMeta;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class BookOrder extends ResponseDataBean<BookOrder.PayLoad> {


    @Getter
    @Setter
    public class PayLoad {

        /**
         * Each entry pairs a stage code with the time that stage was entered; the list stays null
         * until set.
         */
        private List<OrderActionVO> orderActionVOList;
        private String testFlag;

        //阿尔法参数
        private String aerCost;
        /**
         * These three fields carry FieldMeta metadata with defaultString "0", unlike aerCost,
         * which has none.
         */
        @FieldMeta(defaultString = "0")
        private String aerUnitPrice;
        @FieldMeta(defaultString = "0")
        private String aerHour;
        @FieldMeta(defaultString = "0")
        private String aerCostMaxInTime;
        /**
         * Boxed Integer flags, so unlike int they can hold null when no value is set.
         */
        private Integer aerSupport;
        private Integer aerUseFlag;

        private String bookingActualAmount;
        private String bookingStartTime;
        private String bookingEndTime;

        private String activeTime;

        //车型id
        private String vehicleModelId;

        //车组id
        private String cardVehicleId;

        private String cardVehicleName;

        private String bookingTime;

        //车型PIC
        private String vehicleModelPicUrl;


        private String currentTime;
        private String id;
        private String rentalValuationRuleId;
        private String status;
        private String vehicleId;
        private String vehicleModelName;
        private String vehicleModelSeatNumber;
        private String vehicleModelType;
        private String vehicleName;
        private String vehiclePickUpStationId;
        private String vehiclePickUpStationName;
        private String vehiclePickUpTime;
        private String vehicleReturnStationId;
        private String vehicleReturnStationName;
        private String vehicleReturnTime;
        private String vehicleNo;
    }

    /**
     * Uses hand-written accessors instead of Lombok; actionCode is a boxed Integer and can be
     * null.
     */
    public class OrderActionVO {

        //阶段code
        private Integer actionCode;
        //进入该阶段的时间
        private String actionTime;

        public Integer getActionCode() {
            return actionCode;
        }

        public void setActionCode(Integer actionCode) {
            this.actionCode = actionCode;
        }

        public String getActionTime() {
            return actionTime;
        }

        public void setActionTime(String actionTime) {
            this.actionTime = actionTime;
        }
    }
}
