/* Stand-in for BluetoothKit (com.inuker.bluetooth.library, not the real library): the answer to one request; code 0 is success. */
package com.inuker.bluetooth.library.connect.response;

public interface BleReadRssiResponse {
    void onResponse(int code, Integer rssi);
}
