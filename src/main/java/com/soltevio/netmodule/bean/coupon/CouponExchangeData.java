package com.soltevio.netmodule.bean.coupon;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 兑换码兑换
 */
public class CouponExchangeData extends ResponseDataBean<Object>{
}
