/*
 * Runs a screen for appealing a car-return problem. It reads branch, vehicle and order extras from
 * the launching intent and passes them to a presenter, and it shows a map whose vehicle position
 * is polled only while the screen is resumed. Scanning the car opens a camera route. The photo
 * path and coordinates it returns go to the presenter, which requests upload signing parameters
 * through a listener that later calls createOssUtil to build the uploader and send the photo.
 * Dialogs cover GPS being off, calling customer service and notices, and EventBus carries
 * customer-service events and a sticky back-navigation record posted on finish.
 */
package com.rental.periodicrental.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.L;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.map.CommonGrabBean;
import com.soltevio.netmodule.bean.order.VehicleLocationData;
import com.rental.currentorder.enu.CustomServiceFromActivityType;
import com.rental.currentorder.event.CustomServiceEvent;
import com.rental.periodicrental.R;
import com.rental.periodicrental.binding.SwitchWayReturnCarAppealViewBinding;
import com.rental.periodicrental.holder.ReturnCarAppealViewHolder;
import com.rental.periodicrental.listener.SwitchWayReturnCarOssParamListener;
import com.rental.periodicrental.presenter.SwitchWayReturnCarAppealPresenter;
import com.rental.theme.ILayerView;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.annonation.OperationManager;
import com.rental.theme.annonation.OperationStamp;
import com.rental.theme.component.ConfirmDialog;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.NoticeDialog;
import com.rental.theme.component.aliyunoss.OssParamViewData;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.GpsUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observer;

/**
 * The activity is itself the JConfirmEvent for the phone and hint dialogs, so executeConfirm and
 * executeCancel are shared, and they act only on tellPhoneDialog after checking that it is
 * visible.
 */
public class SwitchWayAppealReturnCarActivity extends JStructsBase implements JConfirmEvent, SwitchWayReturnCarAppealViewBinding.ClickAction, ILayerView {

    private SwitchWayReturnCarAppealViewBinding viewBinding;
    /**
     * Created with the object so its map view already exists when onCreate forwards the saved
     * state, whatever the timing of init.
     */
    private ReturnCarAppealViewHolder viewHolder = new ReturnCarAppealViewHolder();
    private SwitchWayReturnCarAppealPresenter presenter;
    /**
     * Set in onActivityResult from a successful scan and read by createOssUtil once signing
     * parameters arrive; it stays null until a scan returns RESULT_OK.
     */
    private String imageFilePath;
    private ConfirmDialog checkGPS;//没有GPS或关闭GPS的时候要弹窗
    private ConfirmDialog tellPhoneDialog;
    private NoticeDialog hintDialog = null;
    /**
     * Holds -1 when the launching intent carries no "useType" extra.
     */
    private int useType;
    private String branchId, vehicleModeId;
    /**
     * 生命周期 onCreate()
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view must get onCreate with the saved state before it can render or restore
        // itself.
        viewHolder.getMapView().onCreate(savedInstanceState);
    }

    /**
     * 初始化界面
     */
    @Override
    protected void init() {
        // The guard avoids a second registration if init runs again; it pairs with the unregister
        // in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        title.setText("还车问题申诉");
        title.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records the back-button tap with its page and event codes; finish then also
                // posts the sticky back record, so one tap yields both.
                uploadNativeBehavior("1015003000", "1015003002", 8,
                        "", "");
                SwitchWayAppealReturnCarActivity.this.finish();
            }
        });

        // 初始化界面
        useType = getIntent().getExtras().getInt("useType", -1);
        // The presenter is built before the binding because setPresenter needs it.
        presenter = new SwitchWayReturnCarAppealPresenter(this, useType);
        viewBinding = new SwitchWayReturnCarAppealViewBinding().build(this)
                .holder(viewHolder)
                .setClickAction(this)
                .setPresenter(presenter)
                .init();
        // Must run before scanfCarNum can be triggered, since that path shows checkGPS.
        initDialog();

        String branchNo = getIntent().getExtras().getString("branchNo");
        branchId = getIntent().getExtras().getString("branchId");
        vehicleModeId = getIntent().getExtras().getString("vehicleModeId");
        String blueToothMajor = getIntent().getExtras().getString("blueToothMajor");
        int returnMode = getIntent().getExtras().getInt("returnMode");

        String orderId = getIntent().getExtras().getString("orderId");
        boolean isFromReturnBookCar = getIntent().getExtras().getBoolean("isFromReturnBookCar");
        // Missing extras arrive as defaults: null strings, 0 for returnMode and false for
        // isFromReturnBookCar.
        presenter.initParm(branchNo, branchId, blueToothMajor, returnMode, vehicleModeId, orderId, isFromReturnBookCar);
    }

    /**
     * Builds the page-view record from four keyed values. With no cached position, lon and lat
     * stay "", so the record still has all four keys with empty coordinates.
     */
    private void showReturnCarAppealPage(String vehicleModelId, String rentalShopId) {
        String lon = "";
        String lat = "";
        if (AppContext.position != null) {
            lon = String.valueOf(AppContext.position.getLon());
            lat = String.valueOf(AppContext.position.getLat());
        }
        String page_Extension = getArg(new String[]{"vehicleModeId", "rentalShopId", "lon", "lat"},
                new String[]{vehicleModelId, rentalShopId, lon, lat});
        uploadNativeBehavior("1015003000", "1015003001", 4, "", page_Extension);
    }
    /**
     * 初始化dialog
     */
    private void initDialog() {
        checkGPS = new ConfirmDialog();
        // Confirm first tries the location settings screen. If no activity handles it, it retries
        // with general settings and only logs if that fails too. The dialog is dismissed in every
        // case.
        checkGPS.setEvent(new JConfirmEvent() {
            @Override
            public void executeConfirm() {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // NEW_TASK lets the settings screen start in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    intent.setAction(Settings.ACTION_SETTINGS);
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        L.getInstance(AppContext.isDebug).d("could not set gps");
                    }
                }
                checkGPS.dismiss();
            }

            @Override
            public void executeCancel() {
                checkGPS.dismiss();
            }

            @Override
            public void executeMiddle() {

            }
        });
        checkGPS.setTitle("示例出行需要您的位置信息以为您提供更好的出行服务");
        checkGPS.setConfirm("去设置");
        checkGPS.setCancel("取消");
    }

    /**
     * 生命周期 onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Each resume re-records the page view and restarts polling; onPause stops it, so the
        // vehicle position is polled only while the screen is in front.
        showReturnCarAppealPage(vehicleModeId, branchId);
        presenter.startVehicleLocationLoop();
    }

    /**
     * 生命周期 onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();
        //停止轮询车辆位置
        presenter.stopVehicleLocationLoop();
    }

    /**
     * 生命周期 onDestroy()
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void callPhoneAction() {
        // The dialog is built and cached on the first tap, so its title keeps the number resolved
        // then, while executeConfirm resolves the number again when it dials.
        if (tellPhoneDialog == null) {
            String toTellNum;
            String tellNum = SharePreferencesUtil.get(this, "serviceTell", "").toString();
            String spareTellNum = SharePreferencesUtil.get(this, "serviceTell", "").toString();
            // Picks tellNum if it is non-empty, otherwise spareTellNum if that is non-empty,
            // otherwise the fixed fallback string. Example: tellNum "" and spareTellNum "" gives
            // the fallback.
            if (!"".equals(tellNum) || !"".equals(spareTellNum)) {
                if ("".equals(tellNum)) {
                    if ("".equals(tellNum) && !"".equals(spareTellNum)) {
                        toTellNum = spareTellNum;
                    } else {
                        toTellNum = "000-00000000";
                    }
                } else {
                    toTellNum = tellNum;
                }
            } else {
                toTellNum = "000-00000000";
            }
            tellPhoneDialog = new ConfirmDialog();
            tellPhoneDialog.setEvent(this);
            tellPhoneDialog.setTitle(toTellNum);
            tellPhoneDialog.setConfirm("呼叫");
            tellPhoneDialog.setCancel("取消");
        }
        tellPhoneDialog.show(getSupportFragmentManager(), "layer");
    }

    @Override
    public void executeCancel() {
        // When the hint dialog triggers this callback and the phone dialog is not showing, nothing
        // happens here.
        if (tellPhoneDialog != null && tellPhoneDialog.isVisible()) {
            tellPhoneDialog.dismiss();
        }
    }

    @Override
    public void executeConfirm() {
        if (tellPhoneDialog != null && tellPhoneDialog.isVisible()) {
            final String finalToTellNum;
            String tellNum = SharePreferencesUtil.get(this, "serviceTell", "").toString();
            String spareTellNum = SharePreferencesUtil.get(this, "serviceTell", "").toString();
            if (!"".equals(tellNum) || !"".equals(spareTellNum)) {
                if ("".equals(tellNum)) {
                    if ("".equals(tellNum) && !"".equals(spareTellNum)) {
                        finalToTellNum = spareTellNum;
                    } else {
                        finalToTellNum = "000-00000000";
                    }
                } else {
                    finalToTellNum = tellNum;
                }
            } else {
                finalToTellNum = "000-00000000";
            }
            // onNext receives whether CALL_PHONE was granted; on denial nothing is dialed and the
            // dialog stays open.
            new RxPermissions(this).request(Manifest.permission.CALL_PHONE)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Boolean granted) {
                            if (granted) {
                                Intent intent = new Intent(Intent.ACTION_CALL,
                                        Uri.parse("tel:" + finalToTellNum));
                                // Checks the permission again right before ACTION_CALL; if it is
                                // not granted, the method returns without dialing or dismissing.
                                if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                startActivity(intent);
                                tellPhoneDialog.dismiss();
                            }
                        }
                    });
        }
    }

    @Override
    public void scanfCarNum() {
        //该场景需要提前获取相机的权限
        permission.request(Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // Location must be on before scanning. Otherwise the settings prompt is
                        // shown and the scan screen is not opened.
                        if (!GpsUtil.gpsIsOPen(SwitchWayAppealReturnCarActivity.this)) {
                            checkGPS.show(getSupportFragmentManager(), "layer");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("fileName", "Temp_" + 6);
                        // Request code 10002 must match the value checked in onActivityResult, or
                        // the scan result is ignored.
                        Router.build("ScanfCarNum")
                                .requestCode(10002)
                                .with(bundle).go(SwitchWayAppealReturnCarActivity.this);
                    }
                });
    }

    /**
     * Called back once signing parameters arrive. The uploader has to be created before uploadImg,
     * which sends the path stored by onActivityResult.
     */
    public void createOssUtil(OssParamViewData ossParamViewData) {
        presenter.creatOssUploadUtil(ossParamViewData);
        presenter.uploadImg(imageFilePath);
    }

    /**
     * 请求监听接口失败
     */
    public void requestFailed() {
        showNetError();
    }

    /**
     * 网络异常提示
     */
    public void showNetError() {
        // Clears the loading cover first so a failed request does not leave the screen blocked;
        // the notice is skipped while the activity is finishing.
        removeCover();
        if (!isFinishing()) {
            JMessageNotice notice = new JMessageNotice(getApplicationContext(), getResources().getString(R.string.net_error));
            notice.show();
        }
    }

    /**
     * 展示应该在还车点还车的提示弹框
     *
     * @param showMessage
     */
    public void showHintDialog(String showMessage) {
        // Any earlier hint dialog is dismissed and dropped, so each call shows one fresh dialog
        // with the new message.
        if (null != hintDialog) {
            if (hintDialog.isVisible()) {
                hintDialog.dismiss();
            }
            hintDialog = null;
        }
        hintDialog = new NoticeDialog();
        hintDialog.setEvent(this);
        hintDialog.setTitle(showMessage);
        hintDialog.setConfirm("确定");
        if (!hintDialog.isVisible()) {
            hintDialog.show(getSupportFragmentManager(), "layer");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for the scan request code is handled; a cancelled scan leaves
        // imageFilePath and the location unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10002) {
                imageFilePath = data.getExtras().getString("filePath");
                // The presenter takes latitude first and then longitude, both read from the scan
                // result extras.
                presenter.initLocation(data.getExtras().getDouble("lat"), data.getExtras().getDouble("lon"));//初始化定位tag
                //获取oss签名参数
                presenter.requestOssParam(new SwitchWayReturnCarOssParamListener(SwitchWayAppealReturnCarActivity.this));
            }
        }
    }

    /**
     * 车辆位置刷新，实时更新车辆的位置信息
     *
     * @param data
     */
    public void updateVehicleLocationChanged(VehicleLocationData data) {
        viewBinding.updateVehicleLocationChanged(data);
    }

    /**
     * 客服处理分发事件
     *
     * @param event
     */
    @Subscribe
    public void dealWithCustomServiceEvent(CustomServiceEvent event) {
        // Handles only events whose origin code matches the return-vehicle appeal type; events for
        // other screens are ignored here.
        if (CustomServiceFromActivityType.FROM_RETURN_VEHICLE_APPEAL.getCode() == event.getFromActivityType()) {
            event.handleCustomService(SwitchWayAppealReturnCarActivity.this, getSupportFragmentManager());
        }
    }

    public void showMessage(String message) {
        JMessageNotice notice = new JMessageNotice(this, message);
        notice.show();
    }

    @Override
    public void showLoading() {
        addCover();
    }

    @Override
    public void hideLoading() {
        removeCover();
    }

    @Override
    public void finish() {
        // Every way of closing, including the title back button, goes through here, so the back
        // record is posted on each finish.
        super.finish();
        clickBack();
    }

    /**
     * The page and operation codes are looked up by the method name string "clickBack" on this
     * class, so that string has to match the method name.
     */
    @OperationStamp(operationCode = 2, pageCode = 1940)
    private void clickBack() {
        // Posted as sticky, so a subscriber that registers after this screen closes still receives
        // the latest record.
        EventBus.getDefault().postSticky(new CommonGrabBean()
                .setCurrentPage(OperationManager.getPageCode("clickBack", SwitchWayAppealReturnCarActivity.class))
                .setActionId(OperationManager.getOperationCode("clickBack", SwitchWayAppealReturnCarActivity.class))
                .setFromPage(9999L)
                .setToPage(1930L)
        );
    }

    @Override
    public void emptyData() {

    }

    @Override
    public void executeMiddle() {

    }
}
