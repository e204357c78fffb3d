/*
 * Builds the rental pre-authorization request and turns the outcomes reported through the
 * IDepositAndPreAuthViewImpl callbacks into loading and notice calls on the branch detail view,
 * navigation to MapActivity, or EventBus events. The constructor creates a PreAuthPayPresenter,
 * and the request and confirm calls are delegated to it. Two fields steer acountForbid: isScan,
 * set by each rental request, and orderType, set only by the no-argument overload. Several
 * callbacks have empty bodies and do nothing here.
 */
package com.rental.branch.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.chenenyu.router.Router;
import com.rental.branch.R;
import com.rental.branch.enu.FragranceUseType;
import com.rental.branch.view.IBranchDetailView;
import com.rental.branch.view.IDepositAndPreAuthViewImpl;
import com.rental.pay.model.AliPayModel;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.enu.AuthStatus;
import com.rental.theme.enu.PreAuthOrderType;
import com.rental.theme.event.BookVehicleCallEvent;
import com.rental.theme.event.ScanVehicleEvent;
import com.rental.theme.event.ShowSelectReturnBranchDialogEvent;
import com.rental.theme.event.VehicleCardEvent;
import com.rental.theme.view.data.FragranceGridViewData;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 预授权P类
 */
public class PreAuthPresenter implements IDepositAndPreAuthViewImpl {
    private Context mContext;
    private FragmentManager manager;
    private IBranchDetailView view;

    /**
     * Holds Java's default 0 until the no-argument requestPreAuthInfoForRental() sets the BOOK
     * code; nothing in this class resets it afterwards.
     */
    private int orderType;
    private boolean isScan;

    private PreAuthPayPresenter preAuthPayPresenter;

    public PreAuthPresenter(Context context, FragmentManager manager, IBranchDetailView view) {
        this.mContext = context;
        this.manager = manager;
        this.view = view;
        // This presenter is passed in as the pay presenter's callback argument, together with the
        // FragmentManager this class received.
        preAuthPayPresenter = new PreAuthPayPresenter(context, this, this.manager);
    }

    /**
     * 用车预授权请求
     */
    public void requestPreAuthInfoForRental(IBranchDetailView view, FragranceGridViewData fragranceGridViewData,
                                            FragranceGridViewData costRuleData, String chargingRuleId, boolean isScan,
                                            String deviceEid, AliPayModel.OnAliPayResultCallBack payResultCallBack) {
        // Stored so acountForbid() can send the scan-specific event. The request below also
        // sends it as byScan ("1" for a scan, "0" otherwise).
        this.isScan = isScan;

        // All values are strings: booleans and int codes are converted by string concatenation, so
        // isUseWorryGo() true becomes "true". Values come from the view argument, not the
        // constructor's view field.
        Map<String, String> paramsMap = new HashMap<>();
        //爱车无忧
        paramsMap.put("aerUseFlag", view.isUseWorryGo() + "");
        //是否扫码 0/1
        paramsMap.put("byScan", isScan ? "1" : "0");
        // source and delayTime are the same fixed strings on every request.
        paramsMap.put("source", "2");
        //车辆Eid
        paramsMap.put("vehicleId", view.getVehicleId());
        //计费规则Id
        paramsMap.put("billingTemplateId", chargingRuleId);

        paramsMap.put("delayTime", "600");

        // With no fragrance chosen, only fragranceUseFlag is sent, with the not-used code, and
        // costRuleData is ignored even if non-null. With one chosen, its id and name are sent too,
        // and fragranceCostRuleId is added only when costRuleData is non-null.
        if (fragranceGridViewData != null) {
            //香薰信息
            paramsMap.put("fragranceUseFlag", FragranceUseType.FRAGRANCE_USE.getCode() + "");
            paramsMap.put("fragranceScent", fragranceGridViewData.getId() + "");
            paramsMap.put("fragranceScentName", fragranceGridViewData.getName());

            //香薰计费规则信息
            if (costRuleData != null) {
                paramsMap.put("fragranceCostRuleId", costRuleData.getId() + "");
            }
        } else {
            paramsMap.put("fragranceUseFlag", FragranceUseType.FRAGRANCE_NOT_USE.getCode() + "");
        }

        paramsMap.put("intentionBranchEid", view.getIntentionBranchEid());

        // Set before requestPreAuthPay runs, so the pay presenter already holds the caller's
        // callback when the request starts.
        preAuthPayPresenter.setPayResultCallBack(payResultCallBack);
        // Always tagged RENTAL here, whatever orderType holds.
        preAuthPayPresenter.requestPreAuthPay(paramsMap, PreAuthOrderType.RENTAL.getCode(), deviceEid);
    }

    /**
     * 标记为预约订单类型
     */
    public void requestPreAuthInfoForRental() {
        // Despite its name, this overload sends no request; it only makes acountForbid take the
        // booking branch for non-scan failures.
        orderType = PreAuthOrderType.BOOK.getCode();
    }

    /**
     * 确认预授权操作
     */
    public void confirmPreAuth(String deviceEid) {
        preAuthPayPresenter.confirmPreAuth(deviceEid);
    }

    @Override
    public void addCover() {
        view.showLoading();
    }

    @Override
    public void removeCover() {
        view.hideLoading();
    }

    @Override
    public void refreshMakeSureToBookVehicleActivity() {

    }

    @Override
    public void reloadValuationPackageList() {

    }

    @Override
    public void finishCurrentPage() {

    }

    @Override
    public void closePageToRentalOrder() {
        Bundle bundle = new Bundle();
        // The extra tells MapActivity which flow it came from: "pre_auth" here, "book" in
        // closePageToBookOrder.
        bundle.putString("from_book_order_pay", "pre_auth");
        Router.build("MapActivity").with(bundle).go(mContext);
    }

    @Override
    public void closePageToBookOrder() {
        Bundle bundle = new Bundle();
        bundle.putString("from_book_order_pay", "book");
        Router.build("MapActivity").with(bundle).go(mContext);
    }

    @Override
    public void showNetError() {
        // The loading overlay is hidden before the notice appears; showMessage follows the same
        // order.
        removeCover();
        new JMessageNotice(mContext, mContext.getResources().getString(R.string.net_error)).show();
    }

    @Override
    public void showMessage(String message) {
        removeCover();
        new JMessageNotice(mContext, message).show();
    }

    @Override
    public void refreshVehicleList() {
        // Page-level reactions are posted on the default EventBus instead of being called on the
        // view.
        VehicleCardEvent vehicleCardEvent = new VehicleCardEvent();
        vehicleCardEvent.setRefreshVehicleList(true);
        EventBus.getDefault().post(vehicleCardEvent);
    }

    @Override
    public void checkUser() {
        VehicleCardEvent vehicleCardEvent = new VehicleCardEvent();
        vehicleCardEvent.setToCheckUserPage(true);
        // The audit flag travels as the code in string form. toDriverLicenseCertificationPage
        // sends the same NOT_AUTHENTICATION code but sets a different flag.
        vehicleCardEvent.setAuditFlag(AuthStatus.NOT_AUTHENTICATION.getCode() + "");
        EventBus.getDefault().post(vehicleCardEvent);
    }

    @Override
    public void driveLicenseExpired() {
        VehicleCardEvent vehicleCardEvent = new VehicleCardEvent();
        vehicleCardEvent.setDriveLicenseExpired(true);
        vehicleCardEvent.setAuditFlag(AuthStatus.LICENSE_EXPIRY_AUTHENTICATION.getCode() + "");
        EventBus.getDefault().post(vehicleCardEvent);
    }

    @Override
    public void acountForbid() {
        // Scan wins: a scanned request posts ScanVehicleEvent even after orderType was set to
        // BOOK. Otherwise BOOK posts BookVehicleCallEvent, and anything else posts
        // VehicleCardEvent, each with toCallPhone set.
        if (isScan) {
            ScanVehicleEvent scanVehicleEvent = new ScanVehicleEvent();
            scanVehicleEvent.setToCallPhone(true);
            EventBus.getDefault().post(scanVehicleEvent);
        } else if (orderType == PreAuthOrderType.BOOK.getCode()) {
            //预约预授权失败
            BookVehicleCallEvent bookVehicleCallEvent = new BookVehicleCallEvent();
            bookVehicleCallEvent.setToCallPhone(true);
            EventBus.getDefault().post(bookVehicleCallEvent);
        } else {
            //用车预授权失败
            VehicleCardEvent vehicleCardEvent = new VehicleCardEvent();
            vehicleCardEvent.setToCallPhone(true);
            EventBus.getDefault().post(vehicleCardEvent);
        }
    }

    @Override
    public void toPayDeposit() {

    }

    @Override
    public void backoutDepositApplySuccess() {
        // Both outcomes of the deposit withdrawal only drop the loading overlay.
        removeCover();
    }

    @Override
    public void backoutDepositApplyFailer() {
        removeCover();
    }

    @Override
    public void showSelectReturnBranchDialog() {
        ShowSelectReturnBranchDialogEvent showSelectReturnBranchDialogEvent =
                new ShowSelectReturnBranchDialogEvent(true);
        EventBus.getDefault().post(showSelectReturnBranchDialogEvent);
    }

    @Override
    public void contactCustomerService() {
        // Unlike most callbacks here, this one calls the view directly instead of posting an
        // event.
        view.contactCustomerService();
    }

    @Override
    public void toDriverLicenseCertificationPage() {
        VehicleCardEvent resetDepositEvent = new VehicleCardEvent();
        resetDepositEvent.setDriverLicenseCertification(true);
        resetDepositEvent.setAuditFlag(AuthStatus.NOT_AUTHENTICATION.getCode() + "");
        EventBus.getDefault().post(resetDepositEvent);
    }

    @Override
    public void requestPreAuthInfo(String deviceEid) {

    }
}
