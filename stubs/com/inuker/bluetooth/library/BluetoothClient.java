/* Stand-in for BluetoothKit (com.inuker.bluetooth.library, not the real library): a Bluetooth adapter
 * that sees only the SimulatedDevices put in range. Every callback comes on the main looper, as
 * the real one does; a scan ends after the request's duration (Robolectric's clock). */
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;
import com.inuker.bluetooth.library.connect.response.BleReadRssiResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.receiver.listener.BluetoothBondListener;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BluetoothClient {

    private static final List<SimulatedDevice> DEVICES = new ArrayList<>();
    private static final Set<String> CONNECTED = new HashSet<>();
    private static boolean bluetoothOpened = true;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BluetoothBondListener> bondListeners = new ArrayList<>();
    private final Map<String, List<BleConnectStatusListener>> statusListeners = new HashMap<>();
    private SearchResponse searching;
    private Runnable searchEnd;

    /**
     * The context is ignored; the adapter is the static device list shared by every instance, not
     * the phone's radio.
     */
    public BluetoothClient(Context context) {
    }

    /** Puts a device in range. */
    public static synchronized void addDevice(SimulatedDevice device) {
        DEVICES.add(device);
    }

    /** Takes every device out of range and drops every link. */
    public static synchronized void removeAllDevices() {
        DEVICES.clear();
        CONNECTED.clear();
        bluetoothOpened = true;
    }

    /** Switches the adapter on or off. */
    public static synchronized void setBluetoothOpened(boolean opened) {
        bluetoothOpened = opened;
        if (!opened) CONNECTED.clear();
    }

    private static synchronized SimulatedDevice find(String mac) {
        for (SimulatedDevice d : DEVICES) if (d.mac.equals(mac)) return d;
        return null;
    }

    public boolean isBluetoothOpened() {
        return bluetoothOpened;
    }

    public boolean openBluetooth() {
        setBluetoothOpened(true);
        // Always returns true and switches on at once, while the library only asks the system
        // adapter to enable.
        return true;
    }

    /**
     * The request's steps are not run one by one: every device in range is reported right after
     * the start, whether classic or BLE, and only the summed duration sets when the scan stops.
     */
    public void search(SearchRequest request, final SearchResponse response) {
        stopSearch();
        searching = response;
        handler.post(response::onSearchStarted);
        if (!bluetoothOpened) {
            searchEnd = () -> finishSearch(response, false);
            handler.post(searchEnd);
            return;
        }
        List<SimulatedDevice> inRange;
        synchronized (BluetoothClient.class) {
            inRange = new ArrayList<>(DEVICES);
        }
        for (final SimulatedDevice d : inRange) {
            handler.post(() -> {
                if (searching == response) {
                    response.onDeviceFounded(new SearchResult(d.mac, d.name, d.rssi, d.scanRecord));
                }
            });
        }
        searchEnd = () -> finishSearch(response, false);
        handler.postDelayed(searchEnd, request.getDuration());
    }

    private void finishSearch(SearchResponse response, boolean canceled) {
        if (searching != response) return;
        searching = null;
        searchEnd = null;
        if (canceled) response.onSearchCanceled();
        else response.onSearchStopped();
    }

    public void stopSearch() {
        final SearchResponse response = searching;
        if (response == null) return;
        if (searchEnd != null) handler.removeCallbacks(searchEnd);
        searchEnd = null;
        handler.post(() -> finishSearch(response, true));
    }

    public void connect(String mac, BleConnectResponse response) {
        connect(mac, null, response);
    }

    /**
     * The options are ignored: the connect succeeds or fails on the next main-looper turn, with no
     * retries or timeouts.
     */
    public void connect(final String mac, BleConnectOptions options, final BleConnectResponse response) {
        final SimulatedDevice d = bluetoothOpened ? find(mac) : null;
        handler.post(() -> {
            if (d == null) {
                response.onResponse(Constants.REQUEST_FAILED, null);
                return;
            }
            synchronized (BluetoothClient.class) {
                CONNECTED.add(mac);
            }
            notifyStatus(mac, Constants.STATUS_CONNECTED);
            response.onResponse(Constants.REQUEST_SUCCESS, new BleGattProfile(d.services));
        });
    }

    public void disconnect(final String mac) {
        boolean was;
        synchronized (BluetoothClient.class) {
            was = CONNECTED.remove(mac);
        }
        if (was) handler.post(() -> notifyStatus(mac, Constants.STATUS_DISCONNECTED));
    }

    /** BluetoothProfile.STATE_CONNECTED or STATE_DISCONNECTED. */
    public int getConnectStatus(String mac) {
        synchronized (BluetoothClient.class) {
            return mac != null && CONNECTED.contains(mac) ? BluetoothProfile.STATE_CONNECTED : BluetoothProfile.STATE_DISCONNECTED;
        }
    }

    private static synchronized SimulatedDevice linked(String mac) {
        return bluetoothOpened && mac != null && CONNECTED.contains(mac) ? find(mac) : null;
    }

    public void write(String mac, final UUID service, final UUID character, final byte[] value, final BleWriteResponse response) {
        final SimulatedDevice d = linked(mac);
        handler.post(() -> response.onResponse(d == null ? Constants.REQUEST_FAILED : d.onWrite(service, character, value)));
    }

    public void read(String mac, final UUID service, final UUID character, final BleReadResponse response) {
        final SimulatedDevice d = linked(mac);
        handler.post(() -> {
            byte[] data = d == null ? null : d.onRead(service, character);
            response.onResponse(data == null ? Constants.REQUEST_FAILED : Constants.REQUEST_SUCCESS, data);
        });
    }

    public void readRssi(String mac, final BleReadRssiResponse response) {
        final SimulatedDevice d = linked(mac);
        handler.post(() -> response.onResponse(d == null ? Constants.REQUEST_FAILED : Constants.REQUEST_SUCCESS, d == null ? null : d.rssi));
    }

    /**
     * Bond listeners are kept but never called in this stub.
     */
    public void registerBluetoothBondListener(BluetoothBondListener listener) {
        if (!bondListeners.contains(listener)) bondListeners.add(listener);
    }

    public void unregisterBluetoothBondListener(BluetoothBondListener listener) {
        bondListeners.remove(listener);
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> l = statusListeners.get(mac);
        if (l == null) statusListeners.put(mac, l = new ArrayList<>());
        if (!l.contains(listener)) l.add(listener);
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> l = statusListeners.get(mac);
        if (l != null) l.remove(listener);
    }

    private void notifyStatus(String mac, int status) {
        List<BleConnectStatusListener> l = statusListeners.get(mac);
        if (l == null) return;
        for (BleConnectStatusListener s : new ArrayList<>(l)) s.onConnectStatusChanged(mac, status);
    }
}
