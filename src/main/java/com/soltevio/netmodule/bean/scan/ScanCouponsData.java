package com.soltevio.netmodule.bean.scan;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 扫码领取优惠券结果
 */
public class ScanCouponsData extends ResponseDataBean<Object> {

}
