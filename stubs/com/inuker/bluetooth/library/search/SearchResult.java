/* Stand-in for BluetoothKit (com.inuker.bluetooth.library, not the real library): one advertisement seen by a scan. */
package com.inuker.bluetooth.library.search;

public class SearchResult {
    public final String address;
    public final String name;
    public int rssi;
    public byte[] scanRecord;

    public SearchResult(String address, String name, int rssi, byte[] scanRecord) {
        this.address = address;
        this.name = name;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }
}
