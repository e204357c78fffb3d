/* Stand-in for BluetoothKit (com.inuker.bluetooth.library, not the real library): the services found on a connected device. */
package com.inuker.bluetooth.library.model;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleGattProfile {
    private final List<BleGattService> services = new ArrayList<>();

    public BleGattProfile(List<UUID> uuids) {
        for (UUID u : uuids) services.add(new BleGattService(u));
    }

    public List<BleGattService> getServices() {
        return services;
    }

    public BleGattService getService(UUID uuid) {
        for (BleGattService s : services) if (s.getUUID().equals(uuid)) return s;
        return null;
    }
}
