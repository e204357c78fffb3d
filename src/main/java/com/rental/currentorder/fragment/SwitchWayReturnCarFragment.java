/*
 * Drives the return-a-car screen: it reads order, branch and return-mode extras, picks a checklist
 * and button layout, and sends return requests through SwitchWayReturnCarModel. A confirm click
 * first asks for a dispatch cost and may show a cost dialog. It then returns directly through
 * backCar, checks the vehicle relationship, or opens a QR scan whose result arrives in
 * onActivityResult. In beacon modes backCar starts a Bluetooth scan: showList sends the request
 * with the beacon's major, while a 3400 ms fallback sends it without one, and the two paths
 * coordinate through the findOutDevice and isConfirmReturnClick fields. Return outcomes are polled
 * in loopRequestReturnResult, which either finishes and opens payment or marks failed checklist
 * items. EventBus, registered in onCreateView and unregistered in onDestroy, carries loading,
 * close, custom-service and Bluetooth-distance events.
 */
package com.rental.currentorder.fragment;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chenenyu.router.Router;
import com.inuker.bluetooth.library.beacon.Beacon;
import com.inuker.bluetooth.library.search.SearchResult;
import com.soltevio.framework.utils.L;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.branch.BranchDetail;
import com.soltevio.netmodule.bean.order.SwitchWayReturnCarParam;
import com.soltevio.netmodule.bean.order.SwitchWayReturnCarResult;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.R;
import com.rental.currentorder.activity.PayOrderActivity;
import com.rental.currentorder.activity.SwitchWayReturnCarActivity;
import com.rental.currentorder.adapter.ReturnCarCheckItemAdapter;
import com.rental.currentorder.custom.ReturnCarCheckItemViewBean;
import com.rental.currentorder.enu.CustomServiceFromActivityType;
import com.rental.currentorder.enu.RelationShipType;
import com.rental.currentorder.enu.ReturnCarButtonViewType;
import com.rental.currentorder.enu.ReturnModeType;
import com.rental.currentorder.enu.ScanReturnCarButtonClickType;
import com.rental.currentorder.enu.ShopTipType;
import com.rental.currentorder.event.CloseConfirmReturnCarEvent;
import com.rental.currentorder.event.CustomServiceEvent;
import com.rental.currentorder.event.SwitchWayReturnCarLoadingEvent;
import com.rental.currentorder.event.UpdateOrderStatusEvent;
import com.rental.currentorder.fragment.listener.ReturnCarButtonCLickListener;
import com.rental.currentorder.model.SwitchWayReturnCarModel;
import com.rental.currentorder.presenter.command.ReturnCarPageLockCommand;
import com.rental.currentorder.presenter.command.SwitchWayReturnCarPageLockCommand;
import com.rental.currentorder.presenter.listener.SwitchWayReturnCarListener;
import com.rental.histotyorder.util.ScreenUtil;
import com.rental.currentorder.view.ISwitchWayReturnCarView;
import com.rental.currentorder.view.component.ReturnCarButtonCard;
import com.rental.theme.ble.IDeviceListView;
import com.rental.theme.ble.ScanPresenter;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.ReturnDispatchCostDialog;
import com.rental.theme.event.BleDistanceEvent;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.fragment.AbstractBaseFragment;
import com.rental.theme.setting.AppContext;
import com.rental.theme.setting.LogContext;
import com.rental.theme.utils.ActivityUtil;
import com.rental.theme.utils.PageUtil;
import com.rental.theme.utils.ThreadPoolManager;
import com.rental.userinfo.util.CommonUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

/**
 * Serves as the BLE scan view, as the return view handed to SwitchWayReturnCarListener, as the
 * button card's click listener and as the scan-recharge button's click listener. It must be hosted
 * by SwitchWayReturnCarActivity, because onCreateView casts the context to that type.
 */
public class SwitchWayReturnCarFragment extends AbstractBaseFragment implements IDeviceListView, ISwitchWayReturnCarView, ReturnCarButtonCLickListener, View.OnClickListener {

    /**
     * Bluetooth values from the intent, copied only when non-empty and passed to the lock command
     * in onLockClicked.
     */
    private String blueToothKey;
    private String blueToothName;
    private String blueToothType;
    private RxPermissions permission;
    private Context context;
    private ReturnCarCheckItemAdapter adapter;

    /**
     * Filled from the intent, but every request reads the order id through getOrderId, which uses
     * shared preferences instead.
     */
    private String mBookOrderID;
    private String branchNo;
    private String branchId;
    private String branchName;
    /**
     * Intent values that initData overrides when hasLocal is false; returnMode then selects the
     * branches in backCar, showList, toTutorialHelp and the result polling.
     */
    private int relationShip;
    private int returnMode;

    /**
     * Forwarded unchanged to the appeal page; vehicleLon and vehicleLat are also logged in
     * onResume.
     */
    private String railList;
    private String vehicleLon;
    private String vehicleLat;

    /**
     * Shown only in OTHER_SCAN mode without authentication; a successful scan started from it
     * finishes the activity instead of returning the car.
     */
    private View scanRechargeButtong;
    /**
     * Records which path opened the scanner; onActivityResult acts only when it equals
     * SCAN_CHARGE, so a scan reached after a confirm click (type CONFIRM_RETURN) leads to no
     * request there.
     */
    private int scanReturnCarButtonClickType;
    /**
     * Defaults to -1 when the intent lacks it; forwarded to the payment and appeal pages.
     */
    private int useType;
    private int endShopReturnFlag;


    private String vehicleModeId;
    private boolean hasLocal;


    private SwitchWayReturnCarActivity returnCarActivity;

    private RecyclerView mRecyclerView;

    private ReturnCarButtonCard returnCarButtonCard;


    /**
     * True selects the six-item checklist, which also changes how updateReturnCarCheckView maps
     * verification ids to items.
     */
    private boolean showSixItem;
    /**
     * True shows the stop-use button and lets a confirm go straight to backCar; false shows the
     * scan button and routes a confirm through toCheckReletionShip.
     */
    private boolean showSeekBarCommon;

    private SwitchWayReturnCarModel returnCarModel;

    private SwitchWayReturnCarPageLockCommand returnCarPageLockCommand;
    private View view;
    private LinearLayout returnAblePrompt;
    /**
     * Set only in BLUETOOTH_I_BEACON mode; it gates the in-range prompt in showInBleScope.
     */
    private boolean isShowBlePrompt = false;
    /**
     * Set by the scan-recharge button so onActivityResult finishes the activity rather than
     * sending a return; cleared once consumed.
     */
    private boolean isScanRechargeButtonClick = false;
    private String returnVehicleTraceId = "";    // 还车请求的traceId
    /**
     * True from the moment backCar starts a beacon scan until showList or the delayed fallback
     * sends the return request.
     */
    private boolean isConfirmReturnClick = false;
    /**
     * Parsed from the latest matching beacon; zeroed in initView and again after each match.
     */
    private long major;
    private long minor;

    @Subscribe
    public void dealWithCustomServiceEvent(CustomServiceEvent event) {
        // Events from other screens are ignored; only those tagged FROM_RETURN_VEHICLE, the same
        // code callHotLine puts in its bundle, are handled.
        if (CustomServiceFromActivityType.FROM_RETURN_VEHICLE.getCode() != event.getFromActivityType()) {
            return;
        }
        event.handleCustomService(returnCarActivity, getFragmentManager());
    }

    @Override
    public void showMessageForLcokCar(String message) {
        new JMessageNotice(context, message).show();
    }

    @Override
    public void lockCarSuccess() {
        new JMessageNotice(context, getString(R.string.lock_success)).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent(CloseConfirmReturnCarEvent event) {
        // Runs on the main thread and closes the host activity only when the event's flag is set.
        if (event.isClose()) {
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_return_car_layout, null);
        context = getContext();
        // The card reports lock, cancel, confirm and scan clicks back to this fragment through
        // ReturnCarButtonCLickListener.
        returnCarButtonCard = (ReturnCarButtonCard) view.findViewById(R.id.return_car_button_card);
        returnCarButtonCard.setClickEventListener(this);
        // The cast throws unless the host is a SwitchWayReturnCarActivity; that activity also
        // supplies the cover used as the loading indicator.
        returnCarActivity = (SwitchWayReturnCarActivity) context;
        permission = new RxPermissions(returnCarActivity);
        returnCarModel = new SwitchWayReturnCarModel(context);
        returnAblePrompt = (LinearLayout) view.findViewById(R.id.return_able_prompt);
        returnAblePrompt.setVisibility(View.GONE);
        // Built once and reused for every confirm; its confirm button continues the same way as a
        // zero-cost answer in onConfirmReturnClicked, so the two paths stay in step.
        dispatchCostDialog = new ReturnDispatchCostDialog();
        dispatchCostDialog.setEvent(new JConfirmEvent() {
            @Override
            public void executeConfirm() {
                dispatchCostDialog.dismiss();
                // Marks the flow as a confirm, so a scan that toCheckReletionShip may open later
                // is not treated as a scan-recharge in onActivityResult.
                scanReturnCarButtonClickType = ScanReturnCarButtonClickType.CONFIRM_RETURN.getCode();

                if (showSeekBarCommon) {
                    backCar();
                } else {
                    toCheckReletionShip();
                }
            }

            @Override
            public void executeCancel() {
                dispatchCostDialog.dismiss();
            }

            @Override
            public void executeMiddle() {

            }
        });
        // Sets the confirm and cancel button labels.
        dispatchCostDialog.setConfirm("确认还车");
        dispatchCostDialog.setCancel("稍后再说");
        // Kept so the network callback in onConfirmReturnClicked can show the dialog.
        fragmentManager = getFragmentManager();
        // Registers with EventBus here so distance, loading, close and custom-service events reach
        // the fragment; the isRegistered check prevents a second registration when the view is
        // recreated.
        initBleScope();
        scanRechargeButtong = view.findViewById(R.id.scan_recharge_buttong);
        scanRechargeButtong.setOnClickListener(this);
        return view;
    }

    private void saveReturnVehicleInfo() {
        // GPS availability is logged as 1 or 0; the user's latitude and longitude are written only
        // when a position is known, otherwise those log fields keep their earlier values.
        LogContext.userGPS = AppContext.position == null ? 0 : 1;
        if (AppContext.position != null) {
            LogContext.userLat = String.valueOf(AppContext.position.getLat());
            LogContext.userLng = String.valueOf(AppContext.position.getLon());
        }
        checkBleStatus();
        LogContext.rentalShopNo = branchNo;
        LogContext.rentalShopId = branchId;
        // Called from initData before the hasLocal override, so the logged return mode is the one
        // passed in the intent.
        LogContext.rentalShopReturnMode = returnMode;

    }

    private ReturnDispatchCostDialog dispatchCostDialog;
    private FragmentManager fragmentManager;


    @Override
    protected void initView() {
        // The presenter is created here and used by onResume, onPause, showList and backCar, so
        // initView must run before any of them.
        presenter = new ScanPresenter(getActivity(), this);
        presenter.openBLE();
        major = 0;
        minor = 0L;
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Checklist items are laid out as a two-column staggered grid with 8 dp spacing.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(context, 8)));
    }

    @Override
    protected void initData() {
        // Requires extras on the host activity's intent; every read below dereferences this
        // bundle.
        Bundle bundle = getActivity().getIntent().getExtras();
        relationShip = bundle.getInt("relationShip");
        returnMode = bundle.getInt("returnMode");
        hasLocal = bundle.getBoolean("hasLocal");
        branchNo = bundle.getString("branchNo");
        branchId = bundle.getString("branchId");
        branchName = bundle.getString("branchName");
        // Logging and the shop-tip request use the branch values read just above.
        saveReturnVehicleInfo();
        loadReturnSpecificationPic(branchId);
        scanRechargeButtong.setVisibility(View.GONE);
        // Optional strings are copied only when non-empty, so the matching fields stay null
        // otherwise.
        if (!CommonUtils.isEmpty(bundle.getString("orderId"))) {
            mBookOrderID = bundle.getString("orderId");
        }
        if (!CommonUtils.isEmpty(bundle.getString("blueToothKey"))) {
            blueToothKey = bundle.getString("blueToothKey");
        }
        if (!CommonUtils.isEmpty(bundle.getString("blueToothName"))) {
            blueToothName = bundle.getString("blueToothName");
        }
        if (!CommonUtils.isEmpty(bundle.getString("blueToothType"))) {
            blueToothType = bundle.getString("blueToothType");
        }
        if (!CommonUtils.isEmpty(bundle.getString("railList"))) {
            railList = bundle.getString("railList");
        }
        if (!CommonUtils.isEmpty(bundle.getString("vehicleLon"))) {
            vehicleLon = bundle.getString("vehicleLon");
        }
        if (!CommonUtils.isEmpty(bundle.getString("vehicleLat"))) {
            vehicleLat = bundle.getString("vehicleLat");
        }
        if (!CommonUtils.isEmpty(bundle.getString("vehicleModeId"))) {
            vehicleModeId = bundle.getString("vehicleModeId");
        }
        useType = bundle.getInt("useType", -1);
        endShopReturnFlag = bundle.getInt("endShopReturnFlag");
        // Without hasLocal the screen behaves as an unauthenticated self-support return, whatever
        // mode and relationship the intent carried.
        if (!hasLocal) {
            returnMode = ReturnModeType.SELF_SUPPORT.getCode();
            relationShip = RelationShipType.UN_AUTHENTICATION.getCode();
        }
        // Layout table: self or other support uses six items only when not authenticated; beacon
        // and GPS modes use five; OTHER_SCAN without authentication uses six items, the scan
        // button and the scan-recharge button. Any other mode leaves both flags false, giving five
        // items and the scan button.
        if (returnMode == ReturnModeType.SELF_SUPPORT.getCode() || returnMode == ReturnModeType.OTHER_SUPPORT.getCode()) {
            if (relationShip == RelationShipType.AUTHENTICATION.getCode()) {
                showSixItem = false;
                showSeekBarCommon = true;
            } else {
                showSixItem = true;
                showSeekBarCommon = true;
            }
        }

        if (returnMode == ReturnModeType.BLUETOOTH_I_BEACON.getCode() || returnMode == ReturnModeType.GPS_SUPPORT.getCode() || returnMode == ReturnModeType.GPS_SUPPORT_BLUETOOTH.getCode()) {
            showSixItem = false;
            showSeekBarCommon = true;
            if (returnMode == ReturnModeType.BLUETOOTH_I_BEACON.getCode()) {
                isShowBlePrompt = true;
            }
        }

        if (returnMode == ReturnModeType.OTHER_SCAN.getCode()) {
            if (relationShip == RelationShipType.AUTHENTICATION.getCode()) {
                showSixItem = false;
                showSeekBarCommon = true;
            } else {
                showSixItem = true;
                showSeekBarCommon = false;
                scanRechargeButtong.setVisibility(View.VISIBLE);
            }
        }

        // The button card shows a stop-use button when showSeekBarCommon is true and a scan-return
        // button otherwise.
        if (showSeekBarCommon) {
            returnCarButtonCard.setButtonViewType(ReturnCarButtonViewType.STOP_USE_CAR.getCode());
        } else {
            returnCarButtonCard.setButtonViewType(ReturnCarButtonViewType.SCAN_RETURN_CAR.getCode());
        }

        // The adapter is given the branch name alongside the checklist items.
        adapter = new ReturnCarCheckItemAdapter(getActivity().getApplicationContext(), branchName);
        mRecyclerView.setAdapter(adapter);
        int[] imageIds = null;
        String[] descStrs = null;
        if (showSixItem) {
            imageIds = new int[]{
                    R.drawable.check_return_img_1,
                    R.drawable.check_return_img_2,
                    R.drawable.check_return_img_3,
                    R.drawable.check_return_img_4,
                    R.drawable.check_return_img_5,
                    R.drawable.check_return_img_6};
            descStrs = getResources().getStringArray(R.array.return_car_default_str_array);
        } else {
            imageIds = new int[]{
                    R.drawable.check_return_img_1,
                    R.drawable.check_return_img_2,
                    R.drawable.check_return_img_3,
                    R.drawable.check_return_img_4,
                    R.drawable.check_return_img_6};
            descStrs = getResources().getStringArray(R.array.return_car_bluetooth_str_array);
        }

        // The loop indexes imageIds by the string index, so each string array must be no longer
        // than its image array: six images for the default strings, five for the Bluetooth
        // strings.
        List<ReturnCarCheckItemViewBean> result = new ArrayList<>();
        for (int i = 0; i < descStrs.length; i++) {
            ReturnCarCheckItemViewBean item = new ReturnCarCheckItemViewBean();
            item.setDescriptTitle(descStrs[i]);
            item.setShowMask(false);
            item.setImageId(imageIds[i]);
            // Position equals the list index, which updateReturnCarCheckView relies on when it
            // looks items up by index.
            item.setPosition(i);
            result.add(item);
        }
        adapter.setItemViewBean(result);
        adapter.freshView();
    }

    private void initBleScope() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void loadReturnSpecificationPic(String returnCarHomeId) {
        // The cover is removed on both success and failure; a failed request shows nothing else.
        showLoading();
        returnCarModel.requestReturnShopInfo(new OnGetDataListener<BranchDetail>() {
            @Override
            public void success(BranchDetail returnShopViewData) {
                hideLoading();
                // A picture tip needs a non-empty picture URL and a text tip needs a non-empty
                // description; each check reads the same tip type from the payload.
                if (returnShopViewData.getPayload().getReturnTipType() == ShopTipType.PICTURE.getCode() && !TextUtils.isEmpty(returnShopViewData.getPayload().getReturnPicUrl())) {
                    returnCarActivity.showReturnSpecification(returnShopViewData.getPayload().getReturnPicUrl());
                }

                if (returnShopViewData.getPayload().getReturnTipType() == ShopTipType.TEXT.getCode() && !TextUtils.isEmpty(returnShopViewData.getPayload().getReturnTipDescription())) {
                    returnCarActivity.showReturnSpecificationForTextModel(returnShopViewData.getPayload().getReturnTipName(),
                            returnShopViewData.getPayload().getReturnTipDescription(), returnShopViewData.getPayload().getReturnTipBasePicUrl());
                }

            }

            @Override
            public void fail(BranchDetail returnShopViewData, String errorMsg) {
                hideLoading();
            }

            @Override
            public void complete() {

            }
        }, returnCarHomeId);
    }


    @Override
    public void onLockClicked() {
        // Logs the lock click before running the lock command.
        uploadNativeBehavior("1015002000", "1015002005", 8, "", "");
        // Fetches the lock command with the current Bluetooth name, key and type and with this
        // fragment as its view; the reference is kept so onDestroy knows to unregister it.
        returnCarPageLockCommand = SwitchWayReturnCarPageLockCommand.getInstance(context, this, blueToothName, blueToothKey, blueToothType);
        returnCarPageLockCommand.execute();
    }

    @Override
    public void onCancelClicked() {
        uploadNativeBehavior("1015002000", "1015002006", 8, "", "");
        // Logs the cancel click and closes the screen without returning the car.
        getActivity().finish();
    }

    @Override
    public void onConfirmReturnClicked() {
        // Each confirm click gets a fresh trace id, which ties together the click log, the
        // dispatch-cost request and any relationship request that follows.
        returnVehicleTraceId = UUID.randomUUID().toString();
        clickReturnVehicleDataGrab("" + returnMode, returnVehicleTraceId);
        // The vehicle id comes from shared preferences, with an empty string when none is stored.
        String vehicleId = String.valueOf(SharePreferencesUtil.get(context, "vehicleId", ""));
        showLoading();
        returnCarModel.requestDispatchCost(new OnGetDataListener<String>() {
            @Override
            public void success(String payLoad) {
                hideLoading();
                // Any payload other than empty or the string "0" counts as a cost: for example
                // "15" opens the dialog with that text, while "0" skips the dialog and continues
                // as its confirm button would.
                if (!CommonUtils.isEmpty(payLoad) && !"0".equals(payLoad)) {
                    // Dismissing first keeps the reused dialog instance from being shown twice if
                    // an answer arrives while it is open.
                    if (dispatchCostDialog.isVisible()) {
                        dispatchCostDialog.dismiss();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("dispatchCost", payLoad);
                    dispatchCostDialog.setArguments(bundle);
                    dispatchCostDialog.show(fragmentManager, "");
                } else {
                    scanReturnCarButtonClickType = ScanReturnCarButtonClickType.CONFIRM_RETURN.getCode();
                    if (showSeekBarCommon) {
                        backCar();
                    } else {
                        toCheckReletionShip();
                    }
                }

            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                hideLoading();
                if (dispatchCostDialog.isVisible()) {
                    dispatchCostDialog.dismiss();
                }
                // After a failed cost request the return continues only when there is no branch
                // number; otherwise the flow stops once the dialog is closed.
                if (TextUtils.isEmpty(branchNo)) {
                    backCar();
                }
            }

            @Override
            public void complete() {

            }
        }, branchNo, vehicleId, returnVehicleTraceId);

    }


    protected void toCheckReletionShip() {
        // The cover is shown while the relationship is requested and removed on both outcomes.
        returnCarActivity.addCover();
        String vehicleId = String.valueOf(SharePreferencesUtil.get(context, "vehicleId", ""));
        returnCarModel.requestVehicleRelationship(new OnGetDataListener<Integer>() {
            @Override
            public void success(Integer payload) {
                returnCarActivity.removeCover();
                // An authenticated vehicle returns directly; any other relationship value opens
                // the scanner, with the click type still set to CONFIRM_RETURN.
                if (payload == RelationShipType.AUTHENTICATION.getCode()) {
                    backCar();
                } else {
                    toScanPage();
                }
            }

            @Override
            public void fail(Integer errorCode, String errorMsg) {
                returnCarActivity.removeCover();
                // A failed request shows the network-error text, and the return does not continue.
                new JMessageNotice(context, context.getString(R.string.net_error)).show();
            }

            @Override
            public void complete() {

            }
        }, vehicleId, returnVehicleTraceId);
    }

    @Override
    public void onScanClicked() {
        // Sets SCAN_CHARGE while isScanRechargeButtonClick stays false, so a successful scan sends
        // a return request in onActivityResult.
        clickScanReturnVehicle("" + returnMode);
        scanReturnCarButtonClickType = ScanReturnCarButtonClickType.SCAN_CHARGE.getCode();
        toScanPage();
    }

    protected void toScanPage() {
        // toScan runs with AppContext.evdevId on every emission of the permission request,
        // whatever Boolean it carries; error and completion callbacks do nothing.
        permission.request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                toScan(AppContext.evdevId);
            }
        });
    }

    public void toScan(String evHardwareCode) {
        ActivityUtil activityUtil = new ActivityUtil();
        Bundle bundle = new Bundle();
        bundle.putString("evedId", evHardwareCode);
        // Opens the QR page by its route name with the hardware code under "evedId"; the outcome
        // comes back through onActivityResult.
        activityUtil.startActivityForResult(this, "RebackVehicleQr", bundle);
    }

    private void clickReturnVehicleDataGrab(String model, String traceId) {
        // Longitude and latitude are logged as empty strings when no position is known.
        String lon = "", lat = "";
        if (AppContext.position != null) {
            lon = String.valueOf(AppContext.position.getLon());
            lat = String.valueOf(AppContext.position.getLat());
        } else {
            lon = "";
            lat = "";
        }
        // Keys and values are paired by index when getArg builds the logged arguments.
        String[] ks = new String[]{"rentalShopId", "lon", "lat", "orderId", "returnModel"};
        String[] vs = new String[]{branchId, lon, lat, getOrderId(), model};
        // This click log carries the confirm's trace id; clickScanReturnVehicle logs the same
        // fields without one.
        uploadNativeBehavior("1015002000", "1015002002", 8, traceId, getArg(ks, vs));
    }

    private void clickScanReturnVehicle(String model) {
        String lon = "", lat = "";
        if (AppContext.position != null) {
            lon = String.valueOf(AppContext.position.getLon());
            lat = String.valueOf(AppContext.position.getLat());
        } else {
            lon = "";
            lat = "";
        }
        String[] ks = new String[]{"rentalShopId", "lon", "lat", "orderId", "returnModel"};
        String[] vs = new String[]{branchId, lon, lat, getOrderId(), model};

        uploadNativeBehavior("1015002000", "1015002016", 8, "", getArg(ks, vs));
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Undoes the registration made in initBleScope.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // The lock command is unregistered only when onLockClicked created one.
        if (returnCarPageLockCommand != null) {
            SwitchWayReturnCarPageLockCommand.unregister();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the scan-recharge button uses this listener; clicks from any other view are
        // ignored.
        if (v == scanRechargeButtong) {
            uploadNativeBehavior("1015002000", "1015002015", 8, "", "");
            // The flag makes onActivityResult finish the activity after a successful scan instead
            // of sending a return request.
            isScanRechargeButtonClick = true;
            scanReturnCarButtonClickType = ScanReturnCarButtonClickType.SCAN_CHARGE.getCode();
            toScanPage();
        }
    }

    public void callHotLine() {
        Bundle bundle = new Bundle();
        // Tags the custom-service page with FROM_RETURN_VEHICLE, the code that
        // dealWithCustomServiceEvent accepts.
        bundle.putInt("fromActivityType", CustomServiceFromActivityType.FROM_RETURN_VEHICLE.getCode());
        Router.build("customServiceActivity").with(bundle).go(context);
    }


    public void toTutorialHelp() {
        // Each group of modes opens its own help page and logs the same page number as
        // returnCarCode; modes outside these groups do nothing.
        if (returnMode == ReturnModeType.BLUETOOTH_I_BEACON.getCode()) {
            PageUtil.toUserHelp(19313, getContext());
            uploadNativeBehavior("1015002000", "1015002014", 8, "", getArg(new String[]{"returnCarCode"}, new String[]{"19313"}));
        } else if (returnMode == ReturnModeType.SELF_SUPPORT.getCode() || returnMode == ReturnModeType.OTHER_SUPPORT.getCode()) {
            PageUtil.toUserHelp(19312, getContext());
            uploadNativeBehavior("1015002000", "1015002012", 8, "", getArg(new String[]{"returnCarCode"}, new String[]{"19312"}));
        } else if (returnMode == ReturnModeType.OTHER_SCAN.getCode()) {
            PageUtil.toUserHelp(19311, getContext());
            uploadNativeBehavior("1015002000", "1015002013", 8, "", getArg(new String[]{"returnCarCode"}, new String[]{"19311"}));
        } else if (returnMode == ReturnModeType.GPS_SUPPORT.getCode() || returnMode == ReturnModeType.GPS_SUPPORT_BLUETOOTH.getCode()) {
            PageUtil.toUserHelp(1937, getContext());
            uploadNativeBehavior("1015002000", "1015002008", 8, "", getArg(new String[]{"returnCarCode"}, new String[]{"1937"}));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the page view with the vehicle position and with endShopReturnFlag as
        // returnRentalType.
        uploadNativeBehavior("1015002000", "1015002001", 4, "", getArg(new String[]{"rentalShopId", "vehicleLon", "vehicleLat", "orderId", "returnRentalType"}, new String[]{branchId, vehicleLon, vehicleLat, getOrderId(), String.valueOf(endShopReturnFlag)}));

        // The Bluetooth loop starts on a pool thread at each resume and stops in onPause, so it
        // runs only while the screen is in the foreground.
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                presenter.startBluetoothLoop();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopBluetoothLoop();
    }

    private ScanPresenter presenter;


    private void checkBleStatus() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null adapter means the device has no Bluetooth, and that case is logged as off, the
        // same as a disabled adapter.
        if (null == bluetoothAdapter || !bluetoothAdapter.isEnabled()) {
            LogContext.bluetooth = 0;
        } else {
            LogContext.bluetooth = 1;
        }
    }

    @Override
    public void stopSearch() {

    }

    @Override
    public void clear() {

    }

    @Override
    public void showInBleScope(boolean inScope) {
        // Range updates change the prompt only in beacon mode; other modes ignore them.
        if (isShowBlePrompt) {
            if (inScope) {
                returnAblePrompt.setVisibility(View.VISIBLE);
            } else {
                returnAblePrompt.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe
    public void receiveBleSearchResult(BleDistanceEvent event) {
        // Any non-zero distance counts as in range; showList posts 0 for a beacon with a zero
        // major or minor, and the RSSI otherwise.
        if (event.distance != 0) {
            showInBleScope(true);
        } else {
            showInBleScope(false);
        }
    }

    @Subscribe
    public void eventbusControlLoading(SwitchWayReturnCarLoadingEvent event) {
        // Lets other components toggle the loading cover through EventBus.
        if (event.isShowLoading()) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void showLoading() {
        // Loading is shown and hidden through the host activity's cover.
        returnCarActivity.addCover();
    }

    @Override
    public void hideLoading() {
        returnCarActivity.removeCover();
    }

    @Override
    public void showMessage(String message) {
        // Empty messages are dropped instead of showing a blank notice.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        new JMessageNotice(context, message).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the shared ReturnCarPageLockCommand whenever the view is torn down.
        ReturnCarPageLockCommand.unregister();

    }

    /**
     * Set after a beacon match when no confirm is waiting; showList ignores later matches while it
     * is true, and backCar clears it before each attempt.
     */
    private boolean findOutDevice;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 10001 is handled, and only while
        // AppContext.scanCodesucceed is set; the flag is cleared at once so a later result cannot
        // reuse it.
        if (resultCode == Activity.RESULT_OK && requestCode == 10001 && AppContext.scanCodesucceed) {
            AppContext.scanCodesucceed = false;
            if (scanReturnCarButtonClickType == ScanReturnCarButtonClickType.SCAN_CHARGE.getCode()) {
                // A scan from the scan-recharge button just closes the screen; a scan from the
                // card's scan button sends the return request.
                if (isScanRechargeButtonClick) {
                    isScanRechargeButtonClick = false;
                    getActivity().finish();
                } else {
                    // The scanned uuid is stored on the model only when result data is present;
                    // the request itself carries just the order id and branch number.
                    String uuid = "";
                    if (data != null) {
                        uuid = data.getStringExtra("uuid");
                        returnCarModel.setUuid(uuid);
                    }
                    SwitchWayReturnCarParam param = new SwitchWayReturnCarParam();
                    param.setOrderId(getOrderId());
                    param.setRentalShopNo(branchNo);
                    returnCarModel.switchWayReturnCar(new SwitchWayReturnCarListener(this), param);
                }
            }
        }
    }

    @Override
    public void showList(SearchResult result) {
        // Hex characters 18 to 49 form the 32-digit UUID, split 8-4-4-4-12 with hyphens;
        // characters 50 to 53 and 54 to 57 hold the major and minor, four hex digits each.
        Beacon beacon = new Beacon(result.scanRecord);
        byte[] mBytes = beacon.mBytes;
        String mValue = presenter.bytesToHex(mBytes);
        // The hex string must reach offset 58 for the UUID slice and the major and minor after it,
        // so shorter records are dropped.
        if (mValue.length() < 58) {
            return;
        }
        String keyWordUUID = mValue.substring(18, 26) + "-" + mValue.substring(26, 30) + "-" + mValue.substring(30, 34) + "-"
                + mValue.substring(34, 38) + "-" + mValue.substring(38, 50);
        String supportUUID = "FDA50693-A4E2-4FB1-AFCF-C6EB07654320";
        // String.equals is case-sensitive and the constant is upper-case, so a match depends on
        // the letter case that bytesToHex produces.
        if (supportUUID.equals(keyWordUUID)) {

            // Once a device has been found, further scan results are ignored until backCar clears
            // the flag.
            if (findOutDevice) {
                return;
            }

            String majorStr = mValue.substring(50, 54);
            String minorStr = mValue.substring(54, 58);

            // Both values are parsed as base 16: for example "0003" gives 3 and "00FF" gives 255.
            major = Long.parseLong(majorStr, 16);
            minor = Long.parseLong(minorStr, 16);

            // A zero major or minor counts as out of range: bleRSSI is zeroed and distance 0 is
            // posted, which hides the prompt. No request is sent, so a pending confirm is left to
            // the fallback in backCar.
            if (minor == 0 || major == 0) {
                BleDistanceEvent distanceEvent = new BleDistanceEvent();
                AppContext.bleRSSI = 0;
                distanceEvent.distance = AppContext.bleRSSI;
                EventBus.getDefault().post(distanceEvent);
            } else {
                L.getInstance(AppContext.isDebug).d("return car by ble");
                // When backCar is waiting, the request goes out here with the major as a decimal
                // string (major 3 sends "3"); both branches build the same request.
                if (isConfirmReturnClick) {
                    if (returnMode == ReturnModeType.BLUETOOTH_I_BEACON.getCode()) {
                        SwitchWayReturnCarParam param = new SwitchWayReturnCarParam();
                        param.setOrderId(getOrderId());
                        param.setRentalShopNo(branchNo);
                        param.setBlueToothMajor("" + (int) major);
                        returnCarModel.switchWayReturnCar(new SwitchWayReturnCarListener(this), param);
                    } else {
                        SwitchWayReturnCarParam param = new SwitchWayReturnCarParam();
                        param.setOrderId(getOrderId());
                        param.setRentalShopNo(branchNo);
                        param.setBlueToothMajor("" + (int) major);
                        returnCarModel.switchWayReturnCar(new SwitchWayReturnCarListener(this), param);
                    }
                    // Clearing the pending flag here makes the line below set findOutDevice to
                    // true, so the delayed fallback does not send a second request.
                    isConfirmReturnClick = false;
                }

                // The beacon's RSSI is stored and posted as the distance, which turns the in-range
                // prompt on in beacon mode.
                AppContext.bleRSSI = result.rssi;
                BleDistanceEvent distanceEvent = new BleDistanceEvent();
                distanceEvent.distance = result.rssi;
                EventBus.getDefault().post(distanceEvent);
            }

            // Zeroed after each match, so jumpToReturnCarAppeal later forwards whatever major
            // holds at that moment.
            major = 0;
            minor = 0L;
            // Scanning stops and findOutDevice is set unless a confirm is still pending, so the
            // delayed fallback in backCar skips its own return request only when none is needed.
            presenter.stopBle();
            findOutDevice = !isConfirmReturnClick;
        }
    }

    /**
     * Sends the return request in the way returnMode selects; only the two beacon modes wait for a
     * scan before sending.
     */
    private void backCar() {
        try {
            // Cleared so that showList accepts a new match and the fallback can still fire.
            findOutDevice = false;
            // The cover stays up until something calls hideLoading, for example the result polling
            // or a loading event.
            returnCarActivity.addCover();

            if (returnMode == ReturnModeType.GPS_SUPPORT.getCode()) {
                SwitchWayReturnCarParam param = new SwitchWayReturnCarParam();
                param.setOrderId(getOrderId());
                param.setRentalShopNo(branchNo);
                returnCarModel.switchWayReturnCar(new SwitchWayReturnCarListener(this), param);
            } else if (returnMode == ReturnModeType.BLUETOOTH_I_BEACON.getCode() || returnMode == ReturnModeType.GPS_SUPPORT_BLUETOOTH.getCode()) {

                // With Bluetooth on, the scan starts, the confirm is marked pending and a fallback
                // is queued for 3400 ms later; with Bluetooth off the request is sent at once
                // without a major.
                if (presenter.getClient().isBluetoothOpened()) {
                    L.getInstance(AppContext.isDebug).d("BLE OPENED");
                    presenter.startBle();
                    isConfirmReturnClick = true;
                    // The no-argument Handler binds to the calling thread's Looper, so backCar
                    // must run on a thread that has one, such as the main thread.
                    Handler handler = new Handler();
                    // Fall back to a plain return when no beacon was found within the scan window
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Trace: with no matching beacon, or one with a zero major or minor,
                            // findOutDevice is still false, so the request is sent without a major
                            // and both flags are reset. A beacon with non-zero values has already
                            // sent the request and set findOutDevice to true, so nothing is sent
                            // twice.
                            if (!findOutDevice) {
                                L.getInstance(AppContext.isDebug).d("return car");
                                if (returnMode == ReturnModeType.BLUETOOTH_I_BEACON.getCode()) {
                                    SwitchWayReturnCarParam param = new SwitchWayReturnCarParam();
                                    param.setOrderId(getOrderId());
                                    param.setRentalShopNo(branchNo);
                                    returnCarModel.switchWayReturnCar(new SwitchWayReturnCarListener(SwitchWayReturnCarFragment.this), param);
                                } else {
                                    SwitchWayReturnCarParam param = new SwitchWayReturnCarParam();
                                    param.setOrderId(getOrderId());
                                    param.setRentalShopNo(branchNo);
                                    returnCarModel.switchWayReturnCar(new SwitchWayReturnCarListener(SwitchWayReturnCarFragment.this), param);
                                }
                                findOutDevice = false;
                                isConfirmReturnClick = false;
                            }
                        }
                    }, 3400);
                } else {
                    L.getInstance(AppContext.isDebug).d("BLE CLOSED");
                    L.getInstance(AppContext.isDebug).d("return car");
                    if (returnMode == ReturnModeType.BLUETOOTH_I_BEACON.getCode()) {
                        SwitchWayReturnCarParam param = new SwitchWayReturnCarParam();
                        param.setOrderId(getOrderId());
                        param.setRentalShopNo(branchNo);
                        returnCarModel.switchWayReturnCar(new SwitchWayReturnCarListener(SwitchWayReturnCarFragment.this), param);
                    } else {
                        SwitchWayReturnCarParam param = new SwitchWayReturnCarParam();
                        param.setOrderId(getOrderId());
                        param.setRentalShopNo(branchNo);
                        returnCarModel.switchWayReturnCar(new SwitchWayReturnCarListener(SwitchWayReturnCarFragment.this), param);
                    }
                }

            } else {
                SwitchWayReturnCarParam param = new SwitchWayReturnCarParam();
                param.setOrderId(getOrderId());
                param.setRentalShopNo(branchNo);
                returnCarModel.switchWayReturnCar(new SwitchWayReturnCarListener(this), param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void returnCarSuccess(SwitchWayReturnCarResult returnCarViewData) {
        // Shows the server's description, or the default success text when it is empty, then
        // closes the screen.
        if (TextUtils.isEmpty(returnCarViewData.getDescription())) {
            new JMessageNotice(context, context.getString(R.string.return_car_success)).show();
        } else {
            new JMessageNotice(context, returnCarViewData.getDescription()).show();
        }
        getActivity().finish();
    }

    private void checkReturnRentalShopVerify(boolean canAppeal) {
        // A false argument does nothing, so only appealable results open the appeal page.
        if (canAppeal) {
            jumpToReturnCarAppeal(returnMode);
        }
    }

    @Override
    public void jumpToReturnCarAppeal(int returnMode) {
        Bundle bundle = new Bundle();
        bundle.putString("branchNo", branchNo);
        bundle.putString("branchId", branchId);
        bundle.putString("branchName", branchName);
        bundle.putString("blueToothMajor", String.valueOf(major));
        bundle.putString("railList", railList);
        bundle.putString("vehicleLon", vehicleLon);
        bundle.putString("vehicleLat", vehicleLat);
        bundle.putInt("returnMode", returnMode);
        bundle.putInt("useType", useType);
        bundle.putString("vehicleModeId", vehicleModeId);
        bundle.putString("orderId", getOrderId());
        // The appeal page gets the branch, rail, position, mode, use type, vehicle model and
        // order, plus the current major as a string, and is opened with request code 10002.
        Router.build("appealReturnCarAppeal").requestCode(10002).with(bundle).go(context);
    }

    @Override
    public void toPay() {
        // Opens payment with the vehicle model id and use type from the intent.
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra("vehicleModeId", vehicleModeId);
        intent.putExtra("useType", useType);
        context.startActivity(intent);
    }

    @Override
    public void showNetError() {
        new JMessageNotice(context, context.getResources().getString(R.string.net_error)).show();
    }

    /**
     * Counts result requests in one polling run; it is reset on a code-0 or code-701 result and
     * when the limit is reached.
     */
    private int loopCounter = 0;

    @Override
    public void loopRequestReturnResult(final String commandId) {
        // Stops after 16 requests: calls made while the count is 0 through 15 pass and increment
        // it, so the 17th call sees 16 and shows the retry message. With 2000 ms between code-5
        // retries this allows at least about 30 seconds of waiting.
        if (loopCounter > 15) {
            hideLoading();
            showMessage("车机唤醒中，请5秒后重试");
            loopCounter = 0;
            return;
        }
        loopCounter++;

        returnCarModel.requestVehicleResultLoop(new OnGetDataListener<SwitchWayReturnCarResult>() {
            @Override
            public void success(final SwitchWayReturnCarResult returnCarViewData) {
                // Code 0 hides the cover, resets the count, shows success and closes the screen,
                // opens payment and posts an order-status update. Codes other than 0, 5, 700 and
                // 701 match no branch.
                if (returnCarViewData.getCode() == 0) {
                    hideLoading();
                    loopCounter = 0;
                    returnCarSuccess(returnCarViewData);
                    toPay();
                    UpdateOrderStatusEvent updateOrderStatusEvent = new UpdateOrderStatusEvent();
                    updateOrderStatusEvent.setUpdate(true);
                    EventBus.getDefault().post(updateOrderStatusEvent);
                } else if (returnCarViewData.getCode() == 5) {
                    // Code 5 polls again after 2000 ms with the same commandId, and the cover
                    // stays shown meanwhile.
                    android.os.Handler handler = new android.os.Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loopRequestReturnResult(commandId);
                        }
                    }, 2000);

                } else if (returnCarViewData.getCode() == 700) {
                    // Code 700 shows the server's description, or the network-error text when it
                    // is empty; the checkReturnRentalShopVerify(false) call that follows changes
                    // nothing.
                    hideLoading();
                    showMessage(TextUtils.isEmpty(returnCarViewData.getDescription()) ? context.getResources().getString(R.string.net_error) : returnCarViewData.getDescription());
                    if (returnMode == ReturnModeType.GPS_SUPPORT.getCode() || returnMode == ReturnModeType.GPS_SUPPORT_BLUETOOTH.getCode()) {
                        checkReturnRentalShopVerify(false);
                    }
                } else if (returnCarViewData.getCode() == 701) {
                    // Code 701 offers the appeal only in GPS modes and only when canAppeal is 1,
                    // then marks the failed checklist items 1500 ms later.
                    loopCounter = 0;
                    hideLoading();
                    if (returnCarViewData.getPayload().getCanAppeal() == 1) {
                        if (returnMode == ReturnModeType.GPS_SUPPORT.getCode() || returnMode == ReturnModeType.GPS_SUPPORT_BLUETOOTH.getCode()) {
                            checkReturnRentalShopVerify(true);
                        }
                    } else {
                        if (returnMode == ReturnModeType.GPS_SUPPORT.getCode() || returnMode == ReturnModeType.GPS_SUPPORT_BLUETOOTH.getCode()) {
                            checkReturnRentalShopVerify(false);
                        }
                    }

                    android.os.Handler handler = new android.os.Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateReturnCarCheckView(returnCarViewData);
                        }
                    }, 1500);
                }
            }

            @Override
            public void fail(SwitchWayReturnCarResult returnCarViewData, String errorMsg) {
                // A failed request hides the cover and shows the error text, or the network-error
                // text when that is empty.
                hideLoading();
                showMessage(TextUtils.isEmpty(errorMsg) ? context.getResources().getString(R.string.net_error) : errorMsg);
            }

            @Override
            public void complete() {

            }
        }, commandId, getOrderId());
    }

    private String getOrderId() {
        // Reads the order id from shared preferences, with an empty string when none is stored.
        return (String) SharePreferencesUtil.get(context, "orderId", "");
    }


    @Override
    public void updateReturnCarCheckView(SwitchWayReturnCarResult returnCarViewData) {
        // Verification ids are 1-based: in the six-item list id n marks index n-1, so id 3 marks
        // index 2 and id 6 marks index 5; in the five-item list id 6 marks index 4.
        if (returnCarViewData != null
                && returnCarViewData.getPayload() != null
                && returnCarViewData.getPayload().getReturnVerification() != null
                && returnCarViewData.getPayload().getReturnVerification().size() > 0) {
            for (int i = 0; i < returnCarViewData.getPayload().getReturnVerification().size(); i++) {

                if (showSixItem) {
                    adapter.getItemViewBeans().get(returnCarViewData.getPayload().getReturnVerification().get(i).getId() - 1).setShowMask(true);
                    adapter.getItemViewBeans().get(returnCarViewData.getPayload().getReturnVerification().get(i).getId() - 1).setFailureStr(returnCarViewData.getPayload().getReturnVerification().get(i).getContent());
                }

                if (!showSixItem) {
                    // The five-item list has no fifth image, so item 6 sits one slot earlier
                    if (returnCarViewData.getPayload().getReturnVerification().get(i).getId() == 6) {
                        adapter.getItemViewBeans().get(returnCarViewData.getPayload().getReturnVerification().get(i).getId() - 2).setShowMask(true);
                        adapter.getItemViewBeans().get(returnCarViewData.getPayload().getReturnVerification().get(i).getId() - 2).setFailureStr(returnCarViewData.getPayload().getReturnVerification().get(i).getContent());
                    } else {
                        adapter.getItemViewBeans().get(returnCarViewData.getPayload().getReturnVerification().get(i).getId() - 1).setShowMask(true);
                        adapter.getItemViewBeans().get(returnCarViewData.getPayload().getReturnVerification().get(i).getId() - 1).setFailureStr(returnCarViewData.getPayload().getReturnVerification().get(i).getContent());
                    }
                }
            }
        }
        // The adapter is refreshed even when the result has no verification entries.
        adapter.freshView();
    }
}
