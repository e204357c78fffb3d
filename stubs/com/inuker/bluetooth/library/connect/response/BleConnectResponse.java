/* Stand-in for BluetoothKit (com.inuker.bluetooth.library, not the real library): the answer to one request; code 0 is success. */
package com.inuker.bluetooth.library.connect.response;

public interface BleConnectResponse {
    void onResponse(int code, com.inuker.bluetooth.library.model.BleGattProfile data);
}
