package com.rental.theme.event;

/**
 * 当租车地图界面回来的时候，会重新调用 getEventPromotion 这个接口
 */
public class RefreshEventPromotionIcon {
}
