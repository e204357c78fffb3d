/*
 * Event with one public field that holds a Bluetooth distance value.
 */
package com.rental.theme.event;

/**
 * 蓝牙距离
 */
public class BleDistanceEvent {

    public int distance;
}
