/*
 * Result event on the default EventBus; operation carries a lock operation code back to
 * subscribers.
 */
package com.rental.ble.event;

public class BLECallBackEvent {
    public static final int OPERATION_LOCK = 1;
    public static final int OPERATION_UNLOCK = 2;
    //还车 落锁操作
    public static final int RETURN_VEHICLE_OPERATION_LOCK = 3;

    public int operation;
}
