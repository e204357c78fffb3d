package com.rental.theme.event;

/**
 * 处理还车接口
 */
public class HandleReturnVehicleEvent {
}
