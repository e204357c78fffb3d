package com.soltevio.netmodule.bean.order;

/**
 * 支付明细中的时间分段，结构同 TimeSlotList
 */
public class PayDetailTimeSlot extends TimeSlotList {
}
