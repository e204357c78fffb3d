/*
 * Runs the rental and charge ordering steps for a branch vehicle detail screen, with a separate
 * request path when the screen was opened by scanning. Public entry points check the stored login
 * flag, show loading on the view and send a request through RentalModel or ChargeModel. The
 * success callback then turns the first server flag set to 1 into one dialog, toast or navigation.
 * All dialogs are built once in initDialog with this presenter as their event target, so
 * executeConfirm and executeCancel find the pressed one by checking each dialog's visibility. The
 * selections and deposit amount from the latest request stay in fields so the later
 * pre-authorization steps can forward them.
 */
package com.rental.branch.presenter;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.chenenyu.router.Router;
import com.soltevio.framework.utils.L;
import com.soltevio.framework.utils.NetUtils;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.branch.BookValuationRuleData;
import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.soltevio.netmodule.bean.log.SaveLogEvent;
import com.soltevio.netmodule.bean.mall.StringData;
import com.soltevio.netmodule.bean.order.CalculateRentalCostParam;
import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.bean.order.LastOrderPreLicensingData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.R;
import com.rental.branch.code.ServerCode;
import com.rental.branch.fragment.BranchVehicleDetailPaperFragment;
import com.rental.branch.model.ChargeModel;
import com.rental.branch.model.FragranceModel;
import com.rental.branch.model.RentalDiscountPreposeModel;
import com.rental.branch.model.RentalModel;
import com.rental.branch.presenter.datalistener.FragranceListener;
import com.rental.branch.view.IBranchDetailView;
import com.rental.branch.view.data.ChargeOrderViewResult;
import com.rental.branch.view.data.RentalOrderViewResult;
import com.rental.currentorder.model.BackoutDepositModel;
import com.rental.log.enu.LogType;
import com.rental.log.handler.DataGrabHandler;
import com.rental.pay.command.PayCommand;
import com.rental.pay.model.AliPayModel;
import com.rental.persistencelib.DBManager;
import com.rental.persistencelib.bean.OperateGuideData;
import com.rental.personal.tools.CommonUtils;
import com.rental.theme.component.ConfirmDialog;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.NoticeDialog;
import com.rental.theme.component.SelectReturnBranchDialog;
import com.rental.theme.component.WorryFreeTravelDialog;
import com.rental.theme.enu.AuthStatus;
import com.rental.theme.enu.PreAuthOrderType;
import com.rental.theme.event.CloseCurrentActivityEvent;
import com.rental.theme.event.CloseScanWindow;
import com.rental.theme.event.EventCommand;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.event.NotRefreshMarkerEvent;
import com.rental.theme.event.OrderStatusChangeEvent;
import com.rental.theme.setting.AppContext;
import com.rental.theme.view.data.FragranceGridViewData;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the JConfirmEvent for all of its dialogs. The callbacks take no arguments, so a newly
 * added dialog needs a visibility block in both executeConfirm and executeCancel as well as its
 * setup in initDialog.
 */
public class BranchDetailScanOrderPresenter implements JConfirmEvent {

    private IBranchDetailView view;
    private Context context;

    private int useType;
    /**
     * Milliseconds that WaitOrderReBack keeps polling for an order id; with a one-second sleep per
     * pass that is about five reads.
     */
    private static final long waitTime = 5000;
    private FragmentManager fragmentManager;
    private BranchVehicleDetailPaperFragment fragment;

    private ConfirmDialog rentalDialog;
    private ConfirmDialog distanceDialog;
    private ConfirmDialog checkDialog;
    private ConfirmDialog forbidDialog;
    private ConfirmDialog unfinishedDialog;
    private ConfirmDialog unPaymentDialog;
    private ConfirmDialog chargeDialog;
    private NoticeDialog warnDialog;
    private ConfirmDialog notEnoughDepositDialog;
    private ConfirmDialog driveLicenseExpiredDialog;
    private ConfirmDialog haveBookOrderDialog;
    private ConfirmDialog confirmWorryGoDialog;
    private ConfirmDialog backoutDepositDialog = null;
    private SelectReturnBranchDialog selectReturnBranchDialog;//预约选择还车网点dialog
    private ConfirmDialog driverLicenseReviewingDialog;//驾驶证审核中，不能租车对话框
    private ConfirmDialog unDoDriverLicenseCertificationDialog;//未做驾驶证认证，不能租车对话框
    private ConfirmDialog checkingDialog;//实名认证状态为正在审核中

    private FragranceModel fragranceModel;
    /**
     * fragrance, fragranceCost and valuationPackageId are overwritten by every askCar or
     * askCarWithScan call and read later by showPreAuthPopupWindow and the pre-authorization flow,
     * so those steps reuse the choices of the latest request.
     */
    private FragranceGridViewData fragrance;
    private FragranceGridViewData fragranceCost;
    private String valuationPackageId;//租车时选择的计价规则包id

    /**
     * 2 when the last entry was showRentalDialog and 4 when it was showChargeDialog; handed to
     * view.toMyOrderPage when the unfinished-order dialog is confirmed.
     */
    private int orderTypeFlag;

    private WorryFreeTravelDialog cancelWorryGoDialog;
    private NoticeDialog rentalCarUnableHintDialog = null;

    private BackoutDepositModel mBackoutDepositModel = null;
    private String mDepositAmount;//租车押金金额
    /**
     * Fixed at construction; selects askCarWithScan over askCar and sets the byScan extra of the
     * pre-authorization page.
     */
    private boolean isScan;
    private RentalDiscountPreposeModel rentalDiscountPreposeModel = null;
    /**
     * While true, a deposit result that supports pre-authorization first queries the last order's
     * pre-authorization status. A failed pre-authorization payment sets it false, so the next such
     * result opens the deposit and pre-authorization page directly; a successful one sets it back
     * to true.
     */
    public boolean lastPreLicensingFlag = true;
    /**
     * Replaced with a new instance each time the status query reports the flag as 1; the payment
     * callback then uses it to confirm or to remove the cover.
     */
    private PreAuthPresenter preAuthPresenter;

    /**
     * Creates every dialog and model at once via initDialog, so context must already give access
     * to resources. Only selectReturnBranchDialog is left null until its first show, which is why
     * the handlers null-check it.
     */
    public BranchDetailScanOrderPresenter(int useType, Context context, BranchVehicleDetailPaperFragment fragment, FragmentManager fragmentManager, IBranchDetailView view, boolean isScan) {
        this.context = context;
        this.useType = useType;
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
        this.view = view;
        this.isScan = isScan;

        initDialog();
    }

    /**
     * The title, confirm and cancel locals are reused from block to block, so a dialog set up
     * without fresh assignments takes the texts last assigned above it: haveBookOrderDialog
     * follows unPaymentDialog, which reads resources directly, and so shows the unfinished-order
     * strings. Reordering these blocks changes the texts of such dialogs.
     */
    private void initDialog() {

        String title;
        String confirm;
        String cancel;
        // The models are made here so the public request methods can use them right away;
        // backoutDepositApply still recreates its model if the field is null.
        fragranceModel = new FragranceModel(context);
        mBackoutDepositModel = new BackoutDepositModel(context);
        rentalDiscountPreposeModel = new RentalDiscountPreposeModel(context);
        // Also built, with identical settings, by showCancelWorryGoDialog if the field is null;
        // its clause URL is set only at show time.
        cancelWorryGoDialog = new WorryFreeTravelDialog();
        cancelWorryGoDialog.setConfirm(context.getResources().getString(R.string.cancel_warrygo_ok));
        cancelWorryGoDialog.setCancel(context.getResources().getString(R.string.cancel_warrygo_cancel));
        cancelWorryGoDialog.setEvent(this);
        cancelWorryGoDialog.setContext(context);

        title = context.getResources().getString(R.string.dialog_rental_now);
        confirm = context.getResources().getString(R.string.dialog_confirm_immediate);
        cancel = context.getResources().getString(R.string.dialog_cancel_soon);
        rentalDialog = new ConfirmDialog();
        rentalDialog.setEvent(this);
        rentalDialog.setTitle(title);
        rentalDialog.setConfirm(confirm);
        rentalDialog.setCancel(cancel);

        title = context.getResources().getString(R.string.dialog_distance);
        confirm = context.getResources().getString(R.string.dialog_distance_yes);
        cancel = context.getResources().getString(R.string.dialog_wait_a_moment);
        distanceDialog = new ConfirmDialog();
        distanceDialog.setEvent(this);
        distanceDialog.setTitle(title);
        distanceDialog.setConfirm(confirm);
        distanceDialog.setCancel(cancel);

        title = context.getResources().getString(R.string.dialog_check_msg);
        confirm = context.getResources().getString(R.string.dialog_authenication_now);
        cancel = context.getResources().getString(R.string.dialog_wait_a_moment);
        checkDialog = new ConfirmDialog();
        checkDialog.setEvent(this);
        checkDialog.setTitle(title);
        checkDialog.setConfirm(confirm);
        checkDialog.setCancel(cancel);

        title = context.getResources().getString(R.string.dialog_forbid_msg);
        confirm = context.getResources().getString(R.string.dialog_connect_now);
        cancel = context.getResources().getString(R.string.dialog_wait_a_moment);
        forbidDialog = new ConfirmDialog();
        forbidDialog.setEvent(this);
        forbidDialog.setTitle(title);
        forbidDialog.setConfirm(confirm);
        forbidDialog.setCancel(cancel);

        title = context.getResources().getString(R.string.dialog_unfinished_msg);
        confirm = context.getResources().getString(R.string.dialog_see_now);
        cancel = context.getResources().getString(R.string.dialog_wait_a_moment);
        unfinishedDialog = new ConfirmDialog();
        unfinishedDialog.setEvent(this);
        unfinishedDialog.setTitle(title);
        unfinishedDialog.setConfirm(confirm);
        unfinishedDialog.setCancel(cancel);

        unPaymentDialog = new ConfirmDialog();
        unPaymentDialog.setEvent(this);
        unPaymentDialog.setTitle(context.getResources().getString(R.string.dialog_unpayment_msg));
        unPaymentDialog.setConfirm(context.getResources().getString(R.string.dialog_see_now));
        unPaymentDialog.setCancel(context.getResources().getString(R.string.dialog_wait_a_moment));

        haveBookOrderDialog = new ConfirmDialog();
        haveBookOrderDialog.setEvent(this);
        haveBookOrderDialog.setTitle(title);
        haveBookOrderDialog.setConfirm(confirm);
        haveBookOrderDialog.setCancel(cancel);

        title = context.getResources().getString(R.string.dialog_expired_msg);
        confirm = context.getResources().getString(R.string.dialog_authenication_now);
        cancel = context.getResources().getString(R.string.dialog_wait_a_moment);
        driveLicenseExpiredDialog = new ConfirmDialog();
        driveLicenseExpiredDialog.setEvent(this);
        driveLicenseExpiredDialog.setTitle(title);
        driveLicenseExpiredDialog.setConfirm(confirm);
        driveLicenseExpiredDialog.setCancel(cancel);

        title = context.getResources().getString(R.string.dialog_deposit_title);
        confirm = context.getResources().getString(R.string.dialog_deposit_sure);
        cancel = context.getResources().getString(R.string.dialog_wait_a_moment);
        notEnoughDepositDialog = new ConfirmDialog();
        notEnoughDepositDialog.setEvent(this);
        notEnoughDepositDialog.setTitle(title);
        notEnoughDepositDialog.setConfirm(confirm);
        notEnoughDepositDialog.setCancel(cancel);

        // No title or event here: each result handler sets the server msg as the title just before
        // showing it, so the dialog always carries the latest otherError message.
        confirm = context.getResources().getString(R.string.dialog_warn_yes);
        warnDialog = new NoticeDialog();
        warnDialog.setConfirm(confirm);

        title = context.getResources().getString(R.string.dialog_charge_now);
        confirm = context.getResources().getString(R.string.dialog_charge_yes);
        cancel = context.getResources().getString(R.string.dialog_charge_no);
        chargeDialog = new ConfirmDialog();
        chargeDialog.setEvent(this);
        chargeDialog.setTitle(title);
        chargeDialog.setConfirm(confirm);
        chargeDialog.setCancel(cancel);

        // Has a subtitle as well as a title; its confirm runs view.confirmWorryGo, the same call
        // the public confirmWorryGo makes without asking.
        title = context.getResources().getString(R.string.confirm_warrygo_promopt);
        String title_ = context.getResources().getString(R.string.confirm_warrygo_title);
        confirm = context.getResources().getString(R.string.confirm_warrygo_ok);
        cancel = context.getResources().getString(R.string.confirm_warrygo_cancel);
        confirmWorryGoDialog = new ConfirmDialog();
        confirmWorryGoDialog.setEvent(this);
        confirmWorryGoDialog.setSubTitle(title);
        confirmWorryGoDialog.setTitle(title_);
        confirmWorryGoDialog.setConfirm(confirm);
        confirmWorryGoDialog.setCancel(cancel);

        backoutDepositDialog = new ConfirmDialog();//保证金退款弹框
        backoutDepositDialog.setEvent(this);
        backoutDepositDialog.setTitle(context.getResources().getString(R.string.backout_refund_and_driver));
        backoutDepositDialog.setConfirm(context.getResources().getString(R.string.backout_refund));
        backoutDepositDialog.setCancel(context.getResources().getString(R.string.dialog_wait_a_moment));

        // Has only a confirm button, and executeConfirm just dismisses it.
        rentalCarUnableHintDialog = new NoticeDialog();//租车不能用弹框
        rentalCarUnableHintDialog.setEvent(this);
        rentalCarUnableHintDialog.setTitle(context.getResources().getString(R.string.can_not_rental_car_hint1));
        rentalCarUnableHintDialog.setConfirm(context.getResources().getString(R.string.dialog_warn_yes));

        // The acknowledge text sits on the confirm button and dialog_connect_now on the cancel
        // button, so executeCancel, not executeConfirm, calls contactCustomerService for this
        // dialog; checkingDialog below has the same layout.
        driverLicenseReviewingDialog = new ConfirmDialog();//驾驶证正在审核中，不能租车
        driverLicenseReviewingDialog.setEvent(this);
        driverLicenseReviewingDialog.setTitle(context.getResources().getString(R.string.dialog_driver_license_reviewing));
        driverLicenseReviewingDialog.setConfirm(context.getResources().getString(R.string.dialog_warn_yes));
        driverLicenseReviewingDialog.setCancel(context.getResources().getString(R.string.dialog_connect_now));

        unDoDriverLicenseCertificationDialog = new ConfirmDialog();//未做驾驶证认证，不能租车
        unDoDriverLicenseCertificationDialog.setEvent(this);
        unDoDriverLicenseCertificationDialog.setTitle(context.getResources().getString(R.string.CODE_RENTAL_33));
        unDoDriverLicenseCertificationDialog.setConfirm(context.getResources().getString(R.string.dialog_authenication_now));
        unDoDriverLicenseCertificationDialog.setCancel(context.getResources().getString(R.string.dialog_wait_a_moment));

        checkingDialog = new ConfirmDialog();//实名认证正在审核中，不能租车
        checkingDialog.setEvent(this);
        checkingDialog.setTitle(context.getResources().getString(R.string.CODE_RENTAL_3));
        checkingDialog.setConfirm(context.getResources().getString(R.string.dialog_warn_yes));
        checkingDialog.setCancel(context.getResources().getString(R.string.dialog_connect_now));
    }


    /**
     * Shows no dialog: a logged-in user's rental request goes out at once with the view's current
     * vehicle, worry-free flag, fragrance, valuation package, intended branch and the given
     * requestId. A user who is not logged in gets the login page instead.
     */
    public void showRentalDialog(String requestId) {
        // Read later if the unfinished-order dialog is confirmed, to open the matching order page.
        orderTypeFlag = 2;
        if (validateLogined()) {
            view.showLoading();
            if (isScan) {
                askCarWithScan(view.getVehicleId(), view.isUseWorryGo(), view.getCurFragrance(), view.getCurFragranceCost(), view.getValuationPackageId(), view.getIntentionBranchEid(), requestId);//扫码独立的租车流程
            } else {
                askCar(view.getUseType(), view.getVehicleId(), view.isUseWorryGo(), view.getCurFragrance(), view.getCurFragranceCost(), view.getValuationPackageId(), view.getIntentionBranchEid(), requestId);
            }
        } else {
            view.hideLoading();
            view.toLoginPage();
        }
    }

    /**
     * Rebuilds the dialog only if the field is null, using the same setup as initDialog.
     */
    public void showCancelWorryGoDialog() {
        if (cancelWorryGoDialog == null) {
            cancelWorryGoDialog = new WorryFreeTravelDialog();
            cancelWorryGoDialog.setConfirm(context.getResources().getString(R.string.cancel_warrygo_ok));
            cancelWorryGoDialog.setCancel(context.getResources().getString(R.string.cancel_warrygo_cancel));
            cancelWorryGoDialog.setEvent(this);
            cancelWorryGoDialog.setContext(context);
        }

        // The clause URL comes from the app style data only when that data is loaded and the
        // network is connected; otherwise the URL is cleared to null before each show.
        if (AppContext.appStyleData != null && NetUtils.isConnected(context))
            cancelWorryGoDialog.setUrl(AppContext.appStyleData.getWorryFreeTravelClauseConfig());
        else
            cancelWorryGoDialog.setUrl(null);

        cancelWorryGoDialog.show(fragmentManager, "layer");
    }

    /**
     * Beyond 1000 m from the branch, distanceDialog asks first and its confirm sends askCharge;
     * nearer, or with no known position, the charge request goes out right away.
     */
    public void showChargeDialog() {
        orderTypeFlag = 4;
        if (validateLogined()) {
            if (validateDistance()) {
                distanceDialog.show(fragmentManager, "layer");
            } else {
                view.showLoading();
                askCharge(view.getPileId());
            }
        } else {
            view.toLoginPage();
        }
    }

    /**
     * Runs for a cancel press on any dialog. Each visible dialog is dismissed; a few also act,
     * such as logging the check-dialog cancel, logging the return-branch cancel, or contacting
     * customer service for the two reviewing dialogs.
     */
    @Override
    public void executeCancel() {
        if (rentalDialog.isVisible()) {
            rentalDialog.dismiss();
        }
        if (distanceDialog.isVisible()) {
            distanceDialog.dismiss();
        }
        if (checkDialog.isVisible()) {
            checkDialog.dismiss();
            // Records the cancel through the fragment's behavior upload; the confirm path sends
            // the same first code with a different second code.
            fragment.uploadNativeBehavior("1022001000", "1022001016", 8, "", "");
        }
        if (chargeDialog.isVisible()) {
            chargeDialog.dismiss();
        }
        if (forbidDialog.isVisible()) {
            forbidDialog.dismiss();
        }
        if (unfinishedDialog.isVisible()) {
            unfinishedDialog.dismiss();
        }

        if (unPaymentDialog.isVisible()) {
            unPaymentDialog.dismiss();
        }

        if (notEnoughDepositDialog.isVisible()) {
            notEnoughDepositDialog.dismiss();
        }
        if (driveLicenseExpiredDialog.isVisible()) {
            driveLicenseExpiredDialog.dismiss();
        }
        if (haveBookOrderDialog.isVisible()) {
            haveBookOrderDialog.dismiss();
        }
        // Not null-checked because initDialog sets it and showCancelWorryGoDialog only replaces a
        // null value.
        if (cancelWorryGoDialog.isVisible()) {
            cancelWorryGoDialog.dismiss();
        }
        if (confirmWorryGoDialog.isVisible()) {
            confirmWorryGoDialog.dismiss();
        }

        if (backoutDepositDialog != null && backoutDepositDialog.isVisible()) {
            backoutDepositDialog.dismiss();
        }

        if (selectReturnBranchDialog != null && selectReturnBranchDialog.isVisible()) {
            DataGrabHandler.getInstance().clickCancelInSelectReturnBranchDialog(fragment);//点击取消按钮
            selectReturnBranchDialog.dismiss();
        }

        if (driverLicenseReviewingDialog.isVisible()) {
            driverLicenseReviewingDialog.dismiss();
            view.contactCustomerService();//联系客服
        }

        if (unDoDriverLicenseCertificationDialog.isVisible()) {
            unDoDriverLicenseCertificationDialog.dismiss();
        }
        if (checkingDialog.isVisible()) {
            checkingDialog.dismiss();
            view.contactCustomerService();//联系客服
        }
    }


    /**
     * Empty, so a middle-button press on any of these dialogs has no effect.
     */
    @Override
    public void executeMiddle() {

    }

    /**
     * Runs for a confirm press on any dialog: each visible dialog gets its action and is
     * dismissed. Most blocks act before dismissing; unPaymentDialog dismisses first.
     */
    @Override
    public void executeConfirm() {
        if (rentalDialog.isVisible()) {
            view.showLoading();
            if (isScan) {
                // From rentalDialog the request goes out with a null requestId, whereas
                // showRentalDialog forwards its caller's id.
                askCarWithScan(view.getVehicleId(), view.isUseWorryGo(), view.getCurFragrance(), view.getCurFragranceCost(), view.getValuationPackageId(), view.getIntentionBranchEid(), null);//扫码独立的租车流程
            } else {
                askCar(view.getUseType(), view.getVehicleId(), view.isUseWorryGo(), view.getCurFragrance(), view.getCurFragranceCost(), view.getValuationPackageId(), view.getIntentionBranchEid(), null);
            }
            rentalDialog.dismiss();
        }
        // The user accepted ordering while more than 1000 m away, so the charge request proceeds.
        if (distanceDialog.isVisible()) {
            view.showLoading();
            askCharge(view.getPileId());
            distanceDialog.dismiss();
        }
        if (checkDialog.isVisible()) {
            fragment.uploadNativeBehavior("1022001000", "1022001017", 8, "", "");
            // The not-authenticated status code is passed as a string to the user check page.
            view.toCheckUserPage("" + AuthStatus.NOT_AUTHENTICATION.getCode());
            checkDialog.dismiss();
        }
        if (chargeDialog.isVisible()) {
            view.showLoading();
            L.getInstance(AppContext.isDebug).d("ask charge");
            askCharge(view.getPileId());
            chargeDialog.dismiss();
        }
        if (forbidDialog.isVisible()) {
            view.toCallPhone();
            forbidDialog.dismiss();
        }
        if (unfinishedDialog.isVisible()) {
            // The current activity is closed through EventBus before the order page opens with
            // orderTypeFlag. CloseScanWindow is posted sticky, so a scan window that subscribes
            // later still receives close = true.
            EventBus.getDefault().post(new CloseCurrentActivityEvent());
            view.toMyOrderPage(orderTypeFlag);
            unfinishedDialog.dismiss();
            CloseScanWindow closeScanWindow = new CloseScanWindow();
            closeScanWindow.close = true;
            EventBus.getDefault().postSticky(closeScanWindow);
        }

        // Unlike most blocks here, the dialog is dismissed before navigating to the history
        // orders.
        if (unPaymentDialog.isVisible()) {
            unPaymentDialog.dismiss();
            view.toHistoryOrder();
        }

        if (haveBookOrderDialog.isVisible()) {
            // Opens the order page with the fixed type 16 instead of orderTypeFlag.
            view.toMyOrderPage(16);
            haveBookOrderDialog.dismiss();
        }

        if (notEnoughDepositDialog.isVisible()) {
            // mDepositAmount was cached from the result that showed this dialog, so the pay page
            // receives that amount.
            view.hideLoading();
            view.toPayDepositPage(mDepositAmount);
            notEnoughDepositDialog.dismiss();
        }

        if (driveLicenseExpiredDialog.isVisible()) {
            view.toDriveLicenseExpiredPage();
            driveLicenseExpiredDialog.dismiss();
        }

        if (cancelWorryGoDialog.isVisible()) {
            view.cancelWorryGo();
            cancelWorryGoDialog.dismiss();
        }

        if (confirmWorryGoDialog.isVisible()) {
            view.confirmWorryGo();
            confirmWorryGoDialog.dismiss();
        }

        if (backoutDepositDialog != null && backoutDepositDialog.isVisible()) {
            // Confirming the refund prompt sends the deposit refund request; backoutDepositApply
            // shows and hides loading itself.
            backoutDepositApply();
            backoutDepositDialog.dismiss();
        }
        if (rentalCarUnableHintDialog != null && rentalCarUnableHintDialog.isVisible()) {
            rentalCarUnableHintDialog.dismiss();
        }

        if (selectReturnBranchDialog != null && selectReturnBranchDialog.isVisible()) {
            // Logs the set-now click before opening the return branch search page.
            DataGrabHandler.getInstance().clickSetShopInSelectReturnBranchDialog(fragment);
            view.jumpToSearchSelectReturnBranchPage();
            selectReturnBranchDialog.dismiss();
        }
        if (driverLicenseReviewingDialog.isVisible()) {
            driverLicenseReviewingDialog.dismiss();
        }
        if (checkingDialog.isVisible()) {
            checkingDialog.dismiss();
        }
        if (unDoDriverLicenseCertificationDialog.isVisible()) {
            view.toDriverLicenseCertificationPage();
            unDoDriverLicenseCertificationDialog.dismiss();
        }
    }


    /**
     * Skips confirmWorryGoDialog and tells the view directly; showConfirmWarryGo is the path that
     * asks first.
     */
    public void confirmWorryGo() {
        view.confirmWorryGo();
    }


    /**
     * Posts the message as an unknown-error SaveLogEvent; each order success path uses it to log
     * the new order id together with the calling method's name.
     */
    private void checkOrderId(String cls_method_msg_orderId) {
        SaveLogEvent saveLogEvent = new SaveLogEvent();
        saveLogEvent.setErrorType(LogType.UNKNOWN_ERROR.getErrorDes()).
                setErrorMessage(cls_method_msg_orderId);
        EventBus.getDefault().post(saveLogEvent);
    }

    /**
     * Polls for an order id off the main thread: posts a sticky EventCommand asking for the order
     * at once, rereads the stored orderId each second until a real id appears or waitTime passes,
     * then posts WaitOrderReBackOver to the main looper. orderType is carried through to the page
     * it opens.
     */
    private class WaitOrderReBack extends AsyncTask<Integer, Float, String> {

        private int orderType;

        public WaitOrderReBack(int orderType) {
            this.orderType = orderType;
        }

        @Override
        protected String doInBackground(Integer... params) {
            EventCommand getOrderCommand = new EventCommand();
            // Sticky, so a subscriber that registers after this post still receives the immediate
            // order request.
            getOrderCommand.askOrderImmediately = true;
            EventBus.getDefault().postSticky(getOrderCommand);

            long startTime = SystemClock.uptimeMillis();
            String orderId = null;
            boolean orderBack = false;
            // Each pass reads before its one-second sleep and tests after it. If an id is stored
            // at 2.5 s, reads happen near 0, 1, 2 and 3 s; the read at 3 s finds it and the loop
            // ends near 4 s. Never seeing an id ends it once 5000 ms have passed.
            while ((SystemClock.uptimeMillis() - startTime) < waitTime && !orderBack) {
                orderId = (String) SharePreferencesUtil.get(context, "orderId", "");
                SystemClock.sleep(1000);
                // An empty value or the string none counts as no order yet, so polling goes on.
                if (orderId == null || "".equals(orderId) || "none".equals(orderId)) {
                    orderBack = false;
                } else {
                    orderBack = true;
                }
                L.getInstance(AppContext.isDebug).d("waiting order status back.........");
            }

            if (orderId != null) {
                // View calls must run on the UI thread, so the page is opened by a Runnable posted
                // to the main looper rather than from doInBackground.
                new Handler(Looper.getMainLooper()).post(new WaitOrderReBackOver(orderType));
            } else {
                new JMessageNotice(context, context.getResources().getString(R.string.net_error)).show();
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Float... values) {
        }

        @Override
        protected void onPostExecute(String s) {
        }
    }

    /**
     * Main-thread step of WaitOrderReBack that opens the order page for the given order type.
     */
    private class WaitOrderReBackOver implements Runnable {

        private int orderType;

        public WaitOrderReBackOver(int orderType) {
            this.orderType = orderType;
        }

        @Override
        public void run() {
            view.toMyOrderPage(orderType);
        }
    }

    /**
     * Stores the selections in fields for the pre-authorization steps, then sends a long-rental
     * request when useType is 5 or a normal rental request otherwise. The requestId goes to the
     * server unchanged and is also forwarded to any pre-authorization step started from the
     * result.
     */
    private void askCar(int useType, String vehicleId, int useWorryGo, FragranceGridViewData fragrance, FragranceGridViewData fragranceCost, String valuationPackageId, String intentionBranchEid, String requestId) {
        this.fragrance = fragrance;
        this.fragranceCost = fragranceCost;
        this.valuationPackageId = valuationPackageId;
        RentalModel rentalModel = new RentalModel(context);
        // 5：长租
        if (5 == useType) {
            rentalModel.requestLongRental(new OnGetDataListener<StringData>() {
                @Override
                public void success(StringData stringData) {
                    view.hideLoading();
                    new JMessageNotice(context, context.getString(R.string.book_vehicle_success)).show();
                    // For long rental the payload itself is the new order id.
                    String orderId = stringData.getPayload();
                    // The id, orderType 2 and the usage-guide flag are saved only for a non-empty
                    // id, but the activity is closed and CloseScanWindow posted either way.
                    if (!CommonUtils.isEmpty(orderId)) {
                        SharePreferencesUtil.put(context, "orderId", orderId);
                        SharePreferencesUtil.put(context, "orderType", 2);
                        SharePreferencesUtil.put(context, "order_id_for_use_specification_show_enable", true);
                        view.toMyOrderPage(2);
                        EventBus.getDefault().post(new OrderStatusChangeEvent());
                    }
                    view.closeCurrentActivity();
                    CloseScanWindow closeScanWindow = new CloseScanWindow();
                    closeScanWindow.close = true;
                    EventBus.getDefault().postSticky(closeScanWindow);
                }

                @Override
                public void fail(StringData stringData, String msg) {
                    view.hideLoading();
                    // An empty server message falls back to the generic inner-error text.
                    if (TextUtils.isEmpty(msg)) {
                        new JMessageNotice(context, ServerCode.CODE_INNER_ERROR.getMessage()).show();
                    } else {
                        new JMessageNotice(context, msg).show();
                    }

                }

                @Override
                public void complete() {

                }
            }, vehicleId, useWorryGo, fragrance, fragranceCost, valuationPackageId, intentionBranchEid, requestId);
        } else {
            rentalModel.requestRental(new OnGetDataListener<RentalOrderViewResult>() {
                @Override
                public void success(RentalOrderViewResult viewResult) {
                    // The result holds flags compared with 1. askSuccess is tested first;
                    // otherwise the first matching branch wins, so a result with both needToCheck
                    // and unfinishedOrder set shows only the real-name check dialog.
                    if (viewResult.askSuccess == 1) {
                        view.hideLoading();
                        new JMessageNotice(context, context.getString(R.string.book_vehicle_success)).show();
                        String orderId = viewResult.orderId;
                        if (!CommonUtils.isEmpty(orderId)) {
                            SharePreferencesUtil.put(context, "orderId", orderId);
                            checkOrderId("BranchDetailScanOrderPresenter==askCar==success==orderId:" + orderId);
                            SharePreferencesUtil.put(context, "orderType", 2);
                            SharePreferencesUtil.put(context, "order_id_for_use_specification_show_enable", true);
                            view.toMyOrderPage(2);
                            EventBus.getDefault().post(new OrderStatusChangeEvent());
                        }
                        view.closeCurrentActivity();
                        CloseScanWindow closeScanWindow = new CloseScanWindow();
                        closeScanWindow.close = true;
                        EventBus.getDefault().postSticky(closeScanWindow);

                        //统计预约用车的数据
                        Map map = new HashMap<>();
                        // Reports the submit to MobclickAgent with the stored phoneNo as userid
                        // and the new order id.
                        map.put("userid", SharePreferencesUtil.get(context, "phoneNo", ""));
                        map.put("orderid", viewResult.orderId);
                        map.put("item", "预约用车");
                        MobclickAgent.onEvent(context, "__submit_payment", map);
                    } else if (viewResult.depositRefoundIn == 1) {
                        //押金正在退款中提示，弹框
                        if (!CommonUtils.isEmpty(viewResult.prelicensingSupport) && "1".equals(viewResult.prelicensingSupport)) {
                            // With pre-authorization supported, the status query runs first while
                            // lastPreLicensingFlag is true; after a failed pre-authorization
                            // payment the flag is false and the page opens directly.
                            if (lastPreLicensingFlag) {
                                //先去请求接口查询预授权状态。
                                requestLastOrderPreLicensingStatus(viewResult, requestId);
                            } else {
                                //支持预授权，弹框
                                showPreAuthPopupWindow(viewResult, requestId);
                            }

                        } else {
                            //不支持预授权---租车
                            if (viewResult.refundApplied == 1) {
                                //已申请
                                backoutDepositDialog.show(fragmentManager, "layer");
                            } else {
                                //未申请
                                rentalCarUnableHintDialog.show(fragmentManager, "layer");
                            }

                        }

                    } else if (viewResult.needToCheck == 1) {//需要实名认证了
                        checkDialog.show(fragmentManager, "layer");
                    } else if (viewResult.unfinishedOrder == 1) {//未完成订单
                        unfinishedDialog.show(fragmentManager, "layer");
                    } else if (viewResult.accountForbib == 1) {//禁用账号,账号已被禁用，暂不可预约！
                        forbidDialog.show(fragmentManager, "layer");
                    } else if (viewResult.needToPayment == 1) {
                        unPaymentDialog.show(fragmentManager, "layer");
                    } else if (viewResult.otherError == 1) {
                        // The title of warnDialog is replaced with the server message each time.
                        warnDialog.setTitle(viewResult.msg);
                        warnDialog.show(fragmentManager, "layer");
                    } else if (viewResult.needPayDeposit == 1 || viewResult.notEnoughDeposit == 1) {
                        // Cached so that confirming notEnoughDepositDialog can pass the amount to
                        // the pay page, and so showPreAuthPopupWindow can put it in depositAmount.
                        mDepositAmount = viewResult.deposit;
                        if (!CommonUtils.isEmpty(viewResult.prelicensingSupport) && "1".equals(viewResult.prelicensingSupport)) {
                            //支持预授权，弹框
                            if (lastPreLicensingFlag) {
                                //先去请求接口查询预授权状态。
                                requestLastOrderPreLicensingStatus(viewResult, requestId);
                            } else {
                                showPreAuthPopupWindow(viewResult, requestId);
                            }
                        } else {
                            //不支持预授权
                            notEnoughDepositDialog.show(fragmentManager, "layer");
                        }

                    } else if (viewResult.occupied == 1) {
                        new JMessageNotice(context, viewResult.msg).show();
                        // The vehicle is taken, so the vehicle list is reloaded after the message.
                        view.refreshVehicleList();
                    } else if (viewResult.branchForbib == 1 || viewResult.creditForbib == 1 || viewResult.moreRapid == 1 || viewResult.noBusiness == 1) {
                        new JMessageNotice(context, viewResult.msg).show();
                    } else if (viewResult.noTags == 1) {
                        new JMessageNotice(context, context.getResources().getString(R.string.CODE_RENTAL_21)).show();
                    } else if (viewResult.driveLicenseExpired == 1) {
                        driveLicenseExpiredDialog.show(fragmentManager, "layer");
                    } else if (viewResult.haveBookOrder == 1) {
                        haveBookOrderDialog.show(fragmentManager, "layer");
                    } else if (viewResult.obtainValuationRulesFail == 1) {
                        new JMessageNotice(context, context.getResources().getString(R.string.CODE_RENTAL_30)).show();
                        // The valuation rules could not be used, so the view reloads its package
                        // list for a fresh choice.
                        view.reloadValuationPackageList();
                    } else if (viewResult.valuationRulesDiable == 1) {
                        new JMessageNotice(context, context.getResources().getString(R.string.CODE_RENTAL_31)).show();
                        view.reloadValuationPackageList();
                    } else if (viewResult.selectReturnBranchAble == 1) {
                        view.showSelectReturnBranchDialog();
                    } else if (viewResult.identityReviewing == 1) {
                        checkingDialog.show(fragmentManager, "layer");
                    } else if (viewResult.driverLicenseReviewing == 1) {
                        driverLicenseReviewingDialog.show(fragmentManager, "layer");
                    } else if (viewResult.unDoDriverLicenseCertification == 1) {
                        unDoDriverLicenseCertificationDialog.show(fragmentManager, "layer");
                    }
                    // A successful request already hid loading at the top; every other outcome
                    // hides it here, including a result with no matching flag, which in askCar
                    // shows nothing else.
                    if (viewResult.askSuccess != 1) view.hideLoading();
                }

                @Override
                public void fail(RentalOrderViewResult viewResult, String msg) {
                    view.hideLoading();
                    if (TextUtils.isEmpty(msg)) {
                        new JMessageNotice(context, ServerCode.CODE_INNER_ERROR.getMessage()).show();
                    } else {
                        new JMessageNotice(context, msg).show();
                    }
                }

                @Override
                public void complete() {

                }
            }, vehicleId, useWorryGo, fragrance, fragranceCost, valuationPackageId, intentionBranchEid, requestId, useType);
        }
    }

    /**
     * 扫码的租车流程
     */
    private void askCarWithScan(String vehicleId, int useWorryGo, FragranceGridViewData fragrance, FragranceGridViewData fragranceCost, String valuationPackageId, String intentionBranchEid, String requestId) {
        this.fragrance = fragrance;
        this.fragranceCost = fragranceCost;
        this.valuationPackageId = valuationPackageId;
        RentalModel rentalModel = new RentalModel(context);
        // Handles results like askCar with these differences: no useType or long-rental branch,
        // the take-car success text, needToPayment tested before accountForbib, a generic error
        // when no flag matches, and a fail callback that always shows the generic text and ignores
        // msg.
        rentalModel.requestRentalWithScan(new OnGetDataListener<RentalOrderViewResult>() {
            @Override
            public void success(RentalOrderViewResult viewResult) {
                if (viewResult.askSuccess == 1) {
                    view.hideLoading();
                    // Uses the take-car success text rather than the booking text that askCar
                    // shows.
                    new JMessageNotice(context, context.getString(R.string.take_car_success)).show();
                    String orderId = viewResult.orderId;
                    if (!CommonUtils.isEmpty(orderId)) {
                        SharePreferencesUtil.put(context, "orderId", orderId);
                        checkOrderId("BranchDetailScanOrderPresenter==askCarWithScan==success==orderId:" + orderId);
                        SharePreferencesUtil.put(context, "orderType", 2);
                        SharePreferencesUtil.put(context, "order_id_for_use_specification_show_enable", true);
                        view.toMyOrderPage(2);
                        EventBus.getDefault().post(new OrderStatusChangeEvent());
                    }
                    view.closeCurrentActivity();
                    CloseScanWindow closeScanWindow = new CloseScanWindow();
                    closeScanWindow.close = true;
                    EventBus.getDefault().postSticky(closeScanWindow);

                    //统计预约用车的数据
                    Map map = new HashMap<>();
                    map.put("userid", SharePreferencesUtil.get(context, "phoneNo", ""));
                    map.put("orderid", viewResult.orderId);
                    map.put("item", "预约用车");
                    MobclickAgent.onEvent(context, "__submit_payment", map);
                } else if (viewResult.depositRefoundIn == 1) {
                    //押金正在退款中提示，弹框
                    if (!CommonUtils.isEmpty(viewResult.prelicensingSupport) && "1".equals(viewResult.prelicensingSupport)) {
                        if (lastPreLicensingFlag) {
                            //先去请求接口查询预授权状态。
                            requestLastOrderPreLicensingStatus(viewResult, requestId);
                        } else {
                            //支持预授权，弹框
                            showPreAuthPopupWindow(viewResult, requestId);
                        }

                    } else {
                        //不支持预授权---租车
                        if (viewResult.refundApplied == 1) {
                            //已申请
                            backoutDepositDialog.show(fragmentManager, "layer");
                        } else {
                            //未申请
                            rentalCarUnableHintDialog.show(fragmentManager, "layer");
                        }

                    }
                } else if (viewResult.needToCheck == 1) {//需要实名认证了
                    checkDialog.show(fragmentManager, "layer");
                } else if (viewResult.unfinishedOrder == 1) {//未完成订单
                    unfinishedDialog.show(fragmentManager, "layer");
                } else if (viewResult.needToPayment == 1) {
                    unPaymentDialog.show(fragmentManager, "layer");
                } else if (viewResult.accountForbib == 1) {//禁用账号,账号已被禁用，暂不可预约！
                    forbidDialog.show(fragmentManager, "layer");
                } else if (viewResult.otherError == 1) {
                    warnDialog.setTitle(viewResult.msg);
                    warnDialog.show(fragmentManager, "layer");
                } else if (viewResult.needPayDeposit == 1 || viewResult.notEnoughDeposit == 1) {
                    mDepositAmount = viewResult.deposit;
                    if (!CommonUtils.isEmpty(viewResult.prelicensingSupport) && "1".equals(viewResult.prelicensingSupport)) {
                        //支持预授权，弹框
                        if (lastPreLicensingFlag) {
                            //先去请求接口查询预授权状态。
                            requestLastOrderPreLicensingStatus(viewResult, requestId);
                        } else {
                            showPreAuthPopupWindow(viewResult, requestId);
                        }
                    } else {
                        //不支持预授权
                        notEnoughDepositDialog.show(fragmentManager, "layer");
                    }
                } else if (viewResult.occupied == 1) {
                    new JMessageNotice(context, viewResult.msg).show();
                    view.refreshVehicleList();
                } else if (viewResult.branchForbib == 1 || viewResult.creditForbib == 1 || viewResult.moreRapid == 1 || viewResult.noBusiness == 1) {
                    new JMessageNotice(context, viewResult.msg).show();
                } else if (viewResult.noTags == 1) {
                    new JMessageNotice(context, context.getResources().getString(R.string.CODE_RENTAL_21)).show();
                } else if (viewResult.driveLicenseExpired == 1) {
                    driveLicenseExpiredDialog.show(fragmentManager, "layer");
                } else if (viewResult.haveBookOrder == 1) {
                    haveBookOrderDialog.show(fragmentManager, "layer");
                } else if (viewResult.obtainValuationRulesFail == 1) {
                    new JMessageNotice(context, context.getResources().getString(R.string.CODE_RENTAL_30)).show();
                    view.reloadValuationPackageList();
                } else if (viewResult.valuationRulesDiable == 1) {
                    new JMessageNotice(context, context.getResources().getString(R.string.CODE_RENTAL_31)).show();
                    view.reloadValuationPackageList();
                } else if (viewResult.selectReturnBranchAble == 1) {
                    view.showSelectReturnBranchDialog();
                } else if (viewResult.identityReviewing == 1) {
                    checkingDialog.show(fragmentManager, "layer");
                } else if (viewResult.driverLicenseReviewing == 1) {
                    driverLicenseReviewingDialog.show(fragmentManager, "layer");
                } else if (viewResult.unDoDriverLicenseCertification == 1) {
                    unDoDriverLicenseCertificationDialog.show(fragmentManager, "layer");
                } else {
                    // No flag matched, so the generic inner-error text is shown rather than
                    // nothing.
                    new JMessageNotice(context, ServerCode.CODE_INNER_ERROR.getMessage()).show();
                }
                if (viewResult.askSuccess != 1) view.hideLoading();
            }

            @Override
            public void fail(RentalOrderViewResult viewResult, String msg) {
                view.hideLoading();
                // The server message is not shown here; every failure gets the same generic text.
                new JMessageNotice(context, ServerCode.CODE_INNER_ERROR.getMessage()).show();
            }

            @Override
            public void complete() {

            }
        }, vehicleId, useWorryGo, fragrance, fragranceCost, valuationPackageId, intentionBranchEid, requestId);
    }

    /**
     * Posts NotRefreshMarkerEvent, then opens the deposit and pre-authorization page through the
     * router with the current vehicle, the selections cached by the last request, the deposit
     * amount, and the server's pre-authorization and refund flags.
     */
    private void showPreAuthPopupWindow(RentalOrderViewResult viewResult, String requestId) {
        EventBus.getDefault().post(new NotRefreshMarkerEvent());
        Bundle bundle = new Bundle();
        bundle.putString("vehicleId", view.getVehicleId());
        bundle.putString("source", "2");
        if (isScan) {
            bundle.putString("byScan", "1");
        } else {
            bundle.putString("byScan", "0");
        }
        // Integer values become strings by concatenation, so a worry-free flag of 1 becomes "1";
        // refundApplied, by contrast, is put as an int.
        bundle.putString("aerUseFlag", "" + view.isUseWorryGo());
        bundle.putSerializable("fragrance", fragrance);
        bundle.putSerializable("fragranceCost", fragranceCost);
        bundle.putString("valuationPackageId", valuationPackageId);
        bundle.putString("prelicensingSupport", viewResult.prelicensingSupport);
        bundle.putString("depositAmount", mDepositAmount);
        bundle.putInt("refundApplied", viewResult.refundApplied);
        bundle.putString("depositRefoundIn", "" + viewResult.depositRefoundIn);
        bundle.putInt("orderType", PreAuthOrderType.RENTAL.getCode());
        bundle.putString("intentionBranchEid", view.getIntentionBranchEid());
        bundle.putString("requestId", requestId);
        Router.build("depositAndPreAuthActivity").with(bundle).go(context);
    }

    /**
     * Reads islogin from preferences with default 0; only a stored 1 counts as logged in.
     */
    private boolean validateLogined() {
        int logined = (int) SharePreferencesUtil.get(context, "islogin", 0);
        return logined == 1;
    }

    // 距离网点超过 1000 米时返回 true
    private boolean validateDistance() {
        LatLng mBranchPoi = view.getBranchPoi();
        int interval;
        // A position of exactly (0, 0) is treated as unknown and gives a distance of 0, so the
        // charge proceeds with no distance prompt.
        if (AppContext.position.getLat() == 0 && AppContext.position.getLon() == 0) {
            interval = 0;
        } else {
            // calculateLineDistance returns metres as a float and the cast truncates: 1000.9 m
            // becomes 1000 and is not treated as far.
            interval = (int) AMapUtils.calculateLineDistance(new LatLng(AppContext.position.getLat(), AppContext.position.getLon()), mBranchPoi);
        }
        // The test is strictly greater, so exactly 1000 m counts as near.
        if (interval > 1000) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Charge orders are stored with orderType 4. If orderSuccess is 1 but the order id is empty,
     * no page opens.
     */
    private void askCharge(String pileId) {
        ChargeModel chargeModel = new ChargeModel(context);
        chargeModel.request(new OnGetDataListener<ChargeOrderViewResult>() {
            @Override
            public void success(ChargeOrderViewResult viewResult) {
                // orderSuccess is tested first, then the first matching flag wins; loading is
                // hidden at once on success and at the end for every other outcome.
                if (viewResult.orderSuccess == 1) {
                    view.hideLoading();
                    new JMessageNotice(context, context.getString(R.string.book_charge_success)).show();
                    String orderId = viewResult.orderId;
                    // checkOrderId logs the id before navigation, and OrderStatusChangeEvent is
                    // posted after the page opens.
                    if (!CommonUtils.isEmpty(orderId)) {
                        SharePreferencesUtil.put(context, "orderId", orderId);
                        checkOrderId("BranchDetailScanOrderPresenter==askCharge==success==orderId:" + orderId);
                        SharePreferencesUtil.put(context, "orderType", 4);
                        view.toMyOrderPage(4);
                        EventBus.getDefault().post(new OrderStatusChangeEvent());

                        //统计预约用车的数据
                        Map map = new HashMap<>();
                        // Reports to MobclickAgent with the same event name and item label as the
                        // rental path.
                        map.put("userid", SharePreferencesUtil.get(context, "phoneNo", ""));
                        map.put("orderid", viewResult.orderId);
                        map.put("item", "预约用车");
                        MobclickAgent.onEvent(context, "__submit_payment", map);
                    }
                } else if (viewResult.unfinishedOrder == 1) {
                    unfinishedDialog.show(fragmentManager, "layer");
                } else if (viewResult.occupied == 1) {
                    new JMessageNotice(context, viewResult.msg).show();
                    view.refreshVehicleList();
                } else if (viewResult.accountForbib == 1) {
                    forbidDialog.show(fragmentManager, "layer");
                } else if (viewResult.unableReserve == 1 || viewResult.branchForbib == 1 || viewResult.oneKeyPause == 1) {
                    // These three refusals only show the server message.
                    new JMessageNotice(context, viewResult.msg).show();
                } else if (viewResult.havaBookOrder == 1) {
                    haveBookOrderDialog.show(fragmentManager, "layer");
                } else if (viewResult.otherError == 1) {
                    warnDialog.setTitle(viewResult.msg);
                    warnDialog.show(fragmentManager, "layer");
                } else {
                    // No flag matched, so the generic error text is shown.
                    new JMessageNotice(context, ServerCode.CODE_ERROR.getMessage()).show();
                }
                if (viewResult.orderSuccess != 1) view.hideLoading();
            }

            @Override
            public void fail(ChargeOrderViewResult viewResult, String msg) {
                view.hideLoading();
                new JMessageNotice(context, ServerCode.CODE_ERROR.getMessage()).show();
            }

            @Override
            public void complete() {

            }
        }, pileId);
    }

    /**
     * Shows the prompt whose confirm calls view.confirmWorryGo.
     */
    public void showConfirmWarryGo() {
        confirmWorryGoDialog.show(fragmentManager, "layer");
    }

    /**
     * Shows loading and hands the result to a new FragranceListener built with fragmentManager,
     * view and selectorEnable; this method does not hide loading itself.
     */
    public void requestFragranceData(String vehicleModelId, String brandId, boolean selectorEnable) {
        view.showLoading();
        FragranceListener fragranceListener = new FragranceListener(fragmentManager, view, selectorEnable);
        fragranceModel.request(fragranceListener, vehicleModelId, brandId, selectorEnable);
    }


    /**
     * 当车辆规定使用的计价包中的计价规则被删除、被禁用、未创建规则时，那么需要调用该接口进行重新加载。
     */
    public void reloadValuationRulePackage(BranchVehicleListData.BranchVehicleDetail detail, OnGetDataListener<List<BookValuationRuleData.PayloadBean.ValuationRulesVOSBean>> listener) {
        // Delegates to a fresh RentalModel; the caller's listener receives the reloaded rule list.
        new RentalModel(context).reloadValuationRulePackage(detail, listener);
    }


    /**
     * 计算预估租车费用
     *
     * @param listener 成功或者失败的回调。成功时返回的是EstimatedCostVO的计算结果
     */
    public void calculateValuationCost(CalculateRentalCostParam param, boolean isRefresh, OnGetDataListener<BranchVehicleListData.EstimatedCostVO> listener) {
        // Delegates to the shared model created in initDialog, passing isRefresh through
        // unchanged.
        rentalDiscountPreposeModel.calculateValuationCost(param, isRefresh, listener);
    }


    /**
     * Creates the dialog on first use with fixed button labels; its confirm leads to the return
     * branch search page and its cancel is only logged.
     */
    public void showSelectReturnBranchDialog() {
        if (selectReturnBranchDialog == null) {
            selectReturnBranchDialog = new SelectReturnBranchDialog();
            selectReturnBranchDialog.setConfirm("立即设置");
            selectReturnBranchDialog.setCancel("稍后设置");
            selectReturnBranchDialog.setEvent(this);
            selectReturnBranchDialog.setContext(context);
        }
        // The dialog image comes from the stored operate guide; with no record or an empty image
        // field the URL is cleared to null.
        OperateGuideData operateGuideData = DBManager.getInstance(context).queryOperateGuide();
        if (operateGuideData != null && !TextUtils.isEmpty(operateGuideData.getVehicleConfirmPageRefreshImg())) {
            selectReturnBranchDialog.setUrl(operateGuideData.getVehicleConfirmPageRefreshImg());
        } else {
            selectReturnBranchDialog.setUrl(null);
        }
        selectReturnBranchDialog.show(fragmentManager, "layer");
        // Logs the display after the dialog is shown.
        DataGrabHandler.getInstance().showSelectReturnBranchDialog(fragment);
    }

    /**
     * 保证金退款申请
     */
    public void backoutDepositApply() {
        // Recreates the model when the field is null, so the request can still run.
        view.showLoading();
        if (mBackoutDepositModel == null) {
            mBackoutDepositModel = new BackoutDepositModel(context);
        }
        mBackoutDepositModel.request(new OnGetDataListener<EmptyData>() {
            @Override
            public void success(EmptyData emptyData) {
                view.hideLoading();
                new JMessageNotice(context, context.getResources().getString(R.string.confirm_backout_refund)).show();
            }

            @Override
            public void fail(EmptyData emptyData, String msg) {
                view.hideLoading();
                // Without response data the generic error is shown; otherwise the response code is
                // mapped through the theme module's ServerCode to get its message.
                if (emptyData == null) {
                    new JMessageNotice(context, ServerCode.CODE_ERROR.getMessage()).show();
                } else {
                    new JMessageNotice(context, com.rental.theme.error.ServerCode.get(emptyData.getCode()).getMessage()).show();
                }
            }

            @Override
            public void complete() {
                view.hideLoading();
            }
        });
    }

    /**
     * 查询免密预授权状态：
     * 开，继续租车
     * 否则或查询失败，弹出预授权页面
     */
    private void requestLastOrderPreLicensingStatus(RentalOrderViewResult viewResult, String requestId) {
        // Shows loading for the query; both callbacks hide it before either continuing with
        // pre-authorization or opening the page.
        view.showLoading();
        new RentalModel(context).requestLastOrderPreLicensingStatus(new OnGetDataListener<LastOrderPreLicensingData.PayloadBean>() {
            @Override
            public void success(LastOrderPreLicensingData.PayloadBean bean) {
                view.hideLoading();
                // Flag 1 keeps the user on this screen: the click is logged and a new
                // PreAuthPresenter requests pre-authorization info. A null bean or any other value
                // opens the deposit and pre-authorization page instead.
                if (bean != null && bean.getAliPayPrelicesingFlag() == 1) {
                    DataGrabHandler.getInstance().clickAuthNowButton(fragment, requestId, "1");
                    preAuthPresenter = new PreAuthPresenter(context, fragmentManager, view);
                    // Passes the fields cached by the last rental request, not the viewResult,
                    // together with isScan and requestId.
                    preAuthPresenter.requestPreAuthInfoForRental(view, BranchDetailScanOrderPresenter.this.fragrance, BranchDetailScanOrderPresenter.this.fragranceCost, BranchDetailScanOrderPresenter.this.valuationPackageId, isScan, requestId, new AliPayModel.OnAliPayResultCallBack() {
                        @Override
                        public void onResultCallBack(PayCommand result) {
                            // A successful payment sets lastPreLicensingFlag true and confirms
                            // with the same requestId; a failure sets it false, removes the cover
                            // and shows the failure text, so the next deposit result skips this
                            // query.
                            if (result.result) {
                                //支付成功
                                lastPreLicensingFlag = true;
                                preAuthPresenter.confirmPreAuth(requestId);
                            } else {
                                //支付失败
                                lastPreLicensingFlag = false;
                                preAuthPresenter.removeCover();
                                new JMessageNotice(context, context.getResources().getString(R.string.prelicensing_pay_fail)).show();
                            }
                        }
                    });
                } else {
                    showPreAuthPopupWindow(viewResult, requestId);
                }
            }

            @Override
            public void fail(LastOrderPreLicensingData.PayloadBean payloadBean, String msg) {
                //查询接口失败，直接弹框
                view.hideLoading();
                // A failed status query falls back to the deposit and pre-authorization page.
                showPreAuthPopupWindow(viewResult, requestId);
            }

            @Override
            public void complete() {

            }
        });
    }
}
