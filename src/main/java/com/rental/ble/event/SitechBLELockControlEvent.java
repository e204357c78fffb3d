/*
 * Lock or unlock request by Bluetooth name and key plus a password used only to unlock; type is
 * echoed back in result events.
 */
package com.rental.ble.event;

import java.io.Serializable;

public class SitechBLELockControlEvent implements Serializable {

    public static final int OPERATION_LOCK = 1;

    public static final int OPERATION_UNLOCK = 2;

    public int type;

    public String bluetoothName;

    public String bluetoothKey;

    public String password;

    public int operation;

}
