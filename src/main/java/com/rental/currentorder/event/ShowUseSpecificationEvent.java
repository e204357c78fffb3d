package com.rental.currentorder.event;

/**
 * 显示用车规范事件
 */
public class ShowUseSpecificationEvent {
    /**
     * 用车规范类型
     */
    public int bookTipType;
    /**
     * 功能点名字
     */
    public String bookTipName;
    /**
     * 订单用车功能点描述
     */
    public String bookTipDescription;
    /**
     * 共享车点位图片
     */
    public String shopPicUrl;
    /**
     * 用户用车功能点提示图
     */
    public String useVehiclePicUrl;
    /**
     * 用户用车功能点底图
     */
    public String bookTipBasePicUrl;
}
