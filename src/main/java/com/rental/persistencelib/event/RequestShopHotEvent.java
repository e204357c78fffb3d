package com.rental.persistencelib.event;

/**
 * Description: 请求热门门店列表事件
 */

public class RequestShopHotEvent {
}
