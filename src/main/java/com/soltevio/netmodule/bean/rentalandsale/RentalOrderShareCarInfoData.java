/*
 * Response telling whether an order can start a ride-share. Its payload declares no fields, so it
 * carries no values of its own.
 */
package com.soltevio.netmodule.bean.rentalandsale;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

/**
 * 订单是否可开启顺风车
 */
public class RentalOrderShareCarInfoData extends ResponseDataBean<RentalOrderShareCarInfoData.PayloadBean> {

    public static class PayloadBean implements Serializable {
    }
}
