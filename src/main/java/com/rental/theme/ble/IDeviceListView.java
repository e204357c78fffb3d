/*
 * Callbacks a Bluetooth device list must implement to follow a scan.
 */
package com.rental.theme.ble;

import com.inuker.bluetooth.library.search.SearchResult;

public interface IDeviceListView {
    void clear();

    void showList(SearchResult device);

    void stopSearch();

}
