package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 按手机号查询的未完成订单，payload 与 OrderStatus 相同
 */
public class UnCompleteOrderStatus extends ResponseDataBean<OrderStatus.PayloadBean> {
}
