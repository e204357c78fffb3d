/*
 * Runs three RxJava interval loops for the current order. The order loop calls the presenter's
 * real-time info request every 60 s. The location loop calls the vehicle-location request every 5
 * s with the vin stored in shared preferences. Both run only while the user is logged in and the
 * app is in the foreground. The Bluetooth loop starts a BLE scan every 5 s in the foreground; if
 * Bluetooth is off, it zeroes the stored RSSI and posts a zero distance event. DistanceView
 * receives scan results, and a matching beacon records its RSSI, posts it and stops the Bluetooth
 * loop.
 */
package com.rental.currentorder.presenter;

import android.content.Context;

import com.inuker.bluetooth.library.beacon.Beacon;
import com.inuker.bluetooth.library.search.SearchResult;
import com.soltevio.framework.utils.L;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.theme.ble.IDeviceListView;
import com.rental.theme.ble.ScanPresenter;
import com.rental.theme.component.LifecycleData;
import com.rental.theme.event.BleDistanceEvent;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.LoginedUtil;
import com.rental.userinfo.util.CommonUtils;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class LoopManager {

    private static final int LOOP_TIME = 60;
    private static final int BLE_LOOP_TIME = 5;

    private static final int VEHICLE_LOCATION_LOOP_TIME = 5;

    /**
     * Each stays null until its loop starts; the stop methods check for null before unsubscribing.
     */
    private Subscription orderSubscribe, bleSubscribe, orderSubscribeForVehicleLocation;

    private DistanceView view = new DistanceView();
    private ScanPresenter blePresenter;
    private Context mContext;

    /**
     * Last major and minor values parsed from a matching beacon.
     */
    private long major, minor;
    /**
     * Set true when a matching beacon is handled and reset before each new scan; stopSearch reads
     * it to decide whether to clear the stored RSSI.
     */
    private boolean findOutDevice;
    public LoopManager(Context context) {
        mContext = context;
        blePresenter = new ScanPresenter(mContext,view);
    }

    public void startBluetoothLoop() {
        // Initial delay 0 runs the first tick at once; onError is empty, so an error ends the
        // interval with no notice.
        bleSubscribe = Observable.interval(0, BLE_LOOP_TIME, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                if (LifecycleData.isApplicationInForeground()) {
                    if(blePresenter.getClient().isBluetoothOpened()){
                        blePresenter.startBle();
                        // Reset before each scan, so stopSearch judges only the scan just started.
                        findOutDevice = false;
                    }else{
                        AppContext.bleRSSI = 0;
                        BleDistanceEvent distanceEvent = new BleDistanceEvent();
                        AppContext.bleRSSI = 0;
                        distanceEvent.distance = 0;
                        EventBus.getDefault().post(distanceEvent);
                    }

                }
            }
        });
    }

    public void startOrderLoop(ICurrentRentalOrderPresenter presenter) {
        orderSubscribe = Observable.interval(0, LOOP_TIME, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                if(LoginedUtil.getLoginStatus(mContext) && LifecycleData.isApplicationInForeground()){
                    presenter.requestOrderRealTimeInfo();
                }

            }
        });

        // Runs on its own 5 s period, independent of the 60 s order loop.
        orderSubscribeForVehicleLocation = Observable.interval(0, VEHICLE_LOCATION_LOOP_TIME, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                if (LoginedUtil.getLoginStatus(mContext) && LifecycleData.isApplicationInForeground()) {
                    // When no vin is stored the default comes back, and the isEmpty check skips
                    // the request for that tick.
                    String vin = (String) SharePreferencesUtil.get(mContext, "vin", "");
                    if (!CommonUtils.isEmpty(vin)){
                        presenter.requestOrderInUsedVehicleLocation(vin);
                    }

                }
            }
        });
    }

    /**
     * Stops only the two order-side loops; the Bluetooth loop has its own stop method.
     */
    public void stopOrderLoop() {
        if (orderSubscribe != null) {
            orderSubscribe.unsubscribe();
        }
        if (orderSubscribeForVehicleLocation != null){
            orderSubscribeForVehicleLocation.unsubscribe();
        }

    }

    /**
     * Stops the scan before unsubscribing; showList also calls this after a match, so one matching
     * beacon ends the loop.
     */
    public void stopBluetoothLoop() {
        if (blePresenter != null) {
            blePresenter.stopBle();
        }
        if (bleSubscribe != null) {
            bleSubscribe.unsubscribe();
        }
    }

    private class DistanceView implements IDeviceListView {
        @Override
        public void showList(SearchResult device) {
            L.getInstance(AppContext.isDebug).d("BLE found out device");
            // The scan record is read as hex. At least 58 characters are needed to slice out the
            // UUID and the major and minor after it.
            Beacon beacon = new Beacon(device.scanRecord);
            String ble = blePresenter.bytesToHex(beacon.mBytes);
            if(ble.length()<58){
                return;
            }
            // Hex characters 18 to 49 are split into groups of 8, 4, 4, 4 and 12 to form the
            // dashed UUID, for example characters 18 to 25 become the first group.
            String uuid = ble.substring(18,26) + "-" + ble.substring(26,30) + "-" + ble.substring(30,34) + "-" + ble.substring(34,38) + "-" + ble.substring(38,50);
            // Only beacons whose UUID equals this constant are processed further; all others are
            // ignored.
            if("FDA50693-A4E2-4FB1-AFCF-C6EB07654320".equals(uuid)) {
                String majorString = ble.substring(50,54);
                String minorString = ble.substring(54,58);
                // Both values are parsed as base 16, so four hex characters give 0 to 65535, for
                // example "0001" gives 1.
                major = Long.parseLong(majorString,16);
                minor = Long.parseLong(minorString,16);
                // A zero major or minor is treated as no match and leaves the RSSI, the flag and
                // the loop untouched.
                if(major == 0 || minor == 0){
                    return;
                }
                L.getInstance(AppContext.isDebug).d("BLE in back car area" + device.rssi);

                AppContext.bleRSSI = device.rssi;

                BleDistanceEvent distanceEvent = new BleDistanceEvent();
                distanceEvent.distance = device.rssi;
                EventBus.getDefault().post(distanceEvent);
                findOutDevice = true;

                stopBluetoothLoop();
            }
        }

        @Override
        public void clear() {

        }

        @Override
        public void stopSearch() {
            // Without a match in this scan, the stored RSSI is cleared when the scan stops.
            if(!findOutDevice){
                AppContext.bleRSSI = 0;
            }
        }
    }
}
