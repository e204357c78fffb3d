/* Stand-in for BluetoothKit (com.inuker.bluetooth.library, not the real library): the codes the app reads. */
package com.inuker.bluetooth.library;

public class Constants {
    public static final int REQUEST_SUCCESS = 0;
    public static final int REQUEST_FAILED = -1;
    public static final int STATUS_UNKNOWN = -1;
    public static final int STATUS_DEVICE_CONNECTED = 0x10;
    public static final int STATUS_DEVICE_DISCONNECTED = 0x20;
    public static final int STATUS_CONNECTED = STATUS_DEVICE_CONNECTED;
    public static final int STATUS_DISCONNECTED = STATUS_DEVICE_DISCONNECTED;
}
