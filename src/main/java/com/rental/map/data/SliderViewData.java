/*
 * Holds which panel mode to show, starting at 1, plus the order state and id.
 */
package com.rental.map.data;

public class SliderViewData {
    public int type = 1;// 3-行程中 2-显示预约信息 1-搜索周围网点
    public boolean hasOrder;
    public String orderID = "";
}
