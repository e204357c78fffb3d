/*
 * Runs the long-rental return-car screen. initData reads the launching intent's extras and, from
 * the return mode and the user–vehicle relationship, decides whether the check grid has six or
 * five items and which button the button card shows. Confirming a return first asks for a dispatch
 * cost and shows a cost dialog when it is nonzero. It then either submits through backCar or
 * checks the vehicle binding and opens the QR scan page. Bluetooth modes start a beacon scan, and
 * showList may submit with the beacon's major value before a delayed fallback submits without it.
 * Submissions report back through a SwitchWayReturnCarListener built around this fragment,
 * loopRequestReturnResult polls for the final outcome, and EventBus subscribers registered in
 * onCreateView drive loading covers, range prompts and closing.
 */
package com.rental.currentorder.fragment;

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
import com.rental.currentorder.activity.LongRentalOrderFinishDetailActivity;
import com.rental.currentorder.activity.SwitchWayReturnLongCarActivity;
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
 * 功能：还车流程
 */
public class SwitchWayReturnLongCarFragment extends AbstractBaseFragment implements IDeviceListView,
        ISwitchWayReturnCarView, ReturnCarButtonCLickListener, View.OnClickListener {
    /**
     * Carries every network call of this screen: shop tip info, dispatch cost, vehicle
     * relationship, return submission and result polling.
     */
    private SwitchWayReturnCarModel returnCarModel;
    private View view;
    /**
     * Host activity, cast from the context in onCreateView; its addCover and removeCover back
     * showLoading and hideLoading, so this fragment only works inside
     * SwitchWayReturnLongCarActivity and any other host makes that cast throw ClassCastException.
     */
    private SwitchWayReturnLongCarActivity returnCarActivity;
    private RxPermissions permission;
    /**
     * True when confirming goes straight to backCar and the card shows the stop-use button. It
     * stays false in OTHER_SCAN without authentication and when returnMode matches none of
     * initData's branches. In those cases confirm goes through toCheckReletionShip and the card
     * shows scan-to-return.
     */
    private boolean showSeekBarCommon;
    /**
     * Chooses the six-item grid (images 1–6) over the five-item one. updateReturnCarCheckView
     * reads it again to map verification ids to grid indices, so the two must stay in step.
     */
    private boolean showSixItem;
    private String mBookOrderID;
    private String blueToothKey;
    private String blueToothName;
    private String blueToothType;
    private String vehicleLon;
    private String vehicleLat;
    private String vehicleModeId;
    /**
     * Set only for BLUETOOTH_I_BEACON in initData; showInBleScope ignores range changes unless it
     * is true, so the in-range prompt appears in that mode alone.
     */
    private boolean isShowBlePrompt = false;
    private RecyclerView mRecyclerView;
    private Context context;
    private View scanRechargeButtong;
    /**
     * Marks that the scan page was opened from the recharge button, so onActivityResult finishes
     * the activity instead of submitting a return; it is cleared there when consumed.
     */
    private boolean isScanRechargeButtonClick = false;


    /**
     * When false, initData replaces the passed returnMode with SELF_SUPPORT and relationShip with
     * UN_AUTHENTICATION before choosing the layout.
     */
    private boolean hasLocal;
    private String branchId;
    private String branchNo;
    private String branchName;
    private int returnMode;
    private int relationShip;
    /**
     * Records which action last led to the scan page. onActivityResult submits a return only when
     * this equals SCAN_CHARGE, which onScanClicked and the recharge button set and the confirm
     * paths replace with CONFIRM_RETURN.
     */
    private int scanReturnCarButtonClickType;
    private String railList;
    private int endShopReturnFlag;

    /**
     * New random UUID per confirm click. It is sent with the click behavior upload, the
     * dispatch-cost request and the relationship request, so all three share one id.
     */
    private String returnVehicleTraceId = "";
    private LinearLayout returnAblePrompt;
    private ReturnCarButtonCard returnCarButtonCard;
    private ReturnCarCheckItemAdapter adapter;

    /**
     * Created on the first lock click; onDestroy uses its non-null value to decide whether to
     * unregister the lock command.
     */
    private SwitchWayReturnCarPageLockCommand returnCarPageLockCommand;

    /**
     * Reacts only to events whose fromActivityType is FROM_RETURN_VEHICLE, the same code
     * callHotLine puts in its bundle; events from other screens return without action.
     */
    @Subscribe
    public void dealWithCustomServiceEvent(CustomServiceEvent event) {
        if (CustomServiceFromActivityType.FROM_RETURN_VEHICLE.getCode() != event.getFromActivityType()) {
            return;
        }
        event.handleCustomService(returnCarActivity, getFragmentManager());
    }

    /**
     * Shows the lock command's message as a notice; lockCarSuccess below shows the fixed success
     * string instead.
     */
    @Override
    public void showMessageForLcokCar(String message) {
        new JMessageNotice(context, message).show();
    }

    @Override
    public void lockCarSuccess() {
        new JMessageNotice(context, getString(R.string.lock_success)).show();
    }

    /**
     * Runs on the main thread because finishing the activity must happen there; an event whose
     * isClose is false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent(CloseConfirmReturnCarEvent event) {
        if (event.isClose()) {
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent, so the container's layout params are not applied. The root is
        // kept in a field because initView and initData look up children from it, so they rely on
        // onCreateView having run first.
        view = inflater.inflate(R.layout.fragment_return_car_layout, null);
        context = getContext();
        returnCarButtonCard = view.findViewById(R.id.return_car_button_card);
        // The card reports lock, cancel, confirm and scan clicks back to this fragment through
        // ReturnCarButtonCLickListener.
        returnCarButtonCard.setClickEventListener(this);
        returnCarActivity = (SwitchWayReturnLongCarActivity) context;
        // The permission helper is bound to the host activity; toScanPage uses it to ask for the
        // camera before opening the scanner.
        permission = new RxPermissions(returnCarActivity);
        returnCarModel = new SwitchWayReturnCarModel(context);
        returnAblePrompt = view.findViewById(R.id.return_able_prompt);
        returnAblePrompt.setVisibility(View.GONE);
        // One dialog instance is reused for every confirm click; onConfirmReturnClicked resets its
        // arguments with the new cost before each show.
        dispatchCostDialog = new ReturnDispatchCostDialog();
        dispatchCostDialog.setEvent(new JConfirmEvent() {
            @Override
            public void executeMiddle() {
            }

            @Override
            public void executeConfirm() {
                dispatchCostDialog.dismiss();
                // Repeats the zero-cost path of onConfirmReturnClicked: the type is set to
                // CONFIRM_RETURN before branching, so a scan result reached through
                // toCheckReletionShip is not treated as a scan-charge.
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
        });
        dispatchCostDialog.setConfirm("确认还车");
        dispatchCostDialog.setCancel("稍后再说");
        // Kept so the network callback in onConfirmReturnClicked can show the dialog later without
        // asking the fragment again.
        fragmentManager = getFragmentManager();
        // Registers on EventBus here, before initData starts any request, so loading, range, close
        // and custom-service events are received from the start.
        initBleScope();
        // The recharge button is wired here but hidden in initData unless the mode is OTHER_SCAN
        // without authentication.
        scanRechargeButtong = view.findViewById(R.id.scan_recharge_buttong);
        scanRechargeButtong.setOnClickListener(this);
        return view;
    }

    /**
     * Copies GPS state, user coordinates, Bluetooth state and the return shop into LogContext
     * statics. userGPS is 1 with a known position and 0 without; with no position the earlier lat
     * and lng values are left untouched.
     */
    private void saveReturnVehicleInfo() {
        LogContext.userGPS = AppContext.position == null ? 0 : 1;
        if (AppContext.position != null) {
            LogContext.userLat = String.valueOf(AppContext.position.getLat());
            LogContext.userLng = String.valueOf(AppContext.position.getLon());
        }
        checkBleStatus();
        LogContext.rentalShopNo = branchNo;
        LogContext.rentalShopId = branchId;
        LogContext.rentalShopReturnMode = returnMode;
    }

    /**
     * Builds the scan presenter that showList, onResume, onPause and backCar all use, so this must
     * run before any of them.
     */
    @Override
    protected void initView() {
        presenter = new ScanPresenter(getActivity(), this);
        presenter.openBLE();
        // Cleared before any scan; showList overwrites them from each matching beacon and clears
        // them again after use.
        major = 0;
        minor = 0;
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Two-column vertical staggered grid; the 8 dp item spacing is converted to pixels for
        // SpaceItemDecoration.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(context, 8.0F)));
    }

    @Override
    protected void initData() {
        Bundle args = getActivity().getIntent().getExtras();
        // relationShip and returnMode are read before saveReturnVehicleInfo, so LogContext records
        // the mode as passed in, before the hasLocal override further down can replace it.
        relationShip = args.getInt("relationShip");
        returnMode = args.getInt("returnMode");
        hasLocal = args.getBoolean("hasLocal");
        branchNo = args.getString("branchNo");
        branchId = args.getString("branchId");
        branchName = args.getString("branchName");
        saveReturnVehicleInfo();
        loadReturnSpecificationPic(branchId);
        // Hidden by default; only the OTHER_SCAN unauthenticated branch below makes it visible.
        scanRechargeButtong.setVisibility(View.GONE);
        // Each optional string extra is copied only when non-empty; otherwise the field keeps its
        // previous value, which is null on first use.
        if (!CommonUtils.isEmpty(args.getString("orderId"))) {
            mBookOrderID = args.getString("orderId");
        }
        if (!CommonUtils.isEmpty(args.getString("blueToothKey"))) {
            blueToothKey = args.getString("blueToothKey");
        }
        if (!CommonUtils.isEmpty(args.getString("blueToothName"))) {
            blueToothName = args.getString("blueToothName");
        }
        if (!CommonUtils.isEmpty(args.getString("blueToothType"))) {
            blueToothType = args.getString("blueToothType");
        }

        if (!CommonUtils.isEmpty(args.getString("railList"))) {
            railList = args.getString("railList");
        }
        if (!CommonUtils.isEmpty(args.getString("vehicleLon"))) {
            vehicleLon = args.getString("vehicleLon");
        }
        if (!CommonUtils.isEmpty(args.getString("vehicleLat"))) {
            vehicleLat = args.getString("vehicleLat");
        }
        if (!CommonUtils.isEmpty(args.getString("vehicleModeId"))) {
            vehicleModeId = args.getString("vehicleModeId");
        }
        // Read only for the onResume behavior upload.
        endShopReturnFlag = args.getInt("endShopReturnFlag");


        // Without a local shop the screen falls back to the self-support, unauthenticated layout,
        // which the next block turns into six items with the stop-use button.
        if (!hasLocal) {
            returnMode = ReturnModeType.SELF_SUPPORT.getCode();
            relationShip = RelationShipType.UN_AUTHENTICATION.getCode();
        }

        // Example: OTHER_SUPPORT with a relationship other than AUTHENTICATION gives showSixItem
        // true and showSeekBarCommon true, so six check items and the stop-use button.
        if (ReturnModeType.SELF_SUPPORT.getCode() == returnMode || ReturnModeType.OTHER_SUPPORT.getCode() == returnMode) {
            if (relationShip == RelationShipType.AUTHENTICATION.getCode()) {
                showSixItem = false;
                showSeekBarCommon = true;
            } else {
                showSixItem = true;
                showSeekBarCommon = true;
            }

        }

        // Bluetooth and GPS modes always use five items and the stop-use button; only the iBeacon
        // mode also enables the in-range prompt.
        if (ReturnModeType.BLUETOOTH_I_BEACON.getCode() == returnMode || ReturnModeType.GPS_SUPPORT.getCode() == returnMode || ReturnModeType.GPS_SUPPORT_BLUETOOTH.getCode() == returnMode) {
            showSixItem = false;
            showSeekBarCommon = true;
            if (ReturnModeType.BLUETOOTH_I_BEACON.getCode() == returnMode) {
                isShowBlePrompt = true;
            }
        }
        // OTHER_SCAN is the only mode in which showSeekBarCommon becomes false: unauthenticated
        // users get six items, the scan-to-return button and the recharge button.
        if (ReturnModeType.OTHER_SCAN.getCode() == returnMode) {
            if (relationShip == RelationShipType.AUTHENTICATION.getCode()) {
                showSixItem = false;
                showSeekBarCommon = true;
            } else {
                showSixItem = true;
                showSeekBarCommon = false;
                scanRechargeButtong.setVisibility(View.VISIBLE);
            }
        }
        if (showSeekBarCommon) {
            returnCarButtonCard.setButtonViewType(ReturnCarButtonViewType.STOP_USE_CAR.getCode());
        } else {
            returnCarButtonCard.setButtonViewType(ReturnCarButtonViewType.SCAN_RETURN_CAR.getCode());
        }
        // The adapter takes the application context rather than the activity's.
        adapter = new ReturnCarCheckItemAdapter(getActivity().getApplicationContext(), "");
        mRecyclerView.setAdapter(adapter);
        int[] imageIds = null;
        String[] stringArray = null;
        // Six-item mode uses images 1–6 with the default string array; five-item mode drops image
        // 5 and uses the Bluetooth string array. The loop indexes imageIds by string position, so
        // each string array must be no longer than its image array.
        if (showSixItem) {
            imageIds = new int[]{R.drawable.check_return_img_1, R.drawable.check_return_img_2, R.drawable.check_return_img_3, R.drawable.check_return_img_4,
                    R.drawable.check_return_img_5, R.drawable.check_return_img_6};
            stringArray = getResources().getStringArray(R.array.return_car_default_str_array);
        } else {
            imageIds = new int[]{R.drawable.check_return_img_1, R.drawable.check_return_img_2, R.drawable.check_return_img_3, R.drawable.check_return_img_4,
                    R.drawable.check_return_img_6};
            stringArray = getResources().getStringArray(R.array.return_car_bluetooth_str_array);
        }
        List<ReturnCarCheckItemViewBean> list = new ArrayList<>();
        for (int i = 0; i < stringArray.length; i++) {
            ReturnCarCheckItemViewBean bean = new ReturnCarCheckItemViewBean();
            bean.setDescriptTitle(stringArray[i]);
            bean.setShowMask(false);
            bean.setImageId(imageIds[i]);
            // Position matches the list index, which updateReturnCarCheckView relies on when it
            // maps verification ids to items.
            bean.setPosition(i);
            list.add(bean);
        }
        adapter.setItemViewBean(list);
        adapter.freshView();
    }

    /**
     * The isRegistered check avoids a second register call, which EventBus rejects with an
     * exception.
     */
    private void initBleScope() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Covers the screen while fetching the shop's return tips. A picture tip needs a non-empty
     * picture URL and a text tip needs a non-empty description; the tip type is a single value, so
     * at most one of the two is shown. Failure only removes the cover.
     */
    private void loadReturnSpecificationPic(String branchId) {
        showLoading();
        returnCarModel.requestReturnShopInfo(new OnGetDataListener<BranchDetail>() {
            @Override
            public void success(BranchDetail branchDetail) {
                hideLoading();
                if (branchDetail.getPayload().getReturnTipType() == ShopTipType.PICTURE.getCode() && !TextUtils.isEmpty(branchDetail.getPayload().getReturnPicUrl())) {
                    returnCarActivity.showReturnSpecification(branchDetail.getPayload()
                            .getReturnPicUrl());
                }

                if (branchDetail.getPayload().getReturnTipType() == ShopTipType.TEXT.getCode() && !TextUtils.isEmpty(branchDetail.getPayload().getReturnTipDescription())) {
                    returnCarActivity.showReturnSpecificationForTextModel(branchDetail.getPayload().getReturnTipName(),
                            branchDetail.getPayload().getReturnTipDescription(),
                            branchDetail.getPayload().getReturnTipBasePicUrl());
                }
            }

            @Override
            public void fail(BranchDetail branchDetail, String errorMessage) {
                hideLoading();
            }

            @Override
            public void complete() {

            }
        }, branchId);
    }

    //点击了锁车
    @Override
    public void onLockClicked() {
        uploadNativeBehavior("1015002000", "1015002005", 8, "", "");
        // The command receives the Bluetooth name, key and type from the intent extras, which
        // remain null if those extras were empty.
        returnCarPageLockCommand = SwitchWayReturnCarPageLockCommand.getInstance(context, this, blueToothName, blueToothKey, blueToothType);
        returnCarPageLockCommand.execute();
    }

    //点击了取消按钮
    @Override
    public void onCancelClicked() {
        uploadNativeBehavior("1015002000", "1015002006", 8, "", "");
        getActivity().finish();
    }

    //点击了确定还车按钮
    @Override
    public void onConfirmReturnClicked() {
        // A new trace id is made before the behavior upload so that upload, the cost request and
        // any following relationship check all carry the same id.
        returnVehicleTraceId = UUID.randomUUID().toString();
        clickReturnVehicleDataGrab(returnMode + "", returnVehicleTraceId);
        // The default "" passes through String.valueOf unchanged, so a missing vehicle id is sent
        // as an empty string.
        String vehicleId = String.valueOf(SharePreferencesUtil.get(context, "vehicleId", ""));
        showLoading();
        returnCarModel.requestDispatchCost(new OnGetDataListener<String>() {

            @Override
            public void success(String dispatchCost) {
                hideLoading();
                // Only an empty string or exactly "0" counts as no cost; for example "0.00" fails
                // the equals check and opens the dialog.
                if (CommonUtils.isEmpty(dispatchCost) || "0".equals(dispatchCost)) {
                    scanReturnCarButtonClickType = ScanReturnCarButtonClickType.CONFIRM_RETURN.getCode();
                    if (showSeekBarCommon) {
                        backCar();
                    } else {
                        toCheckReletionShip();
                    }
                } else {
                    // Any visible copy is dismissed before new arguments are set and the dialog is
                    // shown again, so only one instance shows the latest cost.
                    if (dispatchCostDialog.isVisible()) {
                        dispatchCostDialog.dismiss();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("dispatchCost", dispatchCost);
                    dispatchCostDialog.setArguments(bundle);
                    dispatchCostDialog.show(fragmentManager, "");
                }
            }

            @Override
            public void fail(String s, String s1) {
                hideLoading();
                if (dispatchCostDialog.isVisible()) {
                    dispatchCostDialog.dismiss();
                }
                // After a failed cost request the return proceeds only when there is no shop
                // number; with a shop number the click ends here, leaving the user to retry.
                if (TextUtils.isEmpty(branchNo)) {
                    backCar();
                }
            }

            @Override
            public void complete() {

            }
        }, branchNo, vehicleId, returnVehicleTraceId);
    }

    /**
     * 检查车机和用户绑定关系
     */
    protected void toCheckReletionShip() {
        // The cover stays up until the relationship answer arrives; an AUTHENTICATION result
        // submits through backCar, and any other value sends the user to the scan page.
        returnCarActivity.addCover();
        String vehicleId = String.valueOf(SharePreferencesUtil.get(context, "vehicleId", ""));
        returnCarModel.requestVehicleRelationship(new OnGetDataListener<Integer>() {

            @Override
            public void success(Integer v) {
                returnCarActivity.removeCover();
                if (v == RelationShipType.AUTHENTICATION.getCode()) {
                    backCar();
                } else {
                    toScanPage();
                }
            }

            @Override
            public void fail(Integer v, String msg) {
                returnCarActivity.removeCover();
                new JMessageNotice(context, context.getString(R.string.net_error))
                        .show();
            }

            @Override
            public void complete() {
            }
        }, vehicleId, returnVehicleTraceId);
    }

    @Override
    public void onScanClicked() {
        // Scan-charge type is set before opening the scanner so onActivityResult will submit the
        // return when the scan succeeds.
        clickScanReturnVehicle(returnMode + "");
        scanReturnCarButtonClickType = ScanReturnCarButtonClickType.SCAN_CHARGE.getCode();
        toScanPage();
    }

    protected void toScanPage() {
        // The camera permission request emits through onNext, and the scanner opens from there.
        permission.request("android.permission.CAMERA").subscribe(new Observer<Boolean>() {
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

    /**
     * The scanner route is started for a result; onActivityResult reacts only to request code
     * 10001 with RESULT_OK.
     */
    public void toScan(String evdevId) {
        ActivityUtil util = new ActivityUtil();
        Bundle b = new Bundle();
        b.putString("evedId", evdevId);
        util.startActivityForResult(this, "RebackVehicleQr", b);
    }

    /**
     * Sends the shop id, position, order id and mode with the trace id; lon and lat stay empty
     * strings when no position is known. clickScanReturnVehicle below sends the same fields under
     * another event code and with no trace id.
     */
    private void clickReturnVehicleDataGrab(String returnMode, String returnVehicleTraceId) {
        String lon = "";
        String lat = "";
        if (AppContext.position != null) {
            lon = String.valueOf(AppContext.position.getLon());
            lat = String.valueOf(AppContext.position.getLat());
        }
        uploadNativeBehavior("1015002000", "1015002002", 8, returnVehicleTraceId, getArg(
                new String[]{"rentalShopId", "lon", "lat", "orderId", "returnModel"},
                new String[]{branchId, lon, lat, getOrderId(), returnMode + ""}));
    }

    private void clickScanReturnVehicle(String returnMode) {
        String lon = "";
        String lat = "";
        if (AppContext.position != null) {
            lon = String.valueOf(AppContext.position.getLon());
            lat = String.valueOf(AppContext.position.getLat());
        }
        uploadNativeBehavior("1015002000", "1015002016", 8, "", getArg(
                new String[]{"rentalShopId", "lon", "lat", "orderId", "returnModel"},
                new String[]{branchId, lon, lat, getOrderId(), returnMode + ""}));
    }

    /**
     * Unregisters from EventBus so no events reach a destroyed fragment; the lock command is
     * unregistered only if a lock click created one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (returnCarPageLockCommand != null) {
            SwitchWayReturnCarPageLockCommand.unregister();
        }
    }

    @Override
    public void stopSearch() {

    }

    @Override
    public void onClick(View v) {
        // Recharge scans finish the activity on success, so the flag is set here for
        // onActivityResult to tell them apart from onScanClicked.
        if (v == scanRechargeButtong) {
            uploadNativeBehavior("1015002000", "1015002015", 8, "", "");
            isScanRechargeButtonClick = true;
            scanReturnCarButtonClickType = ScanReturnCarButtonClickType.SCAN_CHARGE.getCode();
            toScanPage();
        }
    }

    /**
     * Opens customer service tagged FROM_RETURN_VEHICLE, the code that dealWithCustomServiceEvent
     * accepts.
     */
    public void callHotLine() {
        Bundle bundle = new Bundle();
        bundle.putInt("fromActivityType", CustomServiceFromActivityType.FROM_RETURN_VEHICLE.getCode());

        Router.build("customServiceActivity").with(bundle).go(context);
    }

    /**
     * Each return mode opens its own help page and uploads a matching behavior code; a mode not
     * listed here does nothing.
     */
    public void toTutorialHelp() {
        if (returnMode == ReturnModeType.BLUETOOTH_I_BEACON.getCode()) {
            PageUtil.toUserHelp(19313, getContext());
            uploadNativeBehavior("1015002000", "1015002014", 8, "", getArg(
                    new String[]{"returnCarCode"},
                    new String[]{"19313"}));
        } else if (returnMode == ReturnModeType.SELF_SUPPORT.getCode() || returnMode == ReturnModeType.OTHER_SUPPORT.getCode()) {
            PageUtil.toUserHelp(19312, getContext());
            uploadNativeBehavior("1015002000", "1015002012", 8, "", getArg(
                    new String[]{"returnCarCode"},
                    new String[]{"19312"}));
        } else if (returnMode == ReturnModeType.OTHER_SCAN.getCode()) {
            PageUtil.toUserHelp(19311, getContext());
            uploadNativeBehavior("1015002000", "1015002013", 8, "", getArg(
                    new String[]{"returnCarCode"},
                    new String[]{"19311"}));
        } else if (returnMode == ReturnModeType.GPS_SUPPORT.getCode() || returnMode == ReturnModeType.GPS_SUPPORT_BLUETOOTH.getCode()) {
            PageUtil.toUserHelp(1937, getContext());
            uploadNativeBehavior("1015002000", "1015002008", 8, "", getArg(
                    new String[]{"returnCarCode"},
                    new String[]{"1937"}));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        uploadNativeBehavior("1015002000", "1015002001", 4, "", getArg(
                new String[]{"rentalShopId", "vehicleLon", "vehicleLat", "orderId", "returnRentalType"},
                new String[]{branchId, vehicleLon, vehicleLat, getOrderId(), String.valueOf(endShopReturnFlag)}));
        // The Bluetooth loop is started on a pool thread, off the main thread, each time the
        // screen resumes; onPause stops it.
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


    /**
     * Counts result polls. With the check below, calls find it at 0 through 15 and each sends a
     * request, so 16 polls run before the 17th call gives up, shows the wake-up message and resets
     * the counter.
     */
    private int loopCounter = 0;

    /**
     * Sets LogContext.bluetooth to 1 only when a Bluetooth adapter exists and is enabled; a device
     * without one logs 0.
     */
    private void checkBleStatus() {

        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null) {
            if (mBluetoothAdapter.isEnabled()) {
                LogContext.bluetooth = 1;
            } else {
                LogContext.bluetooth = 0;
            }
        } else {
            LogContext.bluetooth = 0;
        }

    }

    @Override
    public void showInBleScope(boolean inScope) {
        // Range changes are ignored outside BLUETOOTH_I_BEACON mode, leaving the prompt hidden as
        // set in onCreateView.
        if (isShowBlePrompt) {
            if (inScope) {
                returnAblePrompt.setVisibility(View.VISIBLE);
            } else {
                returnAblePrompt.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe
    public void receiveBleSearchResult(BleDistanceEvent bleDistanceEvent) {
        // Distance 0 is what showList posts for a beacon with a zero major or minor, so it means
        // out of scope; any other value, the RSSI of a usable beacon, means in scope.
        if (bleDistanceEvent.distance == 0) {
            showInBleScope(false);
        } else {
            showInBleScope(true);
        }

    }

    /**
     * Lets other components raise or drop the same activity cover that showLoading and hideLoading
     * use.
     */
    @Subscribe
    public void eventbusControlLoading(SwitchWayReturnCarLoadingEvent event) {
        if (event.isShowLoading()) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void showLoading() {
        returnCarActivity.addCover();
    }

    @Override
    public void hideLoading() {
        returnCarActivity.removeCover();
    }

    @Override
    public void showMessage(String msg) {
        // Empty or null messages are dropped instead of showing a blank notice.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        new JMessageNotice(context, msg).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ReturnCarPageLockCommand.unregister();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result counts only when RESULT_OK, request code 10001 and the global scan-success flag
        // all hold. The flag is reset at once so a later result cannot reuse it.
        if (resultCode == Activity.RESULT_OK && requestCode == 10001) {

            if (AppContext.scanCodesucceed) {
                AppContext.scanCodesucceed = false;
                if (scanReturnCarButtonClickType == ScanReturnCarButtonClickType.SCAN_CHARGE.getCode()) {
                    // A recharge-button scan just closes the screen; the return submission below
                    // is for the onScanClicked path.
                    if (isScanRechargeButtonClick) {
                        isScanRechargeButtonClick = false;
                        getActivity().finish();

                        return;
                    }
                    if (data != null) {
                        // The scanned uuid, when returned, is handed to the model before
                        // submission so the request can use it.
                        returnCarModel.setUuid(data.getStringExtra("uuid"));
                    }
                    SwitchWayReturnCarParam param = new SwitchWayReturnCarParam();
                    param.setOrderId(getOrderId());
                    param.setRentalShopNo(branchNo);
                    returnCarModel.switchWayReturnLongCar(new SwitchWayReturnCarListener(SwitchWayReturnLongCarFragment.this),
                            param);
                }
            }

        }
    }

    private FragmentManager fragmentManager;
    private ReturnDispatchCostDialog dispatchCostDialog;

    @Override
    protected void initEvent() {
    }

    private long major;
    private long minor;
    private ScanPresenter presenter;

    /**
     * True once a matching beacon has been handled in the current scan, so later scan results are
     * skipped. backCar clears it before each new scan, and the fallback runnable reads it.
     */
    private boolean findOutDevice;

    @Override
    public void showList(SearchResult result) {
        // The advertising record is turned into a hex string with two digits per byte; the offsets
        // below are positions in that string.
        byte[] mBytes = new Beacon(result.scanRecord).mBytes;

        String s = presenter.bytesToHex(mBytes);

        if (s.length() < 58) {
            return;
        }
        // Hex offsets 18 to 50 hold 32 hex digits, 16 bytes, regrouped 8-4-4-4-12 into the dashed
        // UUID form; a record shorter than 58 hex digits is dropped above, so these substrings and
        // the major and minor reads stay in range.
        String uuid = s.substring(18, 26) + "-" + s.substring(26, 30) + "-"
                + s.substring(30, 34) + "-" + s.substring(34, 38) + "-"
                + s.substring(38, 50);
        // Only records whose UUID equals this constant are processed; others are skipped and
        // scanning continues.
        if ("FDA50693-A4E2-4FB1-AFCF-C6EB07654320".equals(uuid)) {
            if (!findOutDevice) {
                String mj = s.substring(50, 54);
                String mi = s.substring(54, 58);
                // Major and minor are read as base-16; for example "0001" parses to 1.
                major = Long.parseLong(mj, 16);
                minor = Long.parseLong(mi, 16);
                // A zero major or minor is treated as no usable beacon. Distance and RSSI 0 are
                // posted, isConfirmReturnClick stays set, and the delayed fallback in backCar then
                // submits without a major value.
                if (major == 0 || minor == 0) {
                    BleDistanceEvent bleDistanceEvent = new BleDistanceEvent();
                    AppContext.bleRSSI = 0;
                    bleDistanceEvent.distance = 0;
                    EventBus.getDefault().post(bleDistanceEvent);
                } else {
                    L.getInstance(AppContext.isDebug).d("return car by ble");
                    // Set only while backCar waits for a beacon. Submitting here with the major
                    // value and clearing the flag makes the fallback's check false, because
                    // findOutDevice becomes true below, so the return is not sent twice.
                    if (isConfirmReturnClick) {
                        if (returnMode == ReturnModeType.BLUETOOTH_I_BEACON.getCode()) {
                            SwitchWayReturnCarParam param = new SwitchWayReturnCarParam();
                            param.setOrderId(getOrderId());
                            param.setRentalShopNo(branchNo);
                            param.setBlueToothMajor((int) major + "");
                            returnCarModel.switchWayReturnLongCar(new SwitchWayReturnCarListener(SwitchWayReturnLongCarFragment.this),
                                    param);
                        } else {
                            SwitchWayReturnCarParam param = new SwitchWayReturnCarParam();
                            param.setOrderId(getOrderId());
                            param.setRentalShopNo(branchNo);
                            param.setBlueToothMajor((int) major + "");
                            returnCarModel.switchWayReturnLongCar(new SwitchWayReturnCarListener(SwitchWayReturnLongCarFragment.this),
                                    param);
                        }
                        isConfirmReturnClick = false;
                    }
                    // The RSSI is stored globally and posted, and receiveBleSearchResult then
                    // shows the in-range prompt.
                    AppContext.bleRSSI = result.rssi;
                    BleDistanceEvent bleDistanceEvent = new BleDistanceEvent();
                    bleDistanceEvent.distance = result.rssi;
                    EventBus.getDefault().post(bleDistanceEvent);
                }
                // After one matching record, major and minor are cleared, scanning stops and
                // findOutDevice blocks further records until the next backCar.
                major = 0;
                minor = 0;
                presenter.stopBle();
                findOutDevice = true;
            }
        }
    }

    private boolean isConfirmReturnClick = false;

    /**
     * GPS_SUPPORT submits at once. The Bluetooth modes with Bluetooth on start a beacon scan and
     * rely on showList or the delayed fallback to submit. Bluetooth modes with Bluetooth off, and
     * all other modes, submit at once with only the order id and shop number.
     */
    private void backCar() {
        try {
            // Cleared first so the new scan's beacon results are processed by showList.
            findOutDevice = false;
            // The cover stays until a result handler calls hideLoading.
            returnCarActivity.addCover();
            if (returnMode == ReturnModeType.GPS_SUPPORT.getCode()) {
                SwitchWayReturnCarParam param = new SwitchWayReturnCarParam();
                param.setOrderId(getOrderId());
                param.setRentalShopNo(branchNo);
                returnCarModel.switchWayReturnLongCar(new SwitchWayReturnCarListener(this),
                        param);
            } else if (returnMode == ReturnModeType.BLUETOOTH_I_BEACON.getCode() || returnMode == ReturnModeType.GPS_SUPPORT_BLUETOOTH.getCode()) {
                if (presenter.getClient().isBluetoothOpened()) {
                    L.getInstance(AppContext.isDebug).d("BLE OPENED");
                    presenter.startBle();
                    isConfirmReturnClick = true;
                    Handler handler = new Handler();
                    // Fallback after 3400 ms (1700 * 2): if no usable beacon was seen, the return is
                    // sent without a major value, and both flags are reset for the next attempt.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!findOutDevice || isConfirmReturnClick) {
                                L.getInstance(AppContext.isDebug).d("return car");
                                if (returnMode == ReturnModeType.BLUETOOTH_I_BEACON.getCode()) {
                                    SwitchWayReturnCarParam param = new SwitchWayReturnCarParam();
                                    param.setOrderId(getOrderId());
                                    param.setRentalShopNo(branchNo);
                                    returnCarModel.switchWayReturnLongCar(new SwitchWayReturnCarListener(SwitchWayReturnLongCarFragment.this),
                                            param);
                                } else {
                                    SwitchWayReturnCarParam param = new SwitchWayReturnCarParam();
                                    param.setOrderId(getOrderId());
                                    param.setRentalShopNo(branchNo);
                                    returnCarModel.switchWayReturnLongCar(new SwitchWayReturnCarListener(SwitchWayReturnLongCarFragment.this),
                                            param);
                                }
                                findOutDevice = false;
                                isConfirmReturnClick = false;
                            }
                        }
                    }, 1700 * 2);
                } else {
                    L.getInstance(AppContext.isDebug).d("BLE CLOSED");
                    L.getInstance(AppContext.isDebug).d("return car");
                    if (returnMode == ReturnModeType.BLUETOOTH_I_BEACON.getCode()) {
                        SwitchWayReturnCarParam param = new SwitchWayReturnCarParam();
                        param.setOrderId(getOrderId());
                        param.setRentalShopNo(branchNo);
                        returnCarModel.switchWayReturnLongCar(new SwitchWayReturnCarListener(SwitchWayReturnLongCarFragment.this),
                                param);
                    } else {
                        SwitchWayReturnCarParam param = new SwitchWayReturnCarParam();
                        param.setOrderId(getOrderId());
                        param.setRentalShopNo(branchNo);
                        returnCarModel.switchWayReturnLongCar(new SwitchWayReturnCarListener(SwitchWayReturnLongCarFragment.this),
                                param);
                    }
                }
            } else {
                SwitchWayReturnCarParam param = new SwitchWayReturnCarParam();
                param.setOrderId(getOrderId());
                param.setRentalShopNo(branchNo);
                returnCarModel.switchWayReturnLongCar(new SwitchWayReturnCarListener(this),
                        param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Shows the server's description, or the default success string when it is empty, and then
     * finishes the host activity.
     */
    @Override
    public void returnCarSuccess(SwitchWayReturnCarResult result) {
        if (TextUtils.isEmpty(result.getDescription())) {
            new JMessageNotice(context, context.getString(R.string.return_car_success))
                    .show();
        } else {
            new JMessageNotice(context, result.getDescription()).show();
        }
        getActivity().finish();
    }


    /**
     * Only a true value opens the appeal page; false does nothing.
     */
    private void checkReturnRentalShopVerify(boolean returnRentalShopVerify) {

        if (returnRentalShopVerify) {
            jumpToReturnCarAppeal(returnMode);
        }
    }

    @Override
    public void jumpToReturnCarAppeal(int returnMode) {

        Bundle bundle = new Bundle();
        bundle.putString("branchNo", branchNo);
        bundle.putString("branchId", branchId);
        bundle.putString("branchName", branchName);
        // major is sent as a decimal string of whatever value it holds now; showList clears it to
        // 0 after each beacon it handles.
        bundle.putString("blueToothMajor", String.valueOf(major));
        bundle.putString("railList", railList);
        bundle.putString("vehicleLon", vehicleLon);
        bundle.putString("vehicleLat", vehicleLat);
        bundle.putInt("returnMode", returnMode);
        bundle.putString("vehicleModeId", vehicleModeId);
        bundle.putString("orderId", getOrderId());

        // Opened with request code 10002, which this class's onActivityResult does not handle.
        Router.build("appealReturnCarAppeal").requestCode(10002).with(bundle).go(context);

    }

    @Override
    public void toPay() {
        // Uses mBookOrderID from the intent extras, while the return requests use the order id
        // from shared preferences.
        Intent intent = new Intent(context,
                LongRentalOrderFinishDetailActivity.class);
        intent.putExtra("vehicleModeId", vehicleModeId);
        intent.putExtra("orderId", mBookOrderID);
        context.startActivity(intent);
    }

    @Override
    public void showNetError() {
        new JMessageNotice(context, context.getResources().getString(R.string.net_error)).show();
    }

    @Override
    public void loopRequestReturnResult(final String commandId) {
        // Stops after too many polls, removes the cover and asks the user to retry in a few
        // seconds.
        if (loopCounter > 15) {
            hideLoading();
            showMessage("车机唤醒中，请5秒后重试");
            loopCounter = 0;
            return;
        } else {
            loopCounter++;
        }

        returnCarModel.requestVehicleResultLoop(new OnGetDataListener<SwitchWayReturnCarResult>() {
            @Override
            public void success(final SwitchWayReturnCarResult returnCarViewData) {
                // Code 0 means the return finished: the counter is reset, returnCarSuccess
                // finishes the activity and toPay opens the order-finish detail page.
                if (returnCarViewData.getCode() == 0) {
                    hideLoading();
                    loopCounter = 0;
                    returnCarSuccess(returnCarViewData);
                    toPay();
                    return;
                }
                // Code 5 schedules the same command to be polled again after 2000 ms; loopCounter
                // is not reset, so these retries count toward the limit.
                if (returnCarViewData.getCode() == 5) { // 重传
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        public void run() {
                            loopRequestReturnResult(commandId);
                        }
                    };
                    handler.postDelayed(r, 1000 * 2);
                    return;
                } else if (returnCarViewData.getCode() == 700) {
                    hideLoading();
                    showMessage(TextUtils.isEmpty(returnCarViewData
                            .getDescription()) ? context.getResources()
                            .getString(R.string.net_error) : returnCarViewData
                            .getDescription());
                    if (returnMode == ReturnModeType.GPS_SUPPORT.getCode() || returnMode == ReturnModeType.GPS_SUPPORT_BLUETOOTH.getCode()) {
                        checkReturnRentalShopVerify(false);
                    }
                } else if (returnCarViewData.getCode() == 701) {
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
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateReturnCarCheckView(returnCarViewData);
                        }
                    }, 1200 + 300);
                    return;
                }
            }

            @Override
            public void fail(SwitchWayReturnCarResult returnCarViewData, String msg) {
                // A failed poll ends polling and shows the error text or the network-error string,
                // but loopCounter keeps its value.
                hideLoading();
                showMessage(TextUtils.isEmpty(msg) ? context.getResources()
                        .getString(R.string.net_error) : msg);
            }

            @Override
            public void complete() {
            }
        }, commandId, getOrderId());
    }

    /**
     * Reads the order id from shared preferences and returns "" when none is stored.
     */
    private String getOrderId() {
        return (String) SharePreferencesUtil.get(context, "orderId",
                "");
    }

    @Override
    public void updateReturnCarCheckView(SwitchWayReturnCarResult result) {
        // Verification ids are 1-based: in six-item mode id 3 marks index 2. An id outside the
        // grid's range makes get throw IndexOutOfBoundsException.
        if (result != null && result.getPayload() != null && result.getPayload().getReturnVerification() != null && result.getPayload().getReturnVerification().size() > 0) {
            for (int i = 0; i < result.getPayload().getReturnVerification().size(); i++) {
                if (showSixItem) {
                    adapter.getItemViewBeans().get(result.getPayload().getReturnVerification().get(i).getId() - 1).setShowMask(true);
                    adapter.getItemViewBeans().get(result.getPayload().getReturnVerification().get(i).getId() - 1).setFailureStr(result.getPayload().getReturnVerification().get(i).getContent());
                } else {
                    // 五项模式下第 5 张图（索引 4）对应的是校验项 6
                    if (result.getPayload().getReturnVerification().get(i).getId() == 6) {
                        adapter.getItemViewBeans().get(result.getPayload().getReturnVerification().get(i).getId() - 2).setShowMask(true);
                        adapter.getItemViewBeans().get(result.getPayload().getReturnVerification().get(i).getId() - 2).setFailureStr(result.getPayload().getReturnVerification().get(i).getContent());
                    } else {
                        adapter.getItemViewBeans().get(result.getPayload().getReturnVerification().get(i).getId() - 1).setShowMask(true);
                        adapter.getItemViewBeans().get(result.getPayload().getReturnVerification().get(i).getId() - 1).setFailureStr(result.getPayload().getReturnVerification().get(i).getContent());
                    }
                }
            }
        }
        // The grid is refreshed even when there are no verification entries.
        adapter.freshView();
    }

    @Override
    public void clear() {

    }
}
