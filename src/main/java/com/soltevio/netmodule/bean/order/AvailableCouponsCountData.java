/*
 * A response type for the available-coupon count, with a Serializable payload class declared here.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

/**
 * 可用优惠券数量
 */
public class AvailableCouponsCountData extends ResponseDataBean<AvailableCouponsCountData.PayLoad> {

    public static class PayLoad implements Serializable {
    }
}
