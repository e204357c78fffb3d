package com.soltevio.netmodule.bean.order;

/**
 * 取消订单参数
 */
public class CancelOrderParam {
}
