package com.rental.currentorder.event;

/**
 * @类描述: 蓝牙锁响应取消disposable
 */
public class BLECancelEvent {
}
