/*
 * Drives returning the car as a chain of asynchronous callbacks: execute validates the order id
 * and requests a report switch, then location permission is checked, available rental shops are
 * fetched, a target branch is picked, the vehicle's lease relationship is queried, and a
 * switch-way return screen opens with branch, vehicle and order data. Each step continues from its
 * network callback. A separate Bluetooth scan, started from the dialog confirm, stops at the first
 * beacon with a fixed UUID, sharing findOutDevice with a 3-second timer. EventBus posts can
 * re-enter at the permission step or unregister the instance.
 */
package com.rental.currentorder.presenter.command;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.chenenyu.router.Router;
import com.inuker.bluetooth.library.beacon.Beacon;
import com.inuker.bluetooth.library.search.SearchResult;
import com.soltevio.framework.utils.L;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.order.MandatoryReportSwitchData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.R;
import com.rental.currentorder.enu.DialogType;
import com.rental.currentorder.event.BLECancelEvent;
import com.rental.currentorder.event.UnBindEvent;
import com.rental.currentorder.model.CarCommandModel;
import com.rental.currentorder.model.ReturnCarModel;
import com.rental.currentorder.presenter.V4OrderCardPresenter;
import com.rental.currentorder.view.IDialogConfirm;
import com.rental.currentorder.view.IRentalOrderView;
import com.rental.currentorder.view.impl.V4RentalOrderView;
import com.rental.currentorder.view.viewmodel.IDialogCancle;
import com.rental.persistencelib.bean.RentalShopData;
import com.rental.theme.ble.IDeviceListView;
import com.rental.theme.ble.ScanPresenter;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.event.AskRebackEvent;
import com.rental.theme.event.HandleReturnVehicleEvent;
import com.rental.theme.event.RemoveOrderCardEventCommand;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.Distance;
import com.rental.theme.utils.GpsUtil;
import com.rental.theme.utils.PermissionUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 第四套还车
 */
public class V4ReturnCarCommand implements ControlCarCommand, IDialogConfirm, IDeviceListView, IDialogCancle {

    private ReturnCarModel returnCarModel;

    private Context mContext;
    private IDialogConfirm sureToReturn;  //确认还车
    private String vin;
    private int useType;
    private RxPermissions permission;
    private ScanPresenter presenter;
    /**
     * Set once a matching beacon has been handled in showList, so later scan results are ignored;
     * confirm clears it before a new scan, and the 3-second timer in backCar reads it.
     */
    private boolean findOutDevice;
    /**
     * Beacon values parsed in showList; onNearBranchBack, showList and cancleDialog each put them
     * back to 0.
     */
    private long major;
    private long minor;
    /**
     * Copied from the last AskRebackEvent accepted by onNearBranchBack.
     */
    private int returnMode;

    private IRentalOrderView orderCardView;
    private V4OrderCardPresenter orderCardPresenter;
    private CarCommandModel carCommandModel;

    /**
     * The context is cast to FragmentActivity for RxPermissions, so any other Context type throws
     * ClassCastException here; checkReturnVehiclePermission repeats the same cast.
     */
    public V4ReturnCarCommand(int useType, Context context, final V4RentalOrderView orderCardView, V4OrderCardPresenter orderCardPresenter, String vin) {
        this.vin = vin;
        this.useType = useType;
        this.mContext = context;
        this.orderCardView = orderCardView;
        this.orderCardPresenter = orderCardPresenter;
        returnCarModel = new ReturnCarModel(context);
        carCommandModel = new CarCommandModel(context);
        mContext = context;
        sureToReturn = this;

        returnCarModel = new ReturnCarModel(context);
        presenter = new ScanPresenter(context, this);
        permission = new RxPermissions((FragmentActivity) context);
        carCommandModel = new CarCommandModel(context);
        // Registers the new instance with EventBus so its @Subscribe methods receive posts until
        // unBindEvent runs.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Final step of the chain, called from checkVehicleRelationship's success callback. Nothing
     * happens unless AppContext.SWITCH_BIZ_TYPE is 1 and the event's flag is still 0; setting the
     * flag to 1 marks the event as consumed, so the same event object cannot open the return
     * screen twice.
     */
    public void onNearBranchBack(AskRebackEvent event) {
        if(AppContext.SWITCH_BIZ_TYPE != 1){
            return;
        }
        if (event.flag != 0) {
            return;
        }
        event.flag = 1;  // DO NOT UPDATE
        returnMode = event.returnMode;
        // Beacon values from an earlier scan are dropped before a new return screen starts.
        major = 0;
        minor = 0;
        // The Bundle merges the chosen branch and lease data from the event with vehicle and
        // Bluetooth data from the presenter's V4 view data; when no branch was found, the branch
        // fields keep whatever the event was created with and the screen is still opened.
        Bundle bundle = new Bundle();
        bundle.putInt("returnMode", event.returnMode); // 还车业务类型
        bundle.putInt("relationShip", event.relationship); // 租约
        bundle.putBoolean("hasLocal", event.hasLocal); // 定位开关
        bundle.putString("branchNo", event.branchNo);
        bundle.putString("branchId", event.branchId);
        bundle.putString("branchName", event.branchName);
        bundle.putString("blueToothName", orderCardPresenter.getV4ViewData().getBlueToothName());
        bundle.putString("blueToothKey", orderCardPresenter.getV4ViewData().getBlueToothKey());
        bundle.putString("blueToothType", orderCardPresenter.getV4ViewData().getBlueToothType());
        bundle.putString("orderId", orderCardView.getOrderId());
        bundle.putString("vehicleLon", orderCardPresenter.getV4ViewData().getVehicleLon());
        bundle.putString("vehicleLat", orderCardPresenter.getV4ViewData().getVehicleLat());
        bundle.putString("vehicleModeId", orderCardPresenter.getV4ViewData().getVehicleModeId());
        bundle.putString("railList", event.railList);
        bundle.putInt("endShopReturnFlag", orderCardPresenter.getV4ViewData().getEndShopReturnFlag());

        // switchWay is always 1 from this command.
        bundle.putInt("switchWay", 1);
        bundle.putInt("useType", useType);
        // businessType was set from useType in handleReturnVehicle, so the route depends on the
        // use type this command was built with.
        if (5 == event.businessType) {  //还长租
            Router.build("switchWayReturnLongCar")
                    .with(bundle)
                    .go(mContext);
        } else {
            Router.build("switchWayReturnCar")
                    .with(bundle)
                    .go(mContext);
        }
    }

    /**
     * Returns right away; the rest of the flow continues from network callbacks, so no screen is
     * open yet when this returns.
     */
    @Override
    public void execute() {
        requestMandatoryReportSwitch(orderCardView.getOrderId());
    }

    /**
     * 还车前请求开关
     *
     * @param orderId
     */
    private void requestMandatoryReportSwitch(String orderId) {

        // Without an order id the flow stops: the user is told the order is missing and removal of
        // the order card is requested.
        if (TextUtils.isEmpty(orderId)) {
            new JMessageNotice(mContext, mContext.getString(R.string.order_missed)).show();
            EventBus.getDefault().post(new RemoveOrderCardEventCommand());
            return;
        }

        orderCardView.showLoading();

        // City id prefers the order's city, falls back to the local city, and then to "1" when
        // neither is stored.
        String tempCityId = SharePreferencesUtil.get(mContext, "order_city_id", "").toString();
        String cityId;
        if (TextUtils.isEmpty(tempCityId)) {
            cityId = SharePreferencesUtil.get(mContext, "local_city_id", "1").toString();
        } else {
            cityId = tempCityId;
        }

        // The third argument is 2 here, while the unlock command sends 1 for the same request.
        // Success and failure both continue to handleCarConditionUpload, so a failed switch
        // request does not stop the return.
        carCommandModel.requestVehicleMandatoryReport(new OnGetDataListener<MandatoryReportSwitchData>() {
            @Override
            public void success(MandatoryReportSwitchData response) {
                orderCardView.hideLoading();
                handleCarConditionUpload(response);
            }

            @Override
            public void fail(MandatoryReportSwitchData response, String msg) {
                orderCardView.hideLoading();
                handleCarConditionUpload(response);
            }

            @Override
            public void complete() {

            }
        }, cityId, 2, orderId);
    }

    /**
     * 车况上报
     *
     * @param responseData
     */
    private void handleCarConditionUpload(MandatoryReportSwitchData responseData) {
        // After this block the instance is registered with EventBus, so a later
        // HandleReturnVehicleEvent reaches checkReturnVehiclePermission.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().register(this);
        }
        // Called directly with null; the method does not read its event argument.
        checkReturnVehiclePermission(null);
    }

    /**
     * Reached either from handleCarConditionUpload or by a posted HandleReturnVehicleEvent. The
     * shop list is requested only when every requested location permission is granted; otherwise
     * the chain ends here.
     */
    @Subscribe
    public void checkReturnVehiclePermission(HandleReturnVehicleEvent event) {
        PermissionUtil.checkLocationPermission((FragmentActivity) mContext, orderCardView.getFragManager(), new PermissionUtil.OnGrantPermissionCallBack() {

            @Override
            public void granted(boolean allGranted) {
                if (allGranted) {
                    getRentalShopDataList();
                }
            }
        });
    }

    private void getRentalShopDataList() {
        // A failed request still goes on to handleReturnVehicle, whose null and empty checks leave
        // no branch selected.
        orderCardPresenter.getAvailableRentalShopList(new OnGetDataListener<List<RentalShopData>>() {
            @Override
            public void success(List<RentalShopData> response) {
                orderCardView.hideLoading();
                handleReturnVehicle(response);
            }

            @Override
            public void fail(List<RentalShopData> response, String msg) {
                orderCardView.hideLoading();
                handleReturnVehicle(response);
            }

            @Override
            public void complete() {

            }
        });
    }

    /**
     * 授权网点和距离最近的网点和附近开门网点
     */
    private void handleReturnVehicle(List<RentalShopData> response) {
        // A shop with return flag 2 counts only when AppContext.freshType is also 2, and the
        // nearest such shop wins. A shop with flag 1 wins at once if its id equals
        // AppContext.orderBranchId, ending the loop and overriding any nearer shop found earlier.
        // Example: A(flag 2, 1.5) then B(flag 2, 0.8) picks B; add C(flag 1, order branch) after
        // them and C is picked. Other flags are ignored.
        RentalShopData nearBranch = null;
        // Starts at 0 but is only compared once nearBranch is set, so the first qualifying shop is
        // always taken.
        float nearBranchDistance = 0f;
        if (response != null && response.size() > 0) {
            for (RentalShopData branch : response) {
                if (branch.getReturnFlag() == 2) {
                    if (branch.getReturnFlag() == AppContext.freshType) {
                        float branchDistance = Float.parseFloat(Distance.calculateDistance(branch.getLatitude(), branch.getLongitude()));
                        if (nearBranch == null || branchDistance < nearBranchDistance) {
                            nearBranch = branch;
                            nearBranchDistance = branchDistance;
                        }
                    }
                } else if (branch.getReturnFlag() == 1) {
                    if (branch.getId().equals(AppContext.orderBranchId)) {
                        nearBranch = branch;
                        break;
                    }
                }
            }
        }

        // businessType is filled even when no branch was found, because onNearBranchBack reads it
        // to choose the route.
        AskRebackEvent rebackEvent = new AskRebackEvent();
        rebackEvent.businessType = useType;
        if (nearBranch != null) {
            rebackEvent.succeed = true;
            rebackEvent.returnMode = nearBranch.getReturnMode();
            rebackEvent.branchId = nearBranch.getId();
            rebackEvent.branchNo = nearBranch.getRentalShopNo();
            rebackEvent.branchName = nearBranch.getName();
            rebackEvent.hasLocal = GpsUtil.gpsIsOPen(mContext);
            rebackEvent.businessType = useType;
            rebackEvent.railList = nearBranch.getRailList();
            // The chosen branch's coordinates are also stored globally on AppContext as strings.
            AppContext.end_branch_lat = String.valueOf(nearBranch.getLatitude());
            AppContext.end_branch_lon = String.valueOf(nearBranch.getLongitude());
        } else {
            // The event still goes on to the lease check and the return screen, with succeed
            // false.
            rebackEvent.succeed = false;
        }

        checkVehicleRelationship(rebackEvent);
    }

    /**
     * 查询车辆租约关系
     *
     * @param rebackEvent 网点条件
     */
    private void checkVehicleRelationship(AskRebackEvent rebackEvent) {
        // Read from preferences; an empty string when none is stored.
        String vehicleId = String.valueOf(SharePreferencesUtil.get(mContext, "vehicleId", ""));
        orderCardView.showLoading();
        returnCarModel.request(new OnGetDataListener<Integer>() {
            @Override
            public void success(Integer result) {
                orderCardView.hideLoading();
                // flag is reset to 0 so onNearBranchBack accepts this event.
                rebackEvent.relationship = result;
                rebackEvent.flag = 0;
                onNearBranchBack(rebackEvent);
            }

            @Override
            public void fail(Integer code, String msg) {
                // On failure the chain stops with a network error notice and no return screen
                // opens.
                orderCardView.hideLoading();
                new JMessageNotice(mContext, mContext.getString(R.string.net_error)).show();
            }

            @Override
            public void complete() {
                orderCardView.hideLoading();
            }
        }, vehicleId);
    }

    /**
     * Dialog confirm handler: cancels any Bluetooth flow through BLECancelEvent, clears the found
     * flag so showList accepts a new beacon, then starts the scan.
     */
    @Override
    public void confirm(DialogType dialogType) {
        EventBus.getDefault().post(new BLECancelEvent());
        findOutDevice = false;
        backCar();
    }


    private void backCar() {
        // With Bluetooth on, scanning starts and a check runs 3000 ms later on a Handler bound to
        // the calling thread's Looper; if showList has not found a beacon by then, it logs. With
        // Bluetooth off, it logs without scanning.
        if (presenter.getClient().isBluetoothOpened()) {
            L.getInstance(AppContext.isDebug).d("BLE OPENED");
            presenter.startBle();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!findOutDevice) {
                        L.getInstance(AppContext.isDebug).d("return car");
                        findOutDevice = false;
                    }
                }
            }, 3000);
        } else {
            L.getInstance(AppContext.isDebug).d("BLE CLOSED");
            L.getInstance(AppContext.isDebug).d("return car");
        }
    }

    @Override
    public void showList(SearchResult searchResult) {
        Beacon beacon = new Beacon(searchResult.scanRecord);

        byte[] origin = beacon.mBytes;
        String result = presenter.bytesToHex(origin);
        // A hex string of at least 58 characters is needed for the UUID slice and the major/minor
        // reads, which go up to 58.
        if (result.length() < 58) {
            //无效蓝牙
            return;
        }
        // Hex characters 18 to 50 are grouped 8-4-4-4-12 with dashes into UUID form and compared,
        // case-sensitively, with a fixed UUID string.
        String uuId =
                result.substring(18, 26) + "-" + result.substring(26, 30) + "-" + result.substring(30, 34) + "-" + result.substring(34,
                        38) + "-" + result.substring(38, 50);
        if ("FDA50693-A4E2-4FB1-AFCF-C6EB07654320".equals(uuId)) {
            // Only the first matching beacon after confirm is handled: findOutDevice becomes true
            // and scanning stops.
            if (!findOutDevice) {
                String majorStr = result.substring(50, 54);
                String minorStr = result.substring(54, 58);
                // Major and minor are each four hex characters read as base 16, so each lies in 0
                // to 65535; for example "00A1" gives 161. Both must be non-zero for the Bluetooth
                // return log.
                major = Long.parseLong(majorStr, 16);
                minor = Long.parseLong(minorStr, 16);
                if (major != 0 && minor != 0) {
                    L.getInstance(AppContext.isDebug).d("return car by ble");
                }
                // Cleared right after the check, so the values do not carry over to a later scan.
                major = 0;
                minor = 0;
                presenter.stopBle();
                findOutDevice = true;
            }
        }
    }

    @Override
    public void stopSearch() {

    }

    /**
     * Closing the dialog drops beacon values and stops the scan.
     */
    @Override
    public void cancleDialog() {
        major = 0;
        minor = 0;
        presenter.stopBle();
    }

    @Override
    public void clear() {

    }
    /**
     * After an UnBindEvent the instance receives no more EventBus posts, including
     * HandleReturnVehicleEvent.
     */
    @Subscribe
    public void unBindEvent(UnBindEvent e) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
