package com.rental.deta.view;

import com.rental.theme.event.JConfirmEvent;

/**
 * 分时用车地图相关事件
 */
public interface IShareCarMapViewOnClick extends JConfirmEvent {

    /**
     * 超出最久时间取消匹配
     * @param orderId
     */
    void cancelMatchForMaxTime(String orderId);

    /**
     * 呼叫电话
     * @param tel
     */
    void callPhoneOnClickView(String tel);

    /**
     * 更新订单编号
     */
    void setPeOrderId(String orderId);

}
