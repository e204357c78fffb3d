/*
 * Runs a two-step pre-authorization payment and the follow-up order confirmation.
 * requestPreAuthPay fetches a signed string from the server, stores the returned pre-order id in
 * preOrderId, and passes the signature to the Alipay model. The caller then calls confirmPreAuth
 * for a rental or confirmPreAuthForBook for a booking; both send the stored preOrderId, so they
 * must follow a successful requestPreAuthPay. A successful confirmation saves orderId and
 * orderType to shared preferences and navigates away. Failure codes become messages, page closes,
 * or ConfirmDialogs whose button presses come back to executeConfirm and executeCancel, which find
 * the visible dialog to decide what to do.
 */
package com.rental.branch.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FragmentManager;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.branch.ConfirmPreAuthResultData;
import com.soltevio.netmodule.bean.branch.PreAuthResultData;
import com.soltevio.netmodule.bean.log.SaveLogEvent;
import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.R;
import com.rental.branch.code.ServerCode;
import com.rental.branch.model.PreAuthModel;
import com.rental.branch.view.IDepositAndPreAuthViewImpl;
import com.rental.currentorder.model.BackoutDepositModel;
import com.rental.log.enu.LogType;
import com.rental.pay.model.AliPayModel;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.component.ConfirmDialog;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.NoticeDialog;
import com.rental.theme.event.JConfirmEvent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements JConfirmEvent so that every ConfirmDialog built in initDialog can report its button
 * presses back to this presenter.
 */
public class PreAuthPayPresenter implements JConfirmEvent {

    private PreAuthModel model;
    private AliPayModel aliPayModel;
    private ConfirmDialog checkDialog;
    private ConfirmDialog forbidDialog;
    private ConfirmDialog driveLicenseExpiredDialog;
    private ConfirmDialog unfinishedDialog;
    private ConfirmDialog unPaymentDialog;
    private ConfirmDialog unfinishedBookDialog;
    private ConfirmDialog driverLicenseReviewingDialog;
    private ConfirmDialog unDoDriverLicenseCertificationDialog;
    private ConfirmDialog checkingDialog;
    private NoticeDialog warnDialog;
    private IDepositAndPreAuthViewImpl depositAndPreAuthViewImpl;
    private String requestId;
    /**
     * Shared by both confirmation retry paths and only ever incremented in this class, so the
     * three delayed retries are a total for the life of the presenter, not a count per path.
     */
    private int requestCount = 0;
    private FragmentManager fragmentManager;
    private Context context;
    /**
     * Created in the constructor; backoutDepositApply also recreates it if the field is null.
     */
    private BackoutDepositModel mBackoutDepositModel = null;

    // 1001 retries the rental pre-auth confirmation, 1002 the booking one
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                // Reuses the requestId stored by the last confirmPreAuth call, because a Message
                // carries no arguments here.
                confirmPreAuth(requestId);
            }
            if (msg.what == 1002) {
                // The booking confirmation takes no request id and reads preOrderId when the retry
                // runs.
                confirmPreAuthForBook();
            }
        }
    };

    /**
     * Set only in requestPreAuthPay's success callback and read by both confirm methods, which
     * send null if no pre-auth signing has succeeded yet.
     */
    private String preOrderId;

    /**
     * The context must be an AppBaseActivity or the cast for the Alipay model throws a
     * ClassCastException; context is assigned before initDialog because the dialog texts are read
     * from its resources.
     */
    public PreAuthPayPresenter(Context context, IDepositAndPreAuthViewImpl depositAndPreAuthViewImpl, FragmentManager fragmentManager) {
        model = new PreAuthModel(context);
        mBackoutDepositModel = new BackoutDepositModel(context);
        this.context = context;
        this.depositAndPreAuthViewImpl = depositAndPreAuthViewImpl;
        this.fragmentManager = fragmentManager;
        aliPayModel = new AliPayModel((AppBaseActivity) context, "");
        initDialog();
    }

    /**
     * Register this before a payment starts, because the Alipay model reports the payment outcome
     * only through this callback.
     */
    public void setPayResultCallBack(AliPayModel.OnAliPayResultCallBack OnAliPayResultCallBack) {
        aliPayModel.setCallBack(OnAliPayResultCallBack);
    }

    public void requestPreAuthPay(Map<String, String> params, final int requestCode, final String requestId) {
        // The cover is not removed by this method's callbacks; confirm success and the dialog
        // button handlers call removeCover.
        depositAndPreAuthViewImpl.addCover();
        model.requestPreAuthSigner(new OnGetDataListener<PreAuthResultData>() {

            @Override
            public void success(PreAuthResultData data) {
                // Falls back to the plain order id when the payload has no pre-order id. For
                // example, preOrderId null and orderId "A1" give preOrderId "A1"; preOrderId "P9"
                // wins over any orderId.
                if (data.getPayload().getPreOrderId() == null) {
                    preOrderId = data.getPayload().getOrderId();
                } else {
                    preOrderId = data.getPayload().getPreOrderId();
                }
                // The request id is handed to the Alipay model before the request starts, so the
                // pay result can be tied to this attempt.
                aliPayModel.setRequestId(requestId);
                aliPayModel.request(data.getPayload().getSignedStr(), data.getPayload().getAmount());
            }

            @Override
            public void fail(PreAuthResultData data, String msg) {
                // A null body or CODE_ERROR goes straight to the network error. Otherwise, the
                // rental 26/27 check and the bookcar 15/16 check form one chain, so only one of
                // them acts on a response.
                if (data != null && ServerCode.get(data.getCode()) != ServerCode.CODE_ERROR) {
                    if (ServerCode.get(data.getCode()) == ServerCode.CODE_RENTAL_26 || ServerCode.get(data.getCode()) == ServerCode.CODE_RENTAL_27) {
                        depositAndPreAuthViewImpl.showMessage(msg);
                    } else if (com.rental.theme.error.ServerCode.get(data.getCode()) == com.rental.theme.error.ServerCode.CODE_BOOKCAR_15 ||
                            com.rental.theme.error.ServerCode.get(data.getCode()) == com.rental.theme.error.ServerCode.CODE_BOOKCAR_16) {
                        depositAndPreAuthViewImpl.showMessage(msg);
                    } else {
                        depositAndPreAuthViewImpl.showNetError();
                    }
                } else {
                    depositAndPreAuthViewImpl.showNetError();
                }
            }

            @Override
            public void complete() {

            }
        }, params, requestCode, requestId);
    }

    /**
     * 记录orderId的信息
     */
    private void checkOrderId(String info) {
        SaveLogEvent orderLogEvent = new SaveLogEvent();
        orderLogEvent.setErrorType(LogType.UNKNOWN_ERROR.getErrorDes()).setErrorMessage(info);

        EventBus.getDefault().post(orderLogEvent);
    }

    public void confirmPreAuth(final String requestId) {
        // Kept in a field so the handler's 1001 retry can call this method again with the same id.
        this.requestId = requestId;
        model.confirmPreAuthSigner(new OnGetDataListener<ConfirmPreAuthResultData>() {

            @Override
            public void success(ConfirmPreAuthResultData data) {
                // orderId and orderType are written together. Type 2 marks a rental order here,
                // and confirmPreAuthForBook writes 16 for a booking.
                SharePreferencesUtil.put(context, "orderId", data.getPayload().getOrderId());
                checkOrderId("PreAuthPayPresenter==confirmPreAuth==success==orderId:" + data.getPayload().getOrderId());
                SharePreferencesUtil.put(context, "orderType", 2);
                depositAndPreAuthViewImpl.removeCover();
                depositAndPreAuthViewImpl.closePageToRentalOrder();
            }

            @Override
            public void fail(ConfirmPreAuthResultData data, String msg) {
                // A missing body or CODE_ERROR is reported as a network failure before any
                // specific code is checked, so data is non-null in every later branch.
                if (data == null || ServerCode.get(data.getCode()) == ServerCode.CODE_ERROR) {
                    depositAndPreAuthViewImpl.showNetError();
                } else if (ServerCode.get(data.getCode()) == ServerCode.CODE_RENTAL_24) {
                    // Retries with a delay of 1000 ms. Trace: the count goes 0 to 1, 1 to 2 and 2
                    // to 3 on three failures with this code; a fourth failure finds 3 and shows
                    // the server message instead.
                    if (requestCount < 3) {
                        requestCount++;
                        Message message = new Message();
                        message.what = 1001;
                        handler.sendMessageDelayed(message, 1000);
                    } else {
                        depositAndPreAuthViewImpl.showMessage(msg);
                    }
                } else if (ServerCode.get(data.getCode()) == ServerCode.CODE_RENTAL_4) {
                    // Every dialog uses the tag "layer"; which dialog is showing is later found
                    // with isVisible, not with the tag.
                    checkDialog.show(fragmentManager, "layer");
                } else if (ServerCode.get(data.getCode()) == ServerCode.CODE_RENTAL_6) {
                    forbidDialog.show(fragmentManager, "layer");
                } else if (ServerCode.get(data.getCode()) == ServerCode.CODE_RENTAL_15) {
                    driveLicenseExpiredDialog.show(fragmentManager, "layer");
                } else if (ServerCode.get(data.getCode()) == ServerCode.CODE_RENTAL_9) {
                    // Shows the server message and asks the view to refresh its vehicle list,
                    // leaving the page open.
                    depositAndPreAuthViewImpl.showMessage(msg);
                    depositAndPreAuthViewImpl.refreshVehicleList();
                } else if (ServerCode.get(data.getCode()) == ServerCode.CODE_RENTAL_2) {
                    unfinishedDialog.show(fragmentManager, "layer");
                } else if (ServerCode.get(data.getCode()) == ServerCode.CODE_RENTAL_28) {
                    unPaymentDialog.show(fragmentManager, "layer");
                } else if (ServerCode.get(data.getCode()) == ServerCode.CODE_RENTAL_22) {
                    unfinishedBookDialog.show(fragmentManager, "layer");
                } else if (ServerCode.get(data.getCode()) == ServerCode.CODE_RENTAL_10
                        || ServerCode.get(data.getCode()) == ServerCode.CODE_RENTAL_16
                        || ServerCode.get(data.getCode()) == ServerCode.CODE_RENTAL_19
                        || ServerCode.get(data.getCode()) == ServerCode.CODE_RENTAL_23
                        || ServerCode.get(data.getCode()) == ServerCode.CODE_RENTAL_20
                        || ServerCode.get(data.getCode()) == ServerCode.CODE_RENTAL_21
                        || ServerCode.get(data.getCode()) == ServerCode.CODE_RENTAL_25) {
                    // These seven codes share one outcome: show the server message and close the
                    // page.
                    depositAndPreAuthViewImpl.showMessage(msg);
                    depositAndPreAuthViewImpl.finishCurrentPage();
                } else if (ServerCode.get(data.getCode()) == ServerCode.CODE_RENTAL_30) {
                    // Codes 30 and 31 show a local string resource instead of the server message,
                    // then reload the valuation packages before closing the page.
                    depositAndPreAuthViewImpl.showMessage(context.getResources().getString(R.string.CODE_RENTAL_30));
                    depositAndPreAuthViewImpl.reloadValuationPackageList();
                    depositAndPreAuthViewImpl.finishCurrentPage();
                } else if (ServerCode.get(data.getCode()) == ServerCode.CODE_RENTAL_31) {
                    depositAndPreAuthViewImpl.showMessage(context.getResources().getString(R.string.CODE_RENTAL_31));
                    depositAndPreAuthViewImpl.reloadValuationPackageList();
                    depositAndPreAuthViewImpl.finishCurrentPage();
                } else if (data.getCode() == 92001) {
                    depositAndPreAuthViewImpl.removeCover();
                    depositAndPreAuthViewImpl.showSelectReturnBranchDialog();
                } else if (ServerCode.get(data.getCode()) == ServerCode.CODE_RENTAL_3) {
                    checkingDialog.show(fragmentManager, "layer");
                } else if (ServerCode.get(data.getCode()) == ServerCode.CODE_RENTAL_32) {
                    driverLicenseReviewingDialog.show(fragmentManager, "layer");
                } else if (ServerCode.get(data.getCode()) == ServerCode.CODE_RENTAL_33) {
                    unDoDriverLicenseCertificationDialog.show(fragmentManager, "layer");
                } else {
                    // Any other code shows the ServerCode lookup's message in the notice dialog
                    // and closes the page; the notice dialog has no event listener, so it never
                    // reaches executeConfirm or executeCancel.
                    warnDialog.setTitle(ServerCode.get(data.getCode()).getMessage());
                    warnDialog.show(fragmentManager, "layer");
                    depositAndPreAuthViewImpl.finishCurrentPage();
                }
            }

            @Override
            public void complete() {

            }
        }, preOrderId, requestId);
    }

    public void confirmPreAuthForBook() {
        // The booking variant sends only preOrderId and maps codes through the theme package's
        // ServerCode, not the branch one.
        model.confirmPreAuthSignerForBook(new OnGetDataListener<ConfirmPreAuthResultData>() {

            @Override
            public void success(ConfirmPreAuthResultData data) {
                // orderType 16 tells later reads of shared preferences that the stored orderId is
                // a booking order.
                SharePreferencesUtil.put(context, "orderId", data.getPayload().getOrderId());
                checkOrderId("PreAuthPayPresenter==confirmPreAuthForBook==success==orderId:" + data.getPayload().getOrderId());
                SharePreferencesUtil.put(context, "orderType", 16);
                depositAndPreAuthViewImpl.removeCover();
                depositAndPreAuthViewImpl.closePageToBookOrder();
            }

            @Override
            public void fail(ConfirmPreAuthResultData data, String msg) {
                if (data == null || com.rental.theme.error.ServerCode.get(data.getCode()) == com.rental.theme.error.ServerCode.CODE_ERROR) {
                    depositAndPreAuthViewImpl.showNetError();
                } else if (com.rental.theme.error.ServerCode.get(data.getCode()) == com.rental.theme.error.ServerCode.CODE_BOOKCAR_17) {
                    // Draws on the same requestCount as the rental path, so retries already used
                    // by confirmPreAuth reduce the ones left here.
                    if (requestCount < 3) {
                        requestCount++;
                        Message message = new Message();
                        message.what = 1002;
                        handler.sendMessageDelayed(message, 1000);
                    } else {
                        depositAndPreAuthViewImpl.showMessage(msg);
                    }
                } else if (com.rental.theme.error.ServerCode.get(data.getCode()) == com.rental.theme.error.ServerCode.CODE_RESERVATION_9) {
                    // Booking reservation codes reuse the rental dialogs, so executeConfirm and
                    // executeCancel handle them the same way as in the rental flow.
                    checkDialog.show(fragmentManager, "layer");
                } else if (com.rental.theme.error.ServerCode.get(data.getCode()) == com.rental.theme.error.ServerCode.CODE_RESERVATION_11) {
                    forbidDialog.show(fragmentManager, "layer");
                } else if (com.rental.theme.error.ServerCode.get(data.getCode()) == com.rental.theme.error.ServerCode.CODE_RESERVATION_10) {
                    driveLicenseExpiredDialog.show(fragmentManager, "layer");
                } else if (com.rental.theme.error.ServerCode.get(data.getCode()) == com.rental.theme.error.ServerCode.CODE_RESERVATION_8) {
                    checkingDialog.show(fragmentManager, "layer");
                } else if (com.rental.theme.error.ServerCode.get(data.getCode()) == com.rental.theme.error.ServerCode.CODE_RESERVATION_14) {
                    unfinishedBookDialog.show(fragmentManager, "layer");
                } else if (com.rental.theme.error.ServerCode.get(data.getCode()) == com.rental.theme.error.ServerCode.CODE_RESERVATION_3) {
                    // With a payload, the code's lookup message is shown in the notice dialog;
                    // without one, the server message text is shown. The page is closed in both
                    // cases.
                    if (data.getPayload() != null) {
                        warnDialog.setTitle(com.rental.theme.error.ServerCode.get(data.getCode()).getMessage());
                        warnDialog.show(fragmentManager, "layer");
                        depositAndPreAuthViewImpl.finishCurrentPage();
                    } else {
                        depositAndPreAuthViewImpl.showMessage(msg);
                        depositAndPreAuthViewImpl.finishCurrentPage();
                    }
                } else {
                    warnDialog.setTitle(com.rental.theme.error.ServerCode.get(data.getCode()).getMessage());
                    warnDialog.show(fragmentManager, "layer");
                    depositAndPreAuthViewImpl.finishCurrentPage();
                }
            }

            @Override
            public void complete() {

            }
        }, preOrderId);
    }

    /**
     * Builds each dialog once and reuses it for every failure. Each ConfirmDialog gets this
     * presenter as its event, so all confirm and cancel presses come back through executeConfirm
     * and executeCancel.
     */
    private void initDialog() {
        String checkMsg = context.getResources().getString(R.string.dialog_check_msg);
        String checkConfirm = context.getResources().getString(R.string.dialog_authenication_now);
        String checkCancel = context.getResources().getString(R.string.dialog_wait_a_moment);
        checkDialog = new ConfirmDialog();
        checkDialog.setEvent(this);
        checkDialog.setTitle(checkMsg);
        checkDialog.setConfirm(checkConfirm);
        checkDialog.setCancel(checkCancel);

        String forbidMsg = context.getResources().getString(R.string.dialog_forbid_msg);
        String forbidConfirm = context.getResources().getString(R.string.dialog_connect_now);
        String forbidCancel = context.getResources().getString(R.string.dialog_wait_a_moment);
        forbidDialog = new ConfirmDialog();
        forbidDialog.setEvent(this);
        forbidDialog.setTitle(forbidMsg);
        forbidDialog.setConfirm(forbidConfirm);
        forbidDialog.setCancel(forbidCancel);

        String expiredMsg = context.getResources().getString(R.string.dialog_expired_msg);
        String expiredConfirm = context.getResources().getString(R.string.dialog_authenication_now);
        String expiredCancel = context.getResources().getString(R.string.dialog_wait_a_moment);
        driveLicenseExpiredDialog = new ConfirmDialog();
        driveLicenseExpiredDialog.setEvent(this);
        driveLicenseExpiredDialog.setTitle(expiredMsg);
        driveLicenseExpiredDialog.setConfirm(expiredConfirm);
        driveLicenseExpiredDialog.setCancel(expiredCancel);

        String unfinishedMsg = context.getResources().getString(R.string.dialog_unfinished_msg);
        String unfinishedConfirm = context.getResources().getString(R.string.dialog_see_now);
        String unfinishedCancel = context.getResources().getString(R.string.dialog_wait_a_moment);
        unfinishedDialog = new ConfirmDialog();
        unfinishedDialog.setEvent(this);
        unfinishedDialog.setTitle(unfinishedMsg);
        unfinishedDialog.setConfirm(unfinishedConfirm);
        unfinishedDialog.setCancel(unfinishedCancel);

        // Reuses the unfinished-order texts; only the confirm action differs, opening the booking
        // orders instead of the rental orders.
        unfinishedBookDialog = new ConfirmDialog();
        unfinishedBookDialog.setEvent(this);
        unfinishedBookDialog.setTitle(unfinishedMsg);
        unfinishedBookDialog.setConfirm(unfinishedConfirm);
        unfinishedBookDialog.setCancel(unfinishedCancel);

        unPaymentDialog = new ConfirmDialog();
        unPaymentDialog.setEvent(this);
        unPaymentDialog.setTitle(context.getResources().getString(R.string.dialog_unpayment_msg));
        unPaymentDialog.setConfirm(context.getResources().getString(R.string.dialog_see_now));
        unPaymentDialog.setCancel(context.getResources().getString(R.string.dialog_wait_a_moment));

        String warnConfirm = context.getResources().getString(R.string.dialog_warn_yes);
        warnDialog = new NoticeDialog();
        warnDialog.setConfirm(warnConfirm);

        // On this dialog and checkingDialog the cancel button carries the contact-now text, which
        // is why executeCancel contacts customer service for them.
        driverLicenseReviewingDialog = new ConfirmDialog();
        driverLicenseReviewingDialog.setEvent(this);
        driverLicenseReviewingDialog.setTitle(context.getResources().getString(R.string.dialog_driver_license_reviewing));
        driverLicenseReviewingDialog.setConfirm(context.getResources().getString(R.string.dialog_warn_yes));
        driverLicenseReviewingDialog.setCancel(context.getResources().getString(R.string.dialog_connect_now));

        unDoDriverLicenseCertificationDialog = new ConfirmDialog();
        unDoDriverLicenseCertificationDialog.setEvent(this);
        unDoDriverLicenseCertificationDialog.setTitle(context.getResources().getString(R.string.CODE_RENTAL_33));
        unDoDriverLicenseCertificationDialog.setConfirm(context.getResources().getString(R.string.dialog_authenication_now));
        unDoDriverLicenseCertificationDialog.setCancel(context.getResources().getString(R.string.dialog_wait_a_moment));

        checkingDialog = new ConfirmDialog();
        checkingDialog.setEvent(this);
        checkingDialog.setTitle(context.getResources().getString(R.string.CODE_RENTAL_3));
        checkingDialog.setConfirm(context.getResources().getString(R.string.dialog_warn_yes));
        checkingDialog.setCancel(context.getResources().getString(R.string.dialog_connect_now));
    }

    /**
     * ConfirmDialogs built here have no middle button action, so this does nothing.
     */
    @Override
    public void executeMiddle() {

    }

    /**
     * Checks each dialog in turn and dismisses any that is visible, adding customer-service
     * contact for the reviewing and checking dialogs. The page is closed afterwards whichever
     * dialog was pressed.
     */
    @Override
    public void executeCancel() {
        depositAndPreAuthViewImpl.removeCover();
        if (checkDialog.isVisible()) {
            checkDialog.dismiss();
        }
        if (forbidDialog.isVisible()) {
            forbidDialog.dismiss();
        }
        if (driveLicenseExpiredDialog.isVisible()) {
            driveLicenseExpiredDialog.dismiss();
        }
        if (unfinishedDialog.isVisible()) {
            unfinishedDialog.dismiss();
        }
        if (unPaymentDialog.isVisible()) {
            unPaymentDialog.dismiss();
        }
        if (unfinishedBookDialog.isVisible()) {
            unfinishedBookDialog.dismiss();
        }
        if (driverLicenseReviewingDialog.isVisible()) {
            // Contacts support before dismissing, because after dismiss isVisible no longer
            // identifies this dialog.
            depositAndPreAuthViewImpl.contactCustomerService();
            driverLicenseReviewingDialog.dismiss();
        }
        if (unDoDriverLicenseCertificationDialog.isVisible()) {
            unDoDriverLicenseCertificationDialog.dismiss();
        }
        if (checkingDialog.isVisible()) {
            depositAndPreAuthViewImpl.contactCustomerService();
            checkingDialog.dismiss();
        }
        depositAndPreAuthViewImpl.finishCurrentPage();
    }

    @Override
    public void executeConfirm() {
        // Removes the cover first, then runs the action of whichever dialog is visible. The page
        // is closed at the end in every case, after any navigation the dialog started.
        depositAndPreAuthViewImpl.removeCover();
        if (checkDialog.isVisible()) {
            // Each action is called before its dialog is dismissed, while isVisible still reports
            // it; the unpaid-order dialog is dismissed before navigating, since its branch is
            // already chosen.
            depositAndPreAuthViewImpl.checkUser();
            checkDialog.dismiss();
        }
        if (forbidDialog.isVisible()) {
            depositAndPreAuthViewImpl.acountForbid();
            forbidDialog.dismiss();
        }
        if (driveLicenseExpiredDialog.isVisible()) {
            depositAndPreAuthViewImpl.driveLicenseExpired();
            driveLicenseExpiredDialog.dismiss();
        }
        if (unfinishedDialog.isVisible()) {
            depositAndPreAuthViewImpl.closePageToRentalOrder();
            unfinishedDialog.dismiss();
        }
        if (unPaymentDialog.isVisible()) {
            unPaymentDialog.dismiss();
            depositAndPreAuthViewImpl.closePageToRentalOrder();
        }
        if (unfinishedBookDialog.isVisible()) {
            depositAndPreAuthViewImpl.closePageToBookOrder();
            unfinishedBookDialog.dismiss();
        }
        if (driverLicenseReviewingDialog.isVisible()) {
            driverLicenseReviewingDialog.dismiss();
        }
        if (checkingDialog.isVisible()) {
            checkingDialog.dismiss();
        }
        if (unDoDriverLicenseCertificationDialog.isVisible()) {
            depositAndPreAuthViewImpl.toDriverLicenseCertificationPage();
            unDoDriverLicenseCertificationDialog.dismiss();
        }
        depositAndPreAuthViewImpl.finishCurrentPage();
    }

    /**
     * Requests withdrawal of the deposit application and reports the result both to the view and
     * as a toast-style JMessageNotice.
     */
    public void backoutDepositApply() {
        if (mBackoutDepositModel == null) {
            mBackoutDepositModel = new BackoutDepositModel(context);
        }
        mBackoutDepositModel.request(new OnGetDataListener<EmptyData>() {
            @Override
            public void success(EmptyData mEmptyData) {
                depositAndPreAuthViewImpl.backoutDepositApplySuccess();
                JMessageNotice notice = new JMessageNotice(context, context.getResources().getString(R.string.confirm_backout_refund));
                notice.show();
            }

            @Override
            public void fail(EmptyData mEmptyData, String msg) {
                // The view is told about the failure first. A null body shows the generic
                // CODE_ERROR message; otherwise the message is looked up from the returned code.
                depositAndPreAuthViewImpl.backoutDepositApplyFailer();
                if (mEmptyData == null) {
                    JMessageNotice notice = new JMessageNotice(context, com.rental.theme.error.ServerCode.CODE_ERROR.getMessage());
                    notice.show();
                } else {
                    JMessageNotice notice = new JMessageNotice(context, com.rental.theme.error.ServerCode.get(mEmptyData.getCode()).getMessage());
                    notice.show();
                }
            }

            @Override
            public void complete() {

            }
        });
    }
}
