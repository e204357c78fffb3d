package com.rental.theme.map.event;

/**
 *  显示最近网点事件
 */
public class ShowNearestShopEvent {
}
