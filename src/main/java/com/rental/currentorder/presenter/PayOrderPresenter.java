/*
 * Drives the pay-order screen: it fetches the bill, pushes coupon, coin and final-cost figures
 * into IPayOrderView, and recalculates when the coupon or coin choice changes. requestDetails must
 * succeed first, because it caches minimumCharge, the scale-zero flag, businessType and the
 * share-car order id that recalculation and payment reuse. Clicks arrive as Action1 handlers built
 * in the constructor, each forwarding to a public method that delegates to the view. Every network
 * reply hides the loading indicator, and a failure shows a network error instead of updating
 * figures.
 */
package com.rental.currentorder.presenter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.listener.OnHandleFinishListener;
import com.rental.currentorder.model.PayOrderModel;
import com.rental.currentorder.view.IPayOrderView;
import com.rental.currentorder.view.data.PayRentalOrderViewData;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.EmptyUtils;

import rx.functions.Action1;

public class PayOrderPresenter {
    /**
     * Handed to the model and also used to read the chosen coupon id from shared preferences.
     */
    private Context context;

    @SuppressWarnings("unused")
    private AppBaseActivity baseActivity;

    private PayOrderModel model;

    @SuppressWarnings("unused")
    private Action1<Object> Action;

    /**
     * Stored by requestDetails and sent by toPayOrder; it stays null if payment starts before any
     * details request.
     */
    private String mShareCarOrderId;

    /**
     * Set by requestDetails; while true the coin line is disabled, so later recalculations skip
     * coin updates and do not clear a coin selection.
     */
    private boolean isScaleZeroFlag;

    /**
     * Cached from the requestDetails reply and passed unchanged to every recalculation request.
     */
    private double minimumCharge;

    /**
     * Null until a requestDetails reply stores it; later replies show the test-drive comment
     * discount only when it equals 2.
     */
    private Integer businessType;

    private IPayOrderView view;

    private Action1<Object> selectCoupon;

    private Action1<Object> readyToPay;

    private Action1<Object> toConsumptionsDetail;

    private Action1<Object> coinSelectAction;

    private Action1<Object> collectCouponsAction;

    public PayOrderPresenter(Context context, IPayOrderView view) {
        this.view = view;
        this.context = context;
        // The cast means the context must be an AppBaseActivity, otherwise construction fails with
        // a ClassCastException.
        baseActivity = (AppBaseActivity) context;
        model = new PayOrderModel(context);
        // Handlers are built once here; the getters return them so the view can attach them to its
        // buttons.
        initClick();
    }

    private void initClick() {
        selectCoupon = new Action1<Object>() {
            @Override
            public void call(Object result) {
                toSelectCoupon();
            }
        };

        // The global flag is set before toPayOrder, so it is already true when the view starts the
        // pay flow.
        readyToPay = new Action1<Object>() {
            @Override
            public void call(Object result) {
                //支付成功标识符
                AppContext.paySuccessToMyOrder = true;
                toPayOrder();
            }
        };

        toConsumptionsDetail = new Action1<Object>() {
            @Override
            public void call(Object result) {
                toConsumptionsDetail();
            }
        };

        coinSelectAction = new Action1<Object>() {
            @Override
            public void call(Object result) {
                dealWithCoinSelect();
            }
        };

        collectCouponsAction = new Action1<Object>() {
            @Override
            public void call(Object result) {
                collectCoupons();
            }
        };

    }

    public void requestDetails(String mRentalOrderId, String mShareCarOrderId){
        view.showLoading();
        // Coin selection is reset before the request; a failure resets it again with false.
        view.resetCoinSelect(true);
        this.mShareCarOrderId = mShareCarOrderId;
        model.requestDetails(mRentalOrderId, mShareCarOrderId, new OnGetDataListener<PayRentalOrderViewData>() {

            @Override
            public void success(final PayRentalOrderViewData response) {
                minimumCharge = response.getMinimumCharge();
                view.hideLoading();
                view.showView(response);
                view.updateCoupon(response.getCouponNumDesc(), response.getCouponCount(), response.getCouponId(), response.getCouponAmount());
                // The assignment inside the condition both caches the flag for later
                // recalculations and picks the branch: a true flag disables the coin line instead
                // of filling it.
                if ((isScaleZeroFlag = response.isScaleZeroFlag())){
                    view.updateCoinUnable();
                }else {
                    view.updateCoin(String.valueOf(response.getCoinCount()), response.getHkCoinAmount());
                }
                // The coupon offer list is drawn only once the view reports that the actual-pay
                // update has finished.
                view.updateActualPay(response.getFinalCost(), new OnHandleFinishListener() {
                    @Override
                    public void handleFinish() {
                        view.updateCouponsOffer(response.getCouponsOfferData());
                    }
                });
                businessType = response.getBusinessType();
            }

            @Override
            public void fail(PayRentalOrderViewData response , String errorMsg) {
                view.resetCoinSelect(false);
                view.hideLoading();
                view.showNetError();
            }

            @Override
            public void complete() {

            }
        });
    }

    public void requestCalculationAgain(boolean needRxBinding) {
        view.showLoading();
        // The chosen coupon comes from the preference key couponId, with an empty string as the
        // default.
        String couponId = (String) SharePreferencesUtil.get(context, "couponId", "");
        // The stored value 000000 is sent as null rather than as an id, the same value
        // requestPayEnableWithAmount always sends.
        if (couponId.equals("000000")){
            couponId = null;
        }
        model.requestCalculationAgain(couponId, needRxBinding, minimumCharge, new OnGetDataListener<PayRentalOrderViewData>() {
            @Override
            public void success(PayRentalOrderViewData response) {
                view.hideLoading();
                view.updateCoupon(response.getCouponNumDesc(), response.getCouponCount(), response.getCouponId(), response.getCouponAmount());
                // Coin figures are refreshed only when the scale-zero flag from requestDetails is
                // false, matching the disabled coin line.
                if (!isScaleZeroFlag){
                    view.updateCoin(String.valueOf(response.getCoinCount()), response.getHkCoinAmount());
                }
                view.updateActualPay(response.getFinalCost(), new OnHandleFinishListener() {
                    @Override
                    public void handleFinish() {

                    }
                });
                // businessType is an Integer that stays null until requestDetails succeeds, and ==
                // 2 unboxes it, so the emptiness test runs first; a null discount string is shown
                // as empty.
                if (EmptyUtils.isNotEmpty(businessType) && businessType == 2){
                    if (response.getTestDriveCommented()){
                        view.updateTestDriveCommentDiscount(response.getTestDriveCommentDiscount() == null ? "" : response.getTestDriveCommentDiscount());
                    }
                }
            }

            @Override
            public void fail(PayRentalOrderViewData response, String errorMsg) {
                view.hideLoading();
                view.showNetError();
            }

            @Override
            public void complete() {

            }
        });
    }

    public void requestPayEnableWithAmount(){
        view.showLoading();
        // Recalculates with a null coupon id and no Rx binding to learn the cost, then asks the
        // view whether the balance covers it.
        model.requestCalculationAgain(null, false, minimumCharge, new OnGetDataListener<PayRentalOrderViewData>() {
            @Override
            public void success(PayRentalOrderViewData response) {
                view.hideLoading();
                // Example: if checkPayEnableWithBalance returns false for the returned cost, the
                // view drops coupon money and, unless coins are disabled, coin money;
                // requestCalculationAgain(false) then recomputes with the stored coupon id and the
                // pay way is left untouched.
                if (!view.checkPayEnableWithBalance(response.getFinalCost())){
                    view.doNotUseCouponMoney();
                    if (!isScaleZeroFlag){
                        view.doNotUseCoinMoney();
                    }
                    requestCalculationAgain(false);
                    return;
                }
                // When the balance suffices the same selections are dropped, the final cost is
                // shown, and only after that update finishes does the view switch the pay way to
                // balance.
                view.doNotUseCouponMoney();
                if (!isScaleZeroFlag){
                    view.doNotUseCoinMoney();
                }
                view.updateActualPay(response.getFinalCost(), new OnHandleFinishListener() {
                    @Override
                    public void handleFinish() {
                        view.updatePayWayWithBalance();
                    }
                });

                // Same null-guarded test-drive discount update as in requestCalculationAgain.
                if (EmptyUtils.isNotEmpty(businessType) && businessType == 2){
                    if (response.getTestDriveCommented()){
                        view.updateTestDriveCommentDiscount(response.getTestDriveCommentDiscount() == null ? "" : response.getTestDriveCommentDiscount());
                    }
                }
            }

            @Override
            public void fail(PayRentalOrderViewData response, String errorMsg) {
                view.hideLoading();
                view.showNetError();
            }

            @Override
            public void complete() {

            }
        });
    }

    public void toSelectCoupon(){
        view.toCouponPage();
    }

    public void toPayOrder(){
        // The pay loading indicator appears before the view starts payment with the share-car
        // order id cached by requestDetails.
        view.showPayLoading();
        view.toPayOrder(mShareCarOrderId);
    }

    public void toConsumptionsDetail(){
        view.toConsumptionsDetail();
    }

    public void dealWithCoinSelect(){
        view.checkCoinSelect();
    }

    public void collectCoupons(){
        view.collectCoupons();
    }

    public void initCoinSelect(CheckBox currentCoinSwitch){
        // setOnClickListener makes an Android view clickable, so clickability is turned off
        // afterwards; the switch starts unchecked and ignores taps until something makes it
        // clickable again.
        currentCoinSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealWithCoinSelect();
            }
        });
        currentCoinSwitch.setChecked(false);
        currentCoinSwitch.setClickable(false);
    }

    public void initConsumptionsDetailClickable(View consumptionsDetail){
        // Only disables clicks; no listener is attached here.
        consumptionsDetail.setClickable(false);
    }

    public void initCouponsSelectClickable(View couponsSelectLayout){
        couponsSelectLayout.setClickable(false);
    }

    public Action1<Object> getSelectCoupon() {
        return selectCoupon;
    }

    /**
     * Replacing a handler affects only callers that fetch it afterwards, since the getters hand
     * out the current reference.
     */
    public void setSelectCoupon(Action1<Object> selectCoupon) {
        this.selectCoupon = selectCoupon;
    }

    public Action1<Object> getReadyToPay() {
        return readyToPay;
    }

    public Action1<Object> getToConsumptionsDetail() {
        return toConsumptionsDetail;
    }

    public void setToConsumptionsDetail(Action1<Object> toConsumptionsDetail) {
        this.toConsumptionsDetail = toConsumptionsDetail;
    }

    public void setReadyToPay(Action1<Object> readyToPay) {
        this.readyToPay = readyToPay;
    }

    public Action1<Object> getCoinSelectAction() {
        return coinSelectAction;
    }

    public void setCoinSelectAction(Action1<Object> coinSelectAction) {
        this.coinSelectAction = coinSelectAction;
    }

    public Action1<Object> getCollectCouponsAction() {
        return collectCouponsAction;
    }

    public void setCollectCouponsAction(Action1<Object> collectCouponsAction) {
        this.collectCouponsAction = collectCouponsAction;
    }
}
