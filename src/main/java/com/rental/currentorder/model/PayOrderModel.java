/*
 * Loads and recalculates the payment details of a rental order for the pay screen. requestDetails
 * finds the order id from its argument or the stored "orderId", and the city id from the stored
 * order city, then the local city, then "1". It zips the pay-details request with coupon offers
 * into one PayRentalOrderViewData and also writes questionnaire flags into AppContext.
 * requestCalculationAgain posts the stored order again with the chosen coupon, coin flag and
 * wallet amount, and maps the reply to a view data holding only the recalculated amounts. Both
 * deliver results on the main thread, and the constructor needs the context to be an
 * AppBaseActivity.
 */
package com.rental.currentorder.model;

import android.content.Context;
import android.text.TextUtils;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.coupon.CouponsOfferData;
import com.soltevio.netmodule.bean.order.RentalPayDetails;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.R;
import com.rental.currentorder.model.data.V4PayConsumeData;
import com.rental.currentorder.view.data.PayRentalOrderViewData;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.event.RemoveOrderCardEventCommand;
import com.rental.theme.model.BaseModel;
import com.rental.theme.setting.AppContext;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class PayOrderModel extends BaseModel {

    /**
     * The screen that hosts this model; requestDetails finishes it when no order id can be found.
     */
    private AppBaseActivity baseActivity;

    public PayOrderModel(Context context) {
        super(context);
        this.context = context;
        // The cast throws ClassCastException for any context that is not an AppBaseActivity.
        baseActivity = (AppBaseActivity) context;
    }

    /**
     * 支付 请求支付信息
     *
     * @param vehicleModelId
     * @param orderId        订单号
     * @param listener       结果回调
     */
    public void requestDetails(String vehicleModelId, String orderId, final OnGetDataListener<PayRentalOrderViewData> listener) {
        // Only when no id is passed does this fall back to the stored order id and set
        // AppContext.orderId and orderType.
        if (TextUtils.isEmpty(orderId)) {
            orderId = (String) SharePreferencesUtil.get(context, "orderId", "");
            AppContext.orderId = orderId;
            AppContext.orderType = 2;
        }
        // With no id from either source, this shows a notice, closes the screen and posts
        // RemoveOrderCardEventCommand, then returns without sending a request.
        if (TextUtils.isEmpty(orderId)) {
            JMessageNotice jMessageNotice = new JMessageNotice(context, context.getString(R.string.order_missed));
            jMessageNotice.show();
            baseActivity.finish();
            RemoveOrderCardEventCommand removeOrderCardCommand = new RemoveOrderCardEventCommand();
            EventBus.getDefault().post(removeOrderCardCommand);
            return;
        }
        // City choice: a stored order city wins. If it is empty the local city is used, for
        // example "5", and if neither is stored the default "1" is sent.
        String orderCityId = SharePreferencesUtil.get(context, "order_city_id", "").toString();
        String cityId;
        if (TextUtils.isEmpty(orderCityId)) {
            cityId = SharePreferencesUtil.get(context, "local_city_id", "1").toString();
        } else {
            cityId = orderCityId;
        }

        final Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);

        map.put("cityId", cityId);
        // The key is spelled "vehicleModeId" and is always present. A null or empty vehicleModelId
        // is sent as "".
        if (!TextUtils.isEmpty(vehicleModelId)) {
            map.put("vehicleModeId", vehicleModelId);
        } else {
            map.put("vehicleModeId", "");
        }
        // The coupon request receives vehicleModelId as given, possibly null or empty, while the
        // map above carries "" in that case.
        Observable.zip(api.getRentalPayDetails(map),
                api.requestCouponsOfferWithPackage(vehicleModelId)
                , new Func2<RentalPayDetails, CouponsOfferData, PayRentalOrderViewData>() {
                    @Override
                    public PayRentalOrderViewData call(RentalPayDetails details, CouponsOfferData couponsOfferData) {
                        //问卷调查 需要的标签
                        AppContext.questionnaireId = details.getPayload().getQuestionnaireId();
                        AppContext.answerFlag = details.getPayload().getAnswerFlag();
                        PayRentalOrderViewData payRentalOrderViewData = new PayRentalOrderViewData();
                        // Both helpers receive payRentalOrderViewData and the full details; the
                        // direct setters below then copy the remaining payload fields.
                        V4PayConsumeData v4PayConsumeData = new V4PayConsumeData(payRentalOrderViewData);
                        v4PayConsumeData.fillData(details);
                        V4PayCouponData v4PayCouponData = new V4PayCouponData(payRentalOrderViewData);
                        v4PayCouponData.fillData(details);
                        payRentalOrderViewData.setPaymentChannelGroup(details.getPayload().getPaymentChannelGroup());
                        payRentalOrderViewData.setHourExceed(details.getPayload().getHourExceed());
                        payRentalOrderViewData.setAerUsed(details.getPayload().getAerUseFlag());
                        // Numeric payload amounts are stored as text through String.valueOf.
                        payRentalOrderViewData.setAerCost(String.valueOf(details.getPayload().getAerCost()));
                        payRentalOrderViewData.setDispatchFee(String.valueOf(details.getPayload().getDispatchFee()));
                        payRentalOrderViewData.setDispatchRuleFlag(details.getPayload().getDispatchRuleFlag());
                        payRentalOrderViewData.setFragranceCostFlag(details.getPayload().getFragranceCostFlag());
                        payRentalOrderViewData.setFragranceCost(String.valueOf(details.getPayload().getFragranceCost()));
                        payRentalOrderViewData.setCouponAmount(String.valueOf(details.getPayload().getCouponAmount()));
                        payRentalOrderViewData.setFinalCost(String.valueOf(details.getPayload().getFinalCost()));
                        payRentalOrderViewData.setScaleZeroFlag(details.getPayload().isScaleZeroFlag());
                        payRentalOrderViewData.setCouponId(details.getPayload().getCouponId());
                        payRentalOrderViewData.setMinimumCharge(details.getPayload().getMinimumCharge());
                        // The coupon offers from the second zip source are attached unchanged.
                        payRentalOrderViewData.setCouponsOfferData(couponsOfferData);
                        payRentalOrderViewData.setTestDriveCommented(details.getPayload().getTestDriveCommented());
                        payRentalOrderViewData.setTestDriveConfirmDialogContent(details.getPayload().getTestDriveConfirmDialogContent());
                        payRentalOrderViewData.setTestDriveDiscountTip(details.getPayload().getTestDriveDiscountTip());
                        payRentalOrderViewData.setBusinessType(details.getPayload().getBusinessType());
                        payRentalOrderViewData.setTestDriveCommentDiscount(details.getPayload().getTestDriveCommentDiscount());
                        return payRentalOrderViewData;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayRentalOrderViewData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached if either request fails or the builder above throws, for example
                        // on a null payload. The listener always gets an empty message.
                        e.printStackTrace();
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(PayRentalOrderViewData viewData) {
                        listener.success(viewData);
                    }
                });
    }

    /**
     * 重新计算费用
     *
     * @param couponid 优惠券id
     * @param bHKCoin  是否使用HkCoin
     * @param listener 结果回调
     */
    public void requestCalculationAgain(String couponid, boolean bHKCoin, double walletPayment, final OnGetDataListener<PayRentalOrderViewData> listener) {

        // Always uses the stored order id, never the id that requestDetails was given. If nothing
        // is stored, "" is sent.
        String orderId = (String) SharePreferencesUtil.get(context, "orderId", "");
        String orderCityId = SharePreferencesUtil.get(context, "order_city_id", "").toString();
        String cityId;
        if (TextUtils.isEmpty(orderCityId)) {
            cityId = SharePreferencesUtil.get(context, "local_city_id", "1").toString();
        } else {
            cityId = orderCityId;
        }

        // Set on every call, unlike requestDetails, which sets these only when falling back to the
        // stored id.
        AppContext.orderId = orderId;
        AppContext.orderType = 2;
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);

        map.put("cityId", cityId);
        // couponId is left out of the map when no coupon is chosen.
        if (!TextUtils.isEmpty(couponid)) {
            map.put("couponId", couponid);
        }
        // The boolean is sent as "1" or "0".
        if (bHKCoin) {
            map.put("isUseHkCoin", "1");
        } else {
            map.put("isUseHkCoin", "0");
        }

        // The double is concatenated into text, so 5 becomes "5.0" and 0 becomes "0.0".
        map.put("minAmount", walletPayment + "");

        api.requestRentalPayAmount(map)
                .map(new Func1<RentalPayDetails, PayRentalOrderViewData>() {
                    @Override
                    public PayRentalOrderViewData call(RentalPayDetails details) {
                        // Only the coupon, coin, final-cost and test-drive fields are set; every
                        // other field stays as a new PayRentalOrderViewData has it.
                        PayRentalOrderViewData viewData = new PayRentalOrderViewData();
                        viewData.setCouponId(details.getPayload().getCouponId());
                        viewData.setCouponCount(details.getPayload().getCouponNum());
                        viewData.setCouponNumDesc(details.getPayload().getCouponNumDesc());
                        viewData.setCoinCount(details.getPayload().getHkCoin());
                        viewData.setCouponAmount(String.valueOf(details.getPayload().getCouponAmount()));
                        viewData.setHkCoinAmount(String.valueOf(details.getPayload().getHkCoinAmount()));
                        viewData.setFinalCost(String.valueOf(details.getPayload().getFinalCost()));
                        viewData.setTestDriveCommented(details.getPayload().getTestDriveCommented());
                        viewData.setTestDriveCommentDiscount(details.getPayload().getTestDriveCommentDiscount());
                        return viewData;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayRentalOrderViewData>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Transport errors and exceptions from the mapping step both end here as fail
                    // with an empty message.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(PayRentalOrderViewData viewData) {
                        listener.success(viewData);
                    }
                });
    }


}
