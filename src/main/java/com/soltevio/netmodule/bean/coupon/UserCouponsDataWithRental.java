package com.soltevio.netmodule.bean.coupon;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * 筛选之后
 */
public class UserCouponsDataWithRental extends ResponseDataBean<List<UserCouponsData.PayloadBean.ListBean>> {

}
