/* Stand-in for BluetoothKit (com.inuker.bluetooth.library, not the real library): a car lock or beacon that a
 * BluetoothClient stand-in can find, connect to, write to and read from. A test (or the start command)
 * puts one in range with BluetoothClient.addDevice and plays the device's side in onWrite/onRead. */
package com.inuker.bluetooth.library;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class SimulatedDevice {
    public final String mac;
    public final String name;
    public int rssi = -60;
    public byte[] scanRecord = new byte[0];
    public final List<UUID> services = new ArrayList<>();

    protected SimulatedDevice(String mac, String name) {
        this.mac = mac;
        this.name = name;
    }

    /** A write to one characteristic; returns the response code (0 success). */
    public abstract int onWrite(UUID service, UUID character, byte[] value);

    /** A read of one characteristic: the device's latest answer, or null when it has none (code -1). */
    public abstract byte[] onRead(UUID service, UUID character);
}
