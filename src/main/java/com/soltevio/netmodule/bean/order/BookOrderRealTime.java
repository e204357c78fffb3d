/*
 * Holds real-time order cost figures as a ResponseDataBean typed by PayLoad, whose time, mileage
 * and cost fields are all strings with Lombok accessors.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import lombok.Getter;
import lombok.Setter;

/**
 * <p>描述：实时订单费用</p>
 */
public class BookOrderRealTime extends ResponseDataBean<BookOrderRealTime.PayLoad>{

    @Getter
    @Setter
    public class PayLoad{

        private String spendsTime;
        private String runningMileage;
        private String vehicleMileage;
        private String rentalCost;
    }
}
