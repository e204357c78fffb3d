/*
 * Drives Bluetooth LE scanning through a BluetoothClient and reports results to an
 * IDeviceListView. startBle clears the list, runs a 3-second search and forwards each found
 * device, then stopSearch when the search stops or is cancelled. startBluetoothLoop repeats
 * startBle every 5 seconds while the app is in the foreground. When Bluetooth is off, it instead
 * zeroes AppContext.bleRSSI and posts a zero-distance BleDistanceEvent. stopBluetoothLoop ends
 * both the current search and the repeating timer.
 */
package com.rental.theme.ble;

import android.content.Context;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleReadRssiResponse;
import com.inuker.bluetooth.library.receiver.listener.BluetoothBondListener;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.rental.theme.component.LifecycleData;
import com.rental.theme.event.BleDistanceEvent;
import com.rental.theme.setting.AppContext;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class ScanPresenter {
    private BluetoothClient mClient;
    private IDeviceListView listView;

    /**
     * Registered on each startBle and unregistered in stopBle. The same instance is used in both
     * so the unregister call matches.
     */
    private final BluetoothBondListener mBluetoothBondListener = new BluetoothBondListener() {
        @Override
        public void onBondStateChanged(String mac, int bondState) {

        }
    };


    public ScanPresenter(Context context, IDeviceListView listView) {
        this.listView = listView;
        mClient = new BluetoothClient(context);
    }

    /**
     * 打开蓝牙
     */
    public void openBLE() {
        if (!mClient.isBluetoothOpened()) {
            mClient.openBluetooth();
        }
    }

    public BluetoothClient getClient() {
        return mClient;
    }

    /**
     * 开始扫描蓝牙
     */
    public void startBle() {
        // Empties the view first, so each 5-second round starts with an empty list.
        listView.clear();
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(3000).build();

        mClient.search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {

            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                // Each result goes to the view as it arrives, and one device may be reported more
                // than once.
                listView.showList(device);
            }

            @Override
            public void onSearchStopped() {
                listView.stopSearch();
            }

            @Override
            public void onSearchCanceled() {
                listView.stopSearch();
            }
        });

        if (!mClient.isBluetoothOpened()) {
            mClient.openBluetooth();
        }

        // Runs on every startBle call, including each loop tick; stopBle removes it.
        mClient.registerBluetoothBondListener(mBluetoothBondListener);

    }

    public void readssi(String mac, final BleReadRssiResponse response) {
        mClient.readRssi(mac, response);
    }

    /**
     * 停止扫描蓝牙
     */
    public void stopBle() {
        if (mClient == null) {
            return;
        }
        mClient.stopSearch();
        mClient.unregisterBluetoothBondListener(mBluetoothBondListener);
    }

    private final char[] hexArray = "0123456789ABCDEF".toCharArray();

    /**
     * Each byte becomes two uppercase hex digits, high nibble first; for example {0x0A, -1} gives
     * "0AFF". A null array throws inside the try and yields "".
     */
    public String bytesToHex(byte[] bytes) {
        try {
            char[] hexChars = new char[bytes.length * 2];
            for (int j = 0; j < bytes.length; j++) {
                // Masking turns the signed byte into 0..255, so -1 becomes 255 and indexes the
                // table as 'F','F'.
                int v = bytes[j] & 0xFF;
                hexChars[j * 2] = hexArray[v >>> 4];
                hexChars[j * 2 + 1] = hexArray[v & 0x0F];
            }
            return new String(hexChars);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private Subscription bleSubscribe;
    private static final int BLE_LOOP_TIME = 5;//蓝牙查询间隔，单位S

    /**
     * 开始循环搜索添加的蓝牙
     */
    public void startBluetoothLoop() {
        // The first tick fires at once, then every 5 s. A second call replaces bleSubscribe, so
        // stopBluetoothLoop cancels only the latest timer. Both error and completion are ignored.
        bleSubscribe = Observable.interval(0, BLE_LOOP_TIME, TimeUnit.SECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        //只在前台才启动蓝牙扫描
                        boolean isForeground = LifecycleData.isApplicationInForeground();
                        if (isForeground) {
                            if (getClient().isBluetoothOpened()) {
                                startBle();
                            } else {
                                // With Bluetooth off, the stored RSSI and the posted distance are
                                // both reset to 0 so listeners see no signal.
                                AppContext.bleRSSI = 0;
                                BleDistanceEvent event = new BleDistanceEvent();
                                AppContext.bleRSSI = 0;
                                event.distance = 0;
                                EventBus.getDefault().post(event);
                            }
                        }
                    }
                });
    }

    public void stopBluetoothLoop() {
        stopBle();
        // Null when startBluetoothLoop was never called.
        if (bleSubscribe != null) {
            bleSubscribe.unsubscribe();
        }
    }

}
