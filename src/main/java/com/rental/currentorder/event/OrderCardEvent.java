/*
 * The command field starts at 0, which equals neither LOCATION nor SERVICE.
 */
package com.rental.currentorder.event;

public class OrderCardEvent {
    public static final int LOCATION = 0x01;
    public static final int SERVICE = 0x02;
    public int command = 0;
}
