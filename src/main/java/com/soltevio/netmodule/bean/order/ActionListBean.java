package com.soltevio.netmodule.bean.order;

/**
 * 订单操作记录（操作名称与时间），与 V4RentalCurrentOrderInfoData.Operation 同一结构
 */
public class ActionListBean extends V4RentalCurrentOrderInfoData.Operation {
}
