/*
 * Renders the current rental order card's state and carries out its side effects. It forwards list
 * and consumption data to the card fragment, shows notices and dialogs, stores vehicle identifiers
 * in shared preferences, and routes to the branch-picture, car-condition report and first-use help
 * pages. The constructor registers the instance on the default EventBus so that showOptionDialog
 * receives ChangeFragranceEvent, and several methods post events back onto that bus.
 * currentOrderStatus, set through setCurrentOrderStatus, chooses the countdown and overtime texts.
 * Some calls must come first: setLayerView before the loading or help methods, setPresenter before
 * showOverTime, initDialog before showDialog or dismissDialog, and initOptionDialog before any
 * ChangeFragranceEvent arrives.
 */
package com.rental.currentorder.view.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.chenenyu.router.Router;
import com.soltevio.framework.event.RxBus;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.bean.branch.FragranceData;
import com.soltevio.netmodule.bean.order.CurFragranceData;
import com.soltevio.netmodule.bean.order.MandatoryReportSwitchData;
import com.rental.commonlib.data.branch.BranchOverallPicture;
import com.rental.commonlib.data.branch.BranchOverallViewData;
import com.rental.currentorder.R;
import com.rental.currentorder.event.ChangeFragranceEvent;
import com.rental.currentorder.event.HideCancelBtnEvent;
import com.rental.currentorder.event.OpenFragranceEvent;
import com.rental.currentorder.event.TakeCarSuccessEvent;
import com.rental.currentorder.event.V4BleDistanceObserver;
import com.rental.currentorder.fragment.FragmentV4RentalOrderCard;
import com.rental.currentorder.model.convert.CurFragranceConvert;
import com.rental.currentorder.presenter.V4OrderCardPresenter;
import com.rental.currentorder.view.IDialogConfirm;
import com.rental.currentorder.view.IRentalOrderView;
import com.rental.currentorder.view.data.V4CurrentRentalOrderViewData;
import com.rental.currentorder.view.dialog.OrderDialogManager;
import com.rental.currentorder.view.holder.V4CardViewHolder;
import com.rental.theme.ILayerView;
import com.rental.theme.card.CardCallBack;
import com.rental.theme.component.ConfirmDialog;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.OptionDialog;
import com.rental.theme.enu.PrePayOrderStatus;
import com.rental.theme.enu.RentalOrderStatus;
import com.rental.theme.event.BleDistanceEvent;
import com.rental.theme.event.JCallBack;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.event.NotRefreshMarkerEvent;
import com.rental.theme.event.OptionEvent;
import com.rental.theme.event.ShowNavigationLayerEvent;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.Distance;
import com.rental.theme.utils.EmptyUtils;
import com.rental.theme.view.ILocation;
import com.rental.theme.view.data.FragranceGridViewData;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;

/**
 * 此类的主要功能：处理租车界面页面的触发事件
 *
 */
public class V4RentalOrderView implements IRentalOrderView {
    /**
     * Read once from the fragment in the constructor; both the confirm dialog and the option
     * dialog are shown on it under the tag "layer".
     */
    private FragmentManager fragManager;
    private Context context;
    private FragmentV4RentalOrderCard fragment;
    private ViewGroup container;
    private String vehicleModeId;
    private V4OrderCardPresenter v4OrderCardPresenter;
    /**
     * Compared against PrePayOrderStatus codes, and against -1, by showOverTime and
     * updateCutDownTime to pick which views and texts change.
     */
    private int currentOrderStatus;
    /**
     * Replaced by every initDialog call, so showDialog and dismissDialog always act on the most
     * recently built dialog.
     */
    private ConfirmDialog confirmDialog;
    /**
     * Built by initOptionDialog and only shown from the ChangeFragranceEvent subscriber, so it
     * stays null until initOptionDialog has run.
     */
    private OptionDialog optionDialog;
    private String evedID;
    private OrderDialogManager dialogManager;
    private V4CardViewHolder viewHolder;
    /**
     * At most one BLE distance subscription is held; initBlueToothEvent releases the previous one
     * before storing a new one.
     */
    private Subscription blueToothSubscribe;

    @Override
    public FragmentManager getFragManager() {
        return fragManager;
    }

    /**
     * Null until setLayerView runs; showLoading and hideLoading dereference it directly, and
     * showUseCarHelp passes it on.
     */
    private ILayerView layerView;

    /**
     * The isRegistered guard matters because greenrobot EventBus throws if the same subscriber
     * registers twice. The context is cast to FragmentActivity for the dialog manager, so passing
     * any other Context fails with ClassCastException.
     */
    public V4RentalOrderView(Context mContext, FragmentV4RentalOrderCard fragment, ViewGroup container, V4CardViewHolder viewHolder) {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        this.context = mContext;
        this.fragment = fragment;
        fragManager = fragment.getFragmentManager();
        this.container = container;
        this.viewHolder = viewHolder;
        dialogManager = new OrderDialogManager((FragmentActivity) mContext);
    }

    /**
     * Subscribes a V4BleDistanceObserver to BleDistanceEvent on RxBus, which writes into the
     * holder's second status-warning view. Because it releases the earlier subscription first,
     * repeated calls never stack observers.
     */
    public void initBlueToothEvent() {
        //1.每次绑定蓝牙事件解绑上次的蓝牙事件
        releaseBlueToothEvent();
        blueToothSubscribe = RxBus.getInstance().toObserverable(BleDistanceEvent.class).subscribe(new V4BleDistanceObserver(context, viewHolder.getStatusWarn2()));
    }

    //2.解绑持有的蓝牙
    private void releaseBlueToothEvent() {
        if (blueToothSubscribe != null && !blueToothSubscribe.isUnsubscribed()) {
            blueToothSubscribe.unsubscribe();
        }
    }

    @Override
    public void setLocation(ILocation location) {
    }

    @Override
    public void showLoading() {
        layerView.showLoading();
    }

    @Override
    public void hideLoading() {
        layerView.hideLoading();
    }

    @Override
    public void updateData(List<BaseSlideListItemData> dataList) {
        fragment.updateData(dataList);
    }

    /**
     * Asks the fragment whether the usage-specification layer should appear for this picture URL
     * and tip type, writes that decision back to the fragment, and returns it so the caller can
     * act on the same value.
     */
    @Override
    public boolean showUseVehicleSpecificationLayerEnable(String usePicUrl, int bookTipType) {
        boolean showFlag = fragment.getShowUseVehicleSpecificationLayerEnable(usePicUrl, bookTipType);
        fragment.setShowUseVehicleSpecificationLayerEnable(showFlag);
        return showFlag;
    }

    @Override
    public void lockCarSuccess() {
        new JMessageNotice(context, context.getResources().getString(R.string.lock_success)).show();
    }

    /**
     * An empty message is replaced by the net_error string. Because "".equals(null) is false, a
     * null msg goes to showMessage unchanged. The loading layer is hidden first in both cases.
     */
    public void showToast(String msg) {
        hideLoading();
        if ("".equals(msg)) {
            showMessage(context.getResources().getString(R.string.net_error));
        } else {
            showMessage(msg);
        }
    }

    public void showHonkingToast() {
        hideLoading();
        // Shows an image-only notice with an empty text and the honking icon.
        new JMessageNotice(context, "").showWithImage(R.mipmap.ic_honking);
    }

    @Override
    public void showMessage(String msg) {
        new JMessageNotice(context, msg).show();
    }

    /**
     * Only the first picture is loaded as the thumbnail. A click passes the whole list and the
     * shop name on. If EmptyUtils reports the list empty, the block is hidden and keeps no click
     * listener from this call.
     */
    @Override
    public void showBranchPicture(final List<BranchOverallPicture> response, final String rentalShopName) {
        if (EmptyUtils.isNotEmpty(response)) {
            viewHolder.getClShowOutlets().setVisibility(View.VISIBLE);
            Glide.with(context).load(response.get(0).getUrl()).into(viewHolder.getIvShowOutletsImg());
            viewHolder.getClShowOutlets().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posted before leaving the page so that other subscribers can skip refreshing
                    // map markers when the user comes back.
                    EventBus.getDefault().post(new NotRefreshMarkerEvent());
                    BranchOverallViewData branchOverallViewData = new BranchOverallViewData();
                    branchOverallViewData.setTitle(rentalShopName);
                    branchOverallViewData.setPictureList(response);
                    Bundle bundle = new Bundle();
                    // The picture list and title go under "branch_info" as a Serializable
                    // BranchOverallViewData, which the "branchOverAll" route reads.
                    bundle.putSerializable("branch_info", branchOverallViewData);
                    Router.build("branchOverAll").with(bundle).go(context);
                }
            });
        } else {
            viewHolder.getClShowOutlets().setVisibility(View.GONE);
        }
    }

    @Override
    public void showNetError() {
        new JMessageNotice(context, context.getResources().getString(R.string.net_error)).show();
    }

    @Override
    public void showUseCarHelp() {
        dialogManager.showUseCarHelp(container, layerView, vehicleModeId);
    }

    @Override
    public void showTakeCarNotice(IDialogConfirm dialogConfirm) {
        dialogManager.showTakeCar(dialogConfirm);
    }

    @Override
    public void showDailyRentalTakeCarNotice(IDialogConfirm dialogConfirm) {
        dialogManager.showDailyRentalTakeCar(dialogConfirm);
    }

    @Override
    public void showStartOrderNotice(IDialogConfirm dialogConfirm) {
        dialogManager.showStartOrder(dialogConfirm);
    }

    @Override
    public void showCancelTimeNotice(int needCancelTime, IDialogConfirm dialogConfirm, String order) {
        dialogManager.showCancelTimeNotice(needCancelTime, dialogConfirm, order);
    }

    /**
     * Kept both on this instance and in the static AppContext.evdevId, so other code reading
     * AppContext sees the latest device id.
     */
    @Override
    public void saveEvdevId(String evdevId) {
        this.evedID = evdevId;
        AppContext.evdevId = evdevId;
    }

    @Override
    public void saveVehicleId(String vehicleId) {
        // Stored under the keys "vehicleId", "vehicleNo" and "vin". The report bundles below take
        // these values from the presenter's viewData, not from these keys.
        SharePreferencesUtil.put(context, "vehicleId", vehicleId);
    }

    @Override
    public void saveVno(String vno) {
        SharePreferencesUtil.put(context, "vehicleNo", vno);
    }

    @Override
    public void saveVin(String vin) {
        SharePreferencesUtil.put(context, "vin", vin);
    }

    @Override
    public void saveVehicleModeId(String vehicleModeId) {
        // Passed on to showUseCarHelp, the first-unlock guide and both car-condition report
        // bundles.
        this.vehicleModeId = vehicleModeId;
    }

    @Override
    public void saveOrderStatus(RentalOrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public RentalOrderStatus getOrderStatus() {
        return null;
    }

    private RentalOrderStatus orderStatus;
    private int mileageWarning;

    @Override
    public int getMileageWarning() {
        return 0;
    }

    @Override
    public void updateMileageWaring(int mileageWaring) {
        this.mileageWarning = mileageWaring;
    }

    @Override
    public void updateVehicleMileage(float mileage, int mileageDmNum) {
    }

    @Override
    public void updateVehicleMileage(float mileage, int mileageDmNum, String cityName) {
    }

    @Override
    public void updateConsumeInfo(String mileage, String usedTime, String rentalCost) {
        fragment.updateRealTimeData(mileage, usedTime, rentalCost);
    }

    @Override
    public void toBookOrderPage() {
    }

    @Override
    public Context getContext() {
        return null;
    }

    public void setCurrentOrderStatus(int currentOrderStatus) {
        this.currentOrderStatus = currentOrderStatus;
    }

    /**
     * The presenter's timer and handler are stopped first so that no later countdown tick
     * overwrites the overtime state. WAIT_RENTAL, and any status matched by no branch, show the
     * over-time notice and call onToastDismiss once it closes. The two pre-pay statuses instead
     * post a successful TakeCarSuccessEvent after 2000 ms.
     */
    @Override
    public void showOverTime(final OnToastDismiss onToastDismiss) {
        v4OrderCardPresenter.cancelTimer();
        v4OrderCardPresenter.removeHandler();
        if (PrePayOrderStatus.WAIT_RENTAL.getCode() == currentOrderStatus) {
            new JMessageNotice(context, context.getResources().getString(R.string.order_card_over_time)).setCallBack(new JCallBack() {
                @Override
                public void execute() {
                    onToastDismiss.toastDismiss();
                }
            }).show();

        } else if (PrePayOrderStatus.PRE_PAY_COMPLETE.getCode() == currentOrderStatus) {
            // new Handler() binds to the calling thread's Looper, so this branch must be reached
            // on a thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    TakeCarSuccessEvent takeCarSuccessEvent = new TakeCarSuccessEvent();
                    takeCarSuccessEvent.setTakeCarSuccess(true);
                    EventBus.getDefault().post(takeCarSuccessEvent);
                }
            }, 2000);
        } else if (PrePayOrderStatus.PRE_PAY_WAIT_TAKE_VEHICLE.getCode() == currentOrderStatus) {
            // Only in this status are the warning countdown hidden and the cancel button hidden,
            // through HideCancelBtnEvent, before the delayed success event.
            viewHolder.getWarnTimeView().setVisibility(View.GONE);
            EventBus.getDefault().post(new HideCancelBtnEvent());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    TakeCarSuccessEvent takeCarSuccessEvent = new TakeCarSuccessEvent();
                    takeCarSuccessEvent.setTakeCarSuccess(true);
                    EventBus.getDefault().post(takeCarSuccessEvent);
                }
            }, 2000);

        } else {
            new JMessageNotice(context, context.getResources().getString(R.string.order_card_over_time)).setCallBack(new JCallBack() {
                @Override
                public void execute() {
                    onToastDismiss.toastDismiss();
                }
            }).show();
        }
    }

    /**
     * Each status writes a different sentence around the remaining time. For example, with
     * WAIT_RENTAL and a time of "05:00" the wait view shows "05:00分后订单超时".
     * PRE_PAY_WAIT_TAKE_VEHICLE moves the text to the warning view. A status matched by no branch
     * leaves both views unchanged. String concatenation uses the Spanned's plain toString text.
     */
    @Override
    public void updateCutDownTime(Spanned time) {
        if (PrePayOrderStatus.WAIT_RENTAL.getCode() == currentOrderStatus) {
            viewHolder.getWaitTimeView().setVisibility(View.VISIBLE);
            viewHolder.getWaitTimeView().setText(time + "分后订单超时");
        } else if (PrePayOrderStatus.PRE_PAY_COMPLETE.getCode() == currentOrderStatus) {
            viewHolder.getWaitTimeView().setVisibility(View.VISIBLE);
            viewHolder.getWaitTimeView().setText("订单已支付，请于" + time + "分内开始订单");
        } else if (PrePayOrderStatus.PRE_PAY_WAIT_TAKE_VEHICLE.getCode() == currentOrderStatus) {
            viewHolder.getWaitTimeView().setVisibility(View.GONE);
            viewHolder.getWarnTimeView().setVisibility(View.VISIBLE);
            viewHolder.getWarnTimeView().setText("订单已开始计费，如无需用车请于" + time + "分内取消");
        } else if (-1 == currentOrderStatus) {
            viewHolder.getWaitTimeView().setVisibility(View.VISIBLE);
            viewHolder.getWaitTimeView().setText("取车倒计时：" + time);
        }
    }

    /**
     * Hides the wait view and puts the elapsed overtime, with its prefix, into the warning view.
     */
    @Override
    public void updateOverTime(Spanned time) {
        viewHolder.getWaitTimeView().setVisibility(View.GONE);
        viewHolder.getWarnTimeView().setVisibility(View.VISIBLE);
        viewHolder.getWarnTimeView().setText("订单已超时：" + time);
    }

    @Override
    public void setLayerView(ILayerView layerView) {
        this.layerView = layerView;
        dialogManager.setLayerView(layerView);
    }

    @Override
    public String getOrderId() {
        // Returns "" when no "orderId" has been stored.
        return SharePreferencesUtil.get(context, "orderId", "").toString();
    }

    /**
     * "timeSharingKey" holds the order id whose report page was last opened, with "0" when none
     * has been stored. The page opens only when the presenter's static viewData exists and its
     * order id differs. For example, with "A" stored and current order "B", the page opens and "B"
     * is stored; a second call for "B" then does nothing.
     */
    @Override
    public void firstUnlockCarConditionUpload(MandatoryReportSwitchData mandatoryReportSwitchData) {
        //接单后，首次解锁上报车况
        String orderId = SharePreferencesUtil.get(context, "timeSharingKey", "0").toString();
        //首次需要上报车况
        if (V4OrderCardPresenter.viewData != null && !V4OrderCardPresenter.viewData.getOrderId().equals(orderId)) {
            //首次开门引导页引导
            checkFirstUnlock();
            // Written before routing, so a repeated call for the same order does not open the
            // report again.
            SharePreferencesUtil.put(context, "timeSharingKey", V4OrderCardPresenter.viewData.getOrderId());
            Bundle bundle = new Bundle();
            bundle.putString("orderId", V4OrderCardPresenter.viewData.getOrderId());
            bundle.putInt("businessType", 1);
            bundle.putString("rentalShopId", V4OrderCardPresenter.viewData.getStartRentalShopId());
            bundle.putString("rentalShopName", V4OrderCardPresenter.viewData.getStartShopName());
            bundle.putString("vehicleId", V4OrderCardPresenter.viewData.getVehicleId());
            bundle.putString("vehicleNo", V4OrderCardPresenter.viewData.getVno());
            bundle.putString("vehicleModeId", vehicleModeId);
            bundle.putString("title", "车况上报");
            bundle.putString("page", "order-report.js");
            bundle.putString("rightBtnText", "跳过");
            // The photo settings are added only when both the switch data and its payload are
            // present; otherwise the page gets the base keys alone.
            if (mandatoryReportSwitchData != null && mandatoryReportSwitchData.getPayload() != null) {
                Map<String, Object> cfMap = new HashMap<>();
                cfMap.put("minimumSheets", mandatoryReportSwitchData.getPayload().getMinimumSheets());
                cfMap.put("operationType", mandatoryReportSwitchData.getPayload().getOperationType());
                bundle.putInt("photoSwitch", mandatoryReportSwitchData.getPayload().getPhotoSwitch());
                bundle.putSerializable("params", (Serializable) cfMap);
            }
            Router.build("weexPage").with(bundle).go(context);

        }
    }

    /**
     * 首次开门弹出引导页
     */
    private void checkFirstUnlock() {
        Boolean firstUnlock = (Boolean) SharePreferencesUtil.get(context, "fitst_unlock", false);
        if (!firstUnlock) {
            //标记已展示过引导页
            SharePreferencesUtil.put(context, "fitst_unlock", true);
            Bundle bundle = new Bundle();
            bundle.putString("vehicleModeId", vehicleModeId);
            Router.build("firstCarHelpActivity").with(bundle).go(context);
        }
    }

    /**
     * Unlike the first-unlock path, there is no once-per-order check here. The order fields come
     * from viewData only when it is non-null, and the remaining keys are always set.
     * mandatoryReportSwitchData itself is dereferenced, so callers must pass a non-null instance.
     */
    @Override
    public void returnCarConditionUpload(MandatoryReportSwitchData mandatoryReportSwitchData) {
        //还车上报车况，需要上报，不加限制
        V4CurrentRentalOrderViewData orderViewData = V4OrderCardPresenter.viewData;
        Bundle bundle = new Bundle();
        if (orderViewData != null) {
            Log.e("YYUUUU", "000000");
            bundle.putString("orderId", orderViewData.getOrderId());
            bundle.putString("rentalShopId", orderViewData.getStartRentalShopId());
            bundle.putString("rentalShopName", orderViewData.getStartShopName());
            bundle.putString("vehicleId", orderViewData.getVehicleId());
            bundle.putString("vehicleNo", orderViewData.getVno());
        }
        Log.e("YYUUUU", "1111111111");

        bundle.putInt("businessType", 1);
        bundle.putString("vehicleModeId", vehicleModeId);
        bundle.putString("title", "车况上报");
        bundle.putString("page", "order-report.js");
        bundle.putString("rightBtnText", "跳过");
        //后台配置为空时不传拍照参数
        if (mandatoryReportSwitchData.getPayload() != null) {
            Log.e("YYUUUU", "222222222222");
            Map<String, Object> cfMap = new HashMap<>();
            cfMap.put("minimumSheets", mandatoryReportSwitchData.getPayload().getMinimumSheets());
            cfMap.put("operationType", mandatoryReportSwitchData.getPayload().getOperationType());
            bundle.putInt("photoSwitch", mandatoryReportSwitchData.getPayload().getPhotoSwitch());
            bundle.putSerializable("params", (Serializable) cfMap);
        }
        Log.e("YYUUUU", "3333333333");
        Router.build("weexPage").with(bundle).go(context);
    }

    /**
     * The confirm dialog is built before the distance check, and its confirm action runs the
     * callback. With both coordinates present, a distance of 320 runs callBack at once, while 800
     * shows the dialog. With either coordinate empty, callBack runs at once. The direct paths need
     * a non-null callBack; only the confirm handler checks for null.
     */
    public void startSearchVehicle(String vehicleLat, String vehicleLon, final CardCallBack callBack) {
        initDialog(context.getResources().getString(R.string.search_vehicle_dialog_tips), context.getResources().getString(R.string.search_vehicle_dialog_confirm_tips), context.getResources().getString(R.string.search_vehicle_dialog_cancel_tip), new JConfirmEvent() {
            @Override
            public void executeCancel() {
                dismissDialog();
            }

            @Override
            public void executeMiddle() {

            }

            @Override
            public void executeConfirm() {
                dismissDialog();
                if (callBack != null) {
                    callBack.doAfter();
                }
            }
        });
        if (!TextUtils.isEmpty(vehicleLat) && !TextUtils.isEmpty(vehicleLon)) {
            Double distance = Double.valueOf(Distance.calculateDistance(context, vehicleLat, vehicleLon));
            //不超过500米不弹框，直接寻车
            if (distance.compareTo(500.0) <= 0) {
                callBack.doAfter();
            } else {
                showDialog();
            }
        } else {
            callBack.doAfter();
        }
    }

    @Override
    public void showDialog() {
        confirmDialog.show(fragManager, "layer");
    }

    @Override
    public void dismissDialog() {
        // Dismisses only when the dialog is currently visible, so calling this when it was never
        // shown does nothing; it still needs initDialog to have run.
        if (confirmDialog.isVisible())
            confirmDialog.dismiss();
    }

    /**
     * Creates a fresh ConfirmDialog on each call, so handlers and texts from an earlier call are
     * dropped with the old instance.
     */
    @Override
    public void initDialog(String tip, String confirm, String cancel, JConfirmEvent JConfirmEvent) {
        confirmDialog = new ConfirmDialog();
        confirmDialog.setEvent(JConfirmEvent);
        confirmDialog.setTitle(tip);
        confirmDialog.setConfirm(confirm);
        confirmDialog.setCancel(cancel);
    }

    /**
     * Uses EventBus's default thread mode, so it runs on the posting thread. It shows whatever
     * dialog the last initOptionDialog call built.
     */
    @Subscribe
    public void showOptionDialog(ChangeFragranceEvent event) {
        optionDialog.show(fragManager, "layer");
    }

    /**
     * The preselected index comes from List.indexOf on a probe object built from the current
     * fragrance's name and number. It matches through FragranceData.PayloadBean.equals and is -1
     * when no element is equal. Confirm posts OpenFragranceEvent with the order id and the chosen
     * id and name, then closes the dialog.
     */
    public void initOptionDialog(final String orderId, final CurFragranceData.PayloadBean data) {
        CurFragranceConvert curFragranceConvert = new CurFragranceConvert();
        int selectedIndex = data.getFragranceData().indexOf(getCurrentSelectFragrance(data));
        optionDialog = new OptionDialog();
        optionDialog.setTitle(context.getResources().getString(R.string.confirm_taste_title));
        optionDialog.setSubTitle(context.getResources().getString(R.string.confirm_taste_sub_title));
        optionDialog.setNotice(context.getResources().getString(R.string.confirm_taste_notice));
        optionDialog.setConfirm(context.getResources().getString(R.string.confirm_taste_ok));
        optionDialog.setCancel(context.getResources().getString(R.string.confirm_taste_cancel));
        optionDialog.setData(selectedIndex, curFragranceConvert.getFragranceViewData(data.getFragranceData()));
        optionDialog.setEvent(new OptionEvent() {
            @Override
            public void executeCancel() {
                optionDialog.dismiss();
            }

            @Override
            public void executeConfirm(FragranceGridViewData fragranceGridViewData, FragranceGridViewData groupData) {
                OpenFragranceEvent openFragranceEvent = new OpenFragranceEvent();
                openFragranceEvent.setOrderId(orderId);
                openFragranceEvent.setCurtFragranceNumber(fragranceGridViewData.getId()).setCurtFragranceName(fragranceGridViewData.getName());
                EventBus.getDefault().post(openFragranceEvent);
                optionDialog.dismiss();
            }
        });
    }

    /**
     * Builds a probe carrying only the current fragrance name and number, used solely for the
     * indexOf lookup in initOptionDialog.
     */
    private FragranceData.PayloadBean getCurrentSelectFragrance(CurFragranceData.PayloadBean data) {
        FragranceData.PayloadBean fragranceData = new FragranceData.PayloadBean();
        fragranceData.setName(data.getCurtFragranceName());
        fragranceData.setNumber(data.getCurtFragranceNumber());
        return fragranceData;
    }


    /**
     * Changes no view directly; subscribers of ShowNavigationLayerEvent receive the branch name
     * and coordinates and open the navigation layer.
     */
    public void showNavigationLayer(String rentalShopName, String rentalShopLat, String rentalShopLon) {
        ShowNavigationLayerEvent showNavigationLayerEvent = new ShowNavigationLayerEvent();
        showNavigationLayerEvent.setBranchName(rentalShopName);
        showNavigationLayerEvent.setLat(rentalShopLat);
        showNavigationLayerEvent.setLng(rentalShopLon);
        EventBus.getDefault().post(showNavigationLayerEvent);
    }

    /**
     * Must be set before showOverTime, which calls cancelTimer and removeHandler on it.
     */
    public void setPresenter(V4OrderCardPresenter v4OrderCardPresenter) {
        this.v4OrderCardPresenter = v4OrderCardPresenter;
    }
}
