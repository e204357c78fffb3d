/*
 * Shows a full-screen popup that lets the user secure a vehicle either by paying a deposit or by
 * making a pre-authorization. onCreate copies every order value from the launching intent into
 * fields, wires the click listeners and creates PreAuthPayPresenter with this activity as its
 * view. A deposit tap is handed off by posting a VehicleCardEvent, while a pre-authorization tap
 * builds a parameter map and sends it through the presenter. The isDeposit flag, set by whichever
 * button was tapped last, decides which EventBus results (PaySuccessBackEvent, PayFailBackEvent,
 * PayCommand) this screen acts on. A cover layer is placed in room while a request runs and is
 * removed on the failure and message paths.
 */
package com.rental.branch.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.chenenyu.router.Router;
import com.rental.branch.R;
import com.rental.branch.enu.FragranceUseType;
import com.rental.branch.presenter.PreAuthPayPresenter;
import com.rental.branch.view.IDepositAndPreAuthViewImpl;
import com.rental.log.handler.DataGrabHandler;
import com.rental.pay.command.PayCommand;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.annonation.OperationManager;
import com.rental.theme.annonation.OperationStamp;
import com.rental.theme.component.ConfirmDialog;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.NoticeDialog;
import com.rental.theme.enu.AuthStatus;
import com.rental.theme.enu.PreAuthOrderType;
import com.rental.theme.event.BookPreAuthEvent;
import com.rental.theme.event.BookVehicleCallEvent;
import com.rental.theme.event.ContactCustomerServiceEvent;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.event.PayFailBackEvent;
import com.rental.theme.event.PaySuccessBackEvent;
import com.rental.theme.event.ReloadValuationPackageEvent;
import com.rental.theme.event.ScanVehicleEvent;
import com.rental.theme.event.ShowSelectReturnBranchDialogEvent;
import com.rental.theme.event.VehicleCardEvent;
import com.rental.theme.utils.PageUtil;
import com.rental.theme.view.data.FragranceGridViewData;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 押金和预授权付款
 */
public class DepositAndPreAuthActivity extends AppBaseActivity implements View.OnClickListener, IDepositAndPreAuthViewImpl,JConfirmEvent {

    /**
     * 预授权付款服务类
     */
    private PreAuthPayPresenter preAuthPayPresenter;

    /**
     * 退租启用
     */
    private boolean backoutDepositApplyEnable;

    /**
     * 退租申请对话框
     */
    private ConfirmDialog backoutDepositDialog = null;

    /**
     * 退租中，不允许充随车押金，提示
     */
    private NoticeDialog runningBackoutDepositHintDialog = null;

    /**
     * Defaults to the RENTAL code when the intent carries no "orderType"; it is compared against
     * RENTAL and BOOK to choose the request parameters, the confirm call after a successful
     * pre-authorization and the event posted when the account is forbidden.
     */
    private int orderType;

    private String aerUseFlag;

    /**
     * Only the exact value "1" matters: in acountForbid it selects ScanVehicleEvent ahead of any
     * order-type check.
     */
    private String byScan;

    private String source;

    private String vehicleId;

    private String valuationPackageId;

    private String endTime;

    /**
     * A non-null value marks the fragrance as used in the rental request and supplies its id and
     * name; fragranceCost is read only when this is set.
     */
    private FragranceGridViewData fragrance;

    private FragranceGridViewData fragranceCost;

    private String intentionBranchEid = null;

    /**
     * The "" start value is replaced in onCreate by the intent extra, which is null when the extra
     * is absent.
     */
    private String requestId = "";

    /**
     * This field, branchSid and cityId are sent only in the non-rental request map.
     */
    private String estimatedPickupTime;

    private String branchSid;

    private String cityId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering first means the most recent sticky PayFailBackEvent is delivered right here,
        // before isDeposit can be true; in that case only an inner error reaches removeCover,
        // which does nothing because no cover exists yet.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_pre_auth_popup_layout);

        vehicleId = getIntent().getStringExtra("vehicleId");

        source = getIntent().getStringExtra("source");

        byScan = getIntent().getStringExtra("byScan");

        aerUseFlag = getIntent().getStringExtra("aerUseFlag");

        fragrance = (FragranceGridViewData) getIntent().getSerializableExtra("fragrance");

        fragranceCost = (FragranceGridViewData) getIntent().getSerializableExtra("fragranceCost");

        prelicensingSupport = getIntent().getStringExtra("prelicensingSupport");
        depositRefoundIn = getIntent().getStringExtra("depositRefoundIn");
        valuationPackageId = getIntent().getStringExtra("valuationPackageId");
        depositAmount = getIntent().getStringExtra("depositAmount");
        // An "refundApplied" value of 1 turns the pay button into the refund-confirm path; a
        // missing extra defaults to 0, so the refund-not-allowed notice is shown instead.
        backoutDepositApplyEnable = getIntent().getIntExtra("refundApplied", 0) == 1;
        intentionBranchEid = getIntent().getStringExtra("intentionBranchEid");
        requestId = getIntent().getStringExtra("requestId");

        estimatedPickupTime = getIntent().getStringExtra("estimatedPickupTime");
        branchSid = getIntent().getStringExtra("branchSid");
        cityId = getIntent().getStringExtra("cityId");

        // Read with a default so that callers which never set the type are treated as rental
        // orders.
        orderType = getIntent().getIntExtra("orderType", PreAuthOrderType.RENTAL.getCode());

        preAuthArea = (RelativeLayout) findViewById(R.id.pre_auth_area);
        depositArea = (RelativeLayout) findViewById(R.id.deposit_area);

        depositHelp = findViewById(R.id.deposit_help);
        preAuthHelp = findViewById(R.id.pre_auth_help);
        depositHelp.setOnClickListener(this);
        preAuthHelp.setOnClickListener(this);

        // The id comes from the theme library layout; addCover inflates its blocking layer into
        // this container.
        room = (FrameLayout) findViewById(com.rental.theme.R.id.room);

        authNowButton = (Button) findViewById(R.id.auth_now);
        authNowButton.setOnClickListener(this);

        payNowButton = (Button) findViewById(R.id.pay_now);
        payNowButton.setOnClickListener(this);

        bg = (RelativeLayout) findViewById(R.id.bg);
        bg.setOnClickListener(this);

        // Only the exact string "1" shows the pre-authorization area; null or any other value
        // hides it, while the deposit area stays as laid out.
        if("1".equals(prelicensingSupport)){
            preAuthArea.setVisibility(View.VISIBLE);
        }else{
            preAuthArea.setVisibility(View.GONE);
        }

        // Stretching the window to the full screen lets the bg view cover the area around the
        // content, so a tap outside the content reaches onClick and closes the popup.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // Resolves the close animations now so that finish, which can run from any later callback,
        // already has them.
        handleCloseAnim();

        // Created last because the request methods it triggers read the fields filled above.
        preAuthPayPresenter = new PreAuthPayPresenter(this, this, getSupportFragmentManager());
    }

    /**
     * 监听支付成功后回调的页面返回事件
     *
     * @param paySuccessBackEvent
     */
    @Subscribe
    public void paySuccessBackEvent(PaySuccessBackEvent paySuccessBackEvent) {
        // A success only closes the popup in the deposit flow; pre-authorization results arrive as
        // a PayCommand and are handled in preAuthSuccess.
        if (paySuccessBackEvent.isPaySuccess() && isDeposit) {
            this.finish();
        }
    }

    /**
     * 监听失败页面返回事件
     *
     * @param payFailBackEvent
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void payFailBackEvent(PayFailBackEvent payFailBackEvent) {
        // An inner error clears the cover in either flow, whereas a plain payment failure clears
        // it only when the deposit button started the payment.
        if (payFailBackEvent.isInnerError() || (payFailBackEvent.isPayFail() && isDeposit)) {
            removeCover();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first creation, so the behaviour is reported each
        // time the screen comes back to the front.
        uploadNativeBehavior("1022001000", "1022001018", 4, "", "");
    }

    protected int activityCloseEnterAnimation;

    protected int activityCloseExitAnimation;

    /**
     * 获取关闭动画
     */
    private void handleCloseAnim() {
        // Two lookups are needed: the theme yields the window animation style resource, and that
        // style yields the close enter and exit animations; a missing attribute leaves 0 for that
        // resource id.
        TypedArray windowTypedArray = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = windowTypedArray.getResourceId(0, 0);
        // Each TypedArray is recycled right after its values are read, because it is not used
        // again.
        windowTypedArray.recycle();

        TypedArray animTypedArray = getTheme().obtainStyledAttributes(windowAnimationStyleResId,
                new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = animTypedArray.getResourceId(0, 0);
        activityCloseExitAnimation = animTypedArray.getResourceId(1, 0);
        animTypedArray.recycle();
    }

    @Override
    public void finish() {
        // Every exit path, including back taps on bg and the presenter callbacks, goes through
        // here, so each close uses the theme's close transitions.
        super.finish();
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    @Override
    public void onClick(View v) {
        if (v == payNowButton) {
            // When this is "1" no deposit payment starts: the refund flag chooses between the
            // refund confirm dialog, whose confirm calls backoutDepositApply, and a notice that
            // recharging is not allowed.
            if ("1".equals(depositRefoundIn)) {
                if (backoutDepositApplyEnable) {
                    // Both dialogs are built once and reused; the isVisible checks stop a second
                    // tap from showing the same dialog again under the "layer" tag.
                    if (backoutDepositDialog == null) {
                        backoutDepositDialog = new ConfirmDialog();
                        backoutDepositDialog.setEvent(this);
                        backoutDepositDialog.setTitle(getResources().getString(R.string.backout_refund_and_driver));
                        backoutDepositDialog.setConfirm(getResources().getString(R.string.backout_refund));
                        backoutDepositDialog.setCancel(getResources().getString(R.string.dialog_wait_a_moment));
                    }
                    if (!backoutDepositDialog.isVisible()) {
                        backoutDepositDialog.show(getSupportFragmentManager(), "layer");
                    }
                } else {
                    if (runningBackoutDepositHintDialog == null) {
                        runningBackoutDepositHintDialog = new NoticeDialog();
                        runningBackoutDepositHintDialog.setEvent(this);
                        runningBackoutDepositHintDialog.setTitle(getResources().getString(R.string.can_not_recharge_hint1));
                        runningBackoutDepositHintDialog.setConfirm(getResources().getString(R.string.dialog_warn_yes));
                    }
                    if (!runningBackoutDepositHintDialog.isVisible()) {
                        runningBackoutDepositHintDialog.show(getSupportFragmentManager(), "layer");
                    }
                }
            } else {
                uploadNativeBehavior("1022001000", "1022001019", 8, "", "");
                // isDeposit must be set before the payment starts so that the later success and
                // failure events are matched to the deposit flow.
                isDeposit = true;
                toPayDeposit();
            }
        }

        if (v == authNowButton) {
            DataGrabHandler.getInstance().clickAuthNowButton(this, requestId, "0");
            // Clearing isDeposit makes preAuthSuccess handle the coming PayCommand and makes the
            // deposit result handlers ignore plain payment events.
            isDeposit = false;
            requestPreAuthInfo(requestId);
        }

        if (v == bg) {
            finish();
        }

        if(v == depositHelp){
            uploadNativeBehavior("1022001000", "1022001021", 8, "", "");
            toDepositHelp();
        }

        if(v == preAuthHelp){
            uploadNativeBehavior("1022001000", "1022001022", 8, "", "");
            toPreAuthHelp();
        }
    }

    @OperationStamp(operationCode = 2, pageCode = 1110)
    private void toDepositHelp() {
        // The string given to getOperationCode is this method's own name together with the class,
        // so renaming the method means changing the string too.
        PageUtil.toUserHelp(OperationManager.getOperationCode("toDepositHelp", DepositAndPreAuthActivity.class), this);
    }

    @OperationStamp(operationCode = 3, pageCode = 1110)
    private void toPreAuthHelp() {
        PageUtil.toUserHelp(OperationManager.getOperationCode("toPreAuthHelp", DepositAndPreAuthActivity.class), this);
    }

    /***
     * 支付押金
     */
    @Override
    public void toPayDeposit() {
        // No payment happens in this activity: it posts a VehicleCardEvent carrying the intent's
        // deposit amount, and whoever subscribes opens the deposit page.
        VehicleCardEvent vehicleCardEvent = new VehicleCardEvent();
        vehicleCardEvent.setToPayDepositPage(true);
        vehicleCardEvent.setDeposit(depositAmount);
        EventBus.getDefault().post(vehicleCardEvent);
    }

    /***
     * 执行预授权支付
     */
    @Override
    public void requestPreAuthInfo(String requestId) {

        // The keys depend on the order type: a rental order sends vehicleId and scan data, while
        // any other type sends the same id as bookVehicleModelId together with branch, city and
        // pickup time.
        Map bookVehicleApiParameters = new HashMap<>();

        if (orderType == PreAuthOrderType.RENTAL.getCode()) {
            bookVehicleApiParameters.put("aerUseFlag", aerUseFlag);
            bookVehicleApiParameters.put("byScan", byScan);
            bookVehicleApiParameters.put("source", source);
            bookVehicleApiParameters.put("vehicleId", vehicleId);
            bookVehicleApiParameters.put("billingTemplateId", valuationPackageId);
            bookVehicleApiParameters.put("delayTime", "600");
            // For example, with fragrance null only fragranceUseFlag is set, to the
            // FRAGRANCE_NOT_USE code as a string, and no scent or cost keys are added.
            if (fragrance != null) {
                bookVehicleApiParameters.put("fragranceUseFlag", "" + FragranceUseType.FRAGRANCE_USE.getCode());
                bookVehicleApiParameters.put("fragranceScent", "" + fragrance.getId());
                bookVehicleApiParameters.put("fragranceScentName ", fragrance.getName());
                // The cost rule id is added only when both a fragrance and its cost were passed in
                // the intent.
                if (fragranceCost != null) {
                    bookVehicleApiParameters.put("fragranceCostRuleId", "" + fragranceCost.getId());
                }
            } else {
                bookVehicleApiParameters.put("fragranceUseFlag", "" + FragranceUseType.FRAGRANCE_NOT_USE.getCode());
            }
            bookVehicleApiParameters.put("intentionBranchEid", intentionBranchEid);
        } else {
            bookVehicleApiParameters.put("aerUseFlag", aerUseFlag);
            bookVehicleApiParameters.put("billingTemplateId", valuationPackageId);
            bookVehicleApiParameters.put("bookVehicleModelId", vehicleId);
            bookVehicleApiParameters.put("branchSid", branchSid);
            bookVehicleApiParameters.put("cityId", cityId);
            bookVehicleApiParameters.put("estimatedPickupTime", estimatedPickupTime);
            bookVehicleApiParameters.put("intentionBranchEid", intentionBranchEid);
            bookVehicleApiParameters.put("source", source);
        }

        // The presenter receives orderType as well, so it can choose which request to send; its
        // outcome comes back through this class's view methods and the PayCommand event.
        preAuthPayPresenter.requestPreAuthPay(bookVehicleApiParameters, orderType, requestId);
    }

    /**
     * 添加cover
     */
    @Override
    public void addCover() {
        // Removing first keeps at most one cover in room when addCover is called twice; with no
        // room nothing is inflated.
        removeCover();
        if (room != null) {
            cover = getLayoutInflater().inflate(com.rental.theme.R.layout.comp_coverlayer, null);
            room.addView(cover);
        }
    }

    protected FrameLayout room;

    private View cover;

    private String prelicensingSupport;

    private Button authNowButton;

    private Button payNowButton;

    private boolean isDeposit = false;

    private RelativeLayout depositArea;

    private RelativeLayout preAuthArea;

    private View depositHelp;

    private View preAuthHelp;

    private RelativeLayout bg;

    private String depositRefoundIn;

    private String depositAmount;

    /**
     * 移除cover
     */
    @Override
    public void removeCover() {
        if (cover != null && room != null) {
            room.removeView(cover);
            // Clearing the reference makes a repeated removeCover a no-op and lets addCover tell
            // that no cover is present.
            cover = null;
        }
    }

    @Override
    public void closePageToRentalOrder() {
        Bundle bundle = new Bundle();
        // The "pre_auth" value tells MapActivity which order flow finished; closePageToBookOrder
        // sends "book" instead. Both finish this popup after routing.
        bundle.putString("from_book_order_pay", "pre_auth");
        Router.build("MapActivity").with(bundle).go(this);
        finish();
    }

    @Override
    public void closePageToBookOrder() {
        Bundle bundle = new Bundle();
        bundle.putString("from_book_order_pay", "book");
        Router.build("MapActivity").with(bundle).go(this);
        finish();
    }

    @Override
    public void finishCurrentPage() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering an instance that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void preAuthSuccess(PayCommand payCommand) {
        // PayCommand is ignored in the deposit flow. On success the confirm call follows the order
        // type, and a type that is neither RENTAL nor BOOK leads to no call. On failure the cover
        // is removed and a pre-authorization failure notice is shown.
        if (!isDeposit) {
            if (payCommand.result) {
                if(orderType == PreAuthOrderType.RENTAL.getCode()){
                    preAuthPayPresenter.confirmPreAuth(requestId);
                }else if(orderType == PreAuthOrderType.BOOK.getCode()){
                    preAuthPayPresenter.confirmPreAuthForBook();
                }
            } else {
                removeCover();
                JMessageNotice jm = new JMessageNotice(this, getResources().getString(R.string.prelicensing_pay_fail));
                jm.show();
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // The cover is removed before the notice so the user can act again once the message
        // appears.
        removeCover();
        JMessageNotice jm = new JMessageNotice(this, message);
        jm.show();
    }

    @Override
    public void refreshVehicleList() {
        // The popup closes first and then posts the refresh request for the vehicle list;
        // refreshMakeSureToBookVehicleActivity does the same with a BookPreAuthEvent.
        finish();
        VehicleCardEvent event = new VehicleCardEvent();
        event.setRefreshVehicleList(true);
        EventBus.getDefault().post(event);
    }

    @Override
    public void refreshMakeSureToBookVehicleActivity() {
        finish();
        BookPreAuthEvent event = new BookPreAuthEvent();
        event.setRefreshBookPage(true);
        EventBus.getDefault().post(event);
    }

    @Override
    public void checkUser() {
        // Unlike the refresh callbacks, this leaves the popup open and only posts an event asking
        // for the user check page, with the NOT_AUTHENTICATION audit flag as a string.
        VehicleCardEvent event = new VehicleCardEvent();
        event.setToCheckUserPage(true);
        event.setAuditFlag("" + AuthStatus.NOT_AUTHENTICATION.getCode());
        EventBus.getDefault().post(event);
    }

    @Override
    public void driveLicenseExpired() {
        // Same pattern as checkUser, but it flags an expired licence and sends the
        // LICENSE_EXPIRY_AUTHENTICATION code.
        VehicleCardEvent event = new VehicleCardEvent();
        event.setDriveLicenseExpired(true);
        event.setAuditFlag("" + AuthStatus.LICENSE_EXPIRY_AUTHENTICATION.getCode());
        EventBus.getDefault().post(event);
    }

    @Override
    public void acountForbid() {
        // The scan check comes first, so a BOOK order opened by scan still posts ScanVehicleEvent;
        // only non-scan BOOK orders post BookVehicleCallEvent, and all other cases post
        // VehicleCardEvent.
        if ("1".equals(byScan)) {
            ScanVehicleEvent event = new ScanVehicleEvent();
            event.setToCallPhone(true);
            EventBus.getDefault().post(event);
        } else if (orderType == PreAuthOrderType.BOOK.getCode()){
            BookVehicleCallEvent event = new BookVehicleCallEvent();
            event.setToCallPhone(true);
            EventBus.getDefault().post(event);
        }else {
            VehicleCardEvent event = new VehicleCardEvent();
            event.setToCallPhone(true);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void backoutDepositApplySuccess() {
        // A successful refund request closes the popup, while backoutDepositApplyFailer only
        // removes the cover and leaves the popup open so the user can try again.
        removeCover();
        finish();
    }

    @Override
    public void backoutDepositApplyFailer() {
        removeCover();
    }

    @Override
    public void reloadValuationPackageList() {
        // This method, showSelectReturnBranchDialog and contactCustomerService only forward a
        // request as an event and leave the popup open.
        ReloadValuationPackageEvent reloadValuationPackageEvent = new ReloadValuationPackageEvent(true);
        EventBus.getDefault().post(reloadValuationPackageEvent);
    }

    @Override
    public void showSelectReturnBranchDialog() {
        ShowSelectReturnBranchDialogEvent showSelectReturnBranchDialogEvent = new ShowSelectReturnBranchDialogEvent(true);
        EventBus.getDefault().post(showSelectReturnBranchDialogEvent);
    }

    @Override
    public void contactCustomerService() {
        ContactCustomerServiceEvent contactCustomerServiceEvent = new ContactCustomerServiceEvent();
        EventBus.getDefault().post(contactCustomerServiceEvent);
    }

    @Override
    public void toDriverLicenseCertificationPage() {
        // Posts the licence certification request with the NOT_AUTHENTICATION audit flag, as
        // checkUser does, but sets the certification flag instead of the user check flag.
        VehicleCardEvent vehicleCardEvent = new VehicleCardEvent();
        vehicleCardEvent.setDriverLicenseCertification(true);
        vehicleCardEvent.setAuditFlag("" + AuthStatus.NOT_AUTHENTICATION.getCode());
        EventBus.getDefault().post(vehicleCardEvent);
    }

    @Override
    public void showNetError() {
        removeCover();
        // Removes the cover so a network failure does not leave the screen blocked, then shows the
        // shared net error text.
        JMessageNotice jm = new JMessageNotice(this, getResources().getString(R.string.net_error));
        jm.show();
    }

    @Override
    public void executeCancel() {
        // Cancel only dismisses the refund confirm dialog; no request is sent.
        if(backoutDepositDialog.isVisible()){
            backoutDepositDialog.dismiss();
        }
    }

    @Override
    public void executeConfirm() {
        // Both dialogs report to this one listener, so the visibility of each dialog tells which
        // one was confirmed. Confirming the refund dialog covers the screen before calling the
        // presenter, and the result arrives through backoutDepositApplySuccess or
        // backoutDepositApplyFailer.
        if(backoutDepositDialog != null && backoutDepositDialog.isVisible()) {
            backoutDepositDialog.dismiss();
            addCover();
            preAuthPayPresenter.backoutDepositApply();
        }

        if(runningBackoutDepositHintDialog != null && runningBackoutDepositHintDialog.isVisible()) {
            runningBackoutDepositHintDialog.dismiss();
        }
    }

    @Override
    public void executeMiddle() {

    }
}
