/*
 * Lock or unlock request by Bluetooth name and key; operation holds OPERATION_LOCK or
 * OPERATION_UNLOCK.
 */
package com.rental.ble.event;

import java.io.Serializable;

public class BLElockControlEvent implements Serializable {

    public static final int OPERATION_LOCK = 1;

    public static final int OPERATION_UNLOCK = 2;

    public int type;

    public String bluetoothName;

    public String bluetoothKey;

    public int operation;

}
