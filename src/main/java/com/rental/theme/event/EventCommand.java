/*
 * Set of separate public boolean commands, all false by default. A sender may set several of them
 * on one instance.
 */
package com.rental.theme.event;

public class EventCommand {

    /**
     * 需要马上跳转到预约的页面
     */
    public boolean askOrderImmediately;
    /**
     * 显示当前订单
     */
    public boolean showCurrentOrder;
    /**
     * 首次定位，影响到标记的动画效果
     */
    public boolean isFistLocal;
    /**
     * 定位到当前位置
     */
    public boolean isHere;
    /**
     * 定位到当前定位的城市(需要等到cityid的广播)
     */
    public boolean hasCityId;

    /**
     * 告知是否可以升级
     */
    public boolean showUpdate;

}
