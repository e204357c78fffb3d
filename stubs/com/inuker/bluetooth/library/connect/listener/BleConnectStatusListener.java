/* Stand-in for BluetoothKit (com.inuker.bluetooth.library, not the real library): told when a device's link comes up or goes down. */
package com.inuker.bluetooth.library.connect.listener;

public abstract class BleConnectStatusListener {
    public abstract void onConnectStatusChanged(String mac, int status);
}
