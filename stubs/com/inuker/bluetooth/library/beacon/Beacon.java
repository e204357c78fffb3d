/* Stand-in for BluetoothKit (com.inuker.bluetooth.library, not the real library): a scan record as received. */
package com.inuker.bluetooth.library.beacon;

public class Beacon {
    public byte[] mBytes;

    /**
     * Unlike the real Beacon, this stub parses no items from the bytes.
     */
    public Beacon(byte[] scanRecord) {
        mBytes = scanRecord == null ? new byte[0] : scanRecord.clone();
    }
}
