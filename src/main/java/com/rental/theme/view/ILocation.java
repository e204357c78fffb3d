package com.rental.theme.view;

/**
 * 订单卡片所在页面的定位
 */
public interface ILocation {
}
