package com.soltevio.netmodule.bean.order;

/**
 * 支付明细中的里程分段（起止里程、费用），与 MileageSlotList 同一结构
 */
public class MileageCostDetailSlot extends MileageSlotList {
}
