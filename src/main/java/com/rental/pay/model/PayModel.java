/*
 * Builds and sends each server request that starts a payment or a recharge, and routes the reply
 * to an observer that adapts it for the caller's listener. Most methods read extra inputs such as
 * the stored coupon id, serialise a param object to a JSON body with Gson or fill a map, and add
 * tracking headers when a request id is given. Every request is subscribed on the io scheduler and
 * delivered on the main thread. Some methods also write shared state: the constructor clears
 * AppContext.buyVehiclePayment, payDeposi sets AppContext.depositPayment, and paySelf and
 * payDeposi save the amount under pay_price.
 */
package com.rental.pay.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.pay.observe.AliPayModelObserve;
import com.rental.pay.observe.OfficialPayModelObserve;
import com.rental.pay.observe.PayModelObserve;
import com.rental.pay.observe.PaymentlObserve;
import com.rental.pay.param.AlipayParam;
import com.rental.pay.param.BalancePayParam;
import com.rental.pay.param.PayRentalPaymentParam;
import com.rental.pay.param.PaySelfParam;
import com.rental.pay.param.PreRechargeParam;
import com.rental.pay.param.ThirdPayParam;
import com.rental.pay.type.IsUsedHkrCoinType;
import com.rental.pay.type.ORDERTYPE;
import com.rental.pay.type.PayWayType;
import com.rental.pay.view.data.PayModelViewResult;
import com.rental.theme.model.BaseModel;
import com.rental.theme.setting.AppContext;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayModel extends BaseModel {
    private static final String TAG = "PayModel";

    public PayModel(Context context) {
        super(context);
        // Kept on the instance because the request methods read and write preferences through it.
        this.context = context;
        // Runs on every construction, so the shared vehicle-purchase flag is false until something
        // sets it again after this model is created.
        initPaymentStatus();
    }
    private void initPaymentStatus() {
        AppContext.buyVehiclePayment = false;
    }

    public void officialPay(final OnGetDataListener<EmptyData> listener, String price,
                            String orderId, boolean isUseCoin, String requestId) {
        String couponId = SharePreferencesUtil.get(context, "couponId", "").toString();

        // Maps the boolean to the code name that the server expects for coin use.
        String isUseHkrCoin = isUseCoin ? IsUsedHkrCoinType.USED.getCodeName() : IsUsedHkrCoinType.UNUSED.getCodeName();

        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        // Both the 000000 sentinel and the empty default mean no coupon, so couponId is left out
        // of the map. For example, a stored 000000 sends only orderId and isUseHkCoin.
        if ("000000".equals(couponId) || couponId.equals("")) {//若未使用任何红包，则为空
        } else {
            params.put("couponId", couponId);
        }
        params.put("isUseHkCoin", isUseHkrCoin);
        api.officialPay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OfficialPayModelObserve(context, listener));
    }

    public void readyToPayRentalOrderWithBalance(final OnGetDataListener<PayModelViewResult> listener,
                                                 String price,
                                                 String orderId,
                                                 boolean isUseCoin,
                                                 String requestId) {
        String couponId = SharePreferencesUtil.get(context, "couponId", "").toString();

        // Applies the same coupon rule, but here couponId becomes null inside the param object.
        // Gson omits null fields from the JSON by default.
        if ("000000".equals(couponId) || couponId.equals("")) {//若未使用任何红包，则为空
            couponId = null;
        }

        String isUseHkrCoin = isUseCoin ? IsUsedHkrCoinType.USED.getCodeName() : IsUsedHkrCoinType.UNUSED.getCodeName();

        BalancePayParam balancePayParam = new BalancePayParam();
        balancePayParam.setAmount(price);
        balancePayParam.setOrderId(orderId);
        balancePayParam.setCouponId(couponId);
        balancePayParam.setUseHkCoin(isUseHkrCoin);

        Gson gson = new Gson();
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(balancePayParam));
        HashMap<String, String> headers = new HashMap<>();
        // These headers are added even when requestId is null or empty, unlike in
        // payRentalThirdOrder and payDeposi.
        headers.put("action-Id", "1015005004");
        headers.put("request-id", requestId);
        api.readyToPayRentalOrderWithBalance(headers, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayModelObserve(context,listener));
    }

    public void payRentalThirdOrder(final OnGetDataListener<PayModelViewResult> listener,
                                    String price,
                                    String orderId,
                                    int channel,
                                    boolean isUseCoin,
                                    String requestId) {
        String isUseHkrCoin = isUseCoin ? IsUsedHkrCoinType.USED.getCodeName() : IsUsedHkrCoinType.UNUSED.getCodeName();
        String couponId = SharePreferencesUtil.get(context, "couponId", "").toString();
        // Only 000000 is cleared here. An empty stored coupon id is sent as an empty string rather
        // than omitted.
        if ("000000".equals(couponId)) {//若未使用任何红包，则为空
            couponId = null;
        }
        ThirdPayParam thirdPayParam = new ThirdPayParam();
        thirdPayParam.setCouponId(couponId);
        thirdPayParam.setUseHkCoin(isUseHkrCoin);
        thirdPayParam.setAmount(price);
        // The int channel is sent as text in paymentSource.
        thirdPayParam.setPaymentSource(String.valueOf(channel));
        thirdPayParam.setOrderId(orderId);

        Gson gson = new Gson();
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(thirdPayParam));
        Map<String, String> headers = new HashMap<>();
        // The headers are added only when requestId is non-empty. Otherwise an empty header map is
        // sent.
        if(!TextUtils.isEmpty(requestId)){
            headers.put("action-Id", "1015005004");
            headers.put("request-id", requestId);
        }
        api.readyToPayThird(headers, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AliPayModelObserve(listener));
    }


    /**
     * Sends the order id and the codes of payWay and orderType as separate arguments rather than
     * as a JSON body.
     */
    public void payOrder(final OnGetDataListener<PayModelViewResult> listener,
                         final String orderId,
                         final PayWayType payWay,
                         final ORDERTYPE orderType,
                         boolean isUseCoin) {

        String isUseHkrCoin = isUseCoin ? IsUsedHkrCoinType.USED.getCodeName() : IsUsedHkrCoinType.UNUSED.getCodeName();

        api.readyToPay(orderId, payWay.getCode(), orderType.getCode(), isUseHkrCoin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayModelObserve(context, listener));


    }

    public void payOrderForAliPay(final OnGetDataListener<PayModelViewResult> listener,
                                  final String orderId,
                                  final ORDERTYPE orderType,
                                  boolean isUseCoin) {

        String isUseHkrCoin = isUseCoin ? IsUsedHkrCoinType.USED.getCodeName() : IsUsedHkrCoinType.UNUSED.getCodeName();

        // The Alipay variant packs the coin switch, orderId and the order type code into
        // AlipayParam JSON, and the reply goes through AliPayModelObserve.
        AlipayParam alipayParam = new AlipayParam();
        alipayParam.setHkcoinSwitch(isUseHkrCoin);
        alipayParam.setOrderId(orderId);
        alipayParam.setOrderType(orderType.getCode());

        Gson gson = new Gson();
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(alipayParam));

        api.readyToPayForAliPay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AliPayModelObserve(listener));

    }


    public void payRecharge(final OnGetDataListener<PayModelViewResult> listener,
                            String token, String phoneNum,
                            String ruleId,
                            PayWayType payWay) {
        // Prepares a recharge for phoneNum under ruleId, using the pay way code as the channel.
        PreRechargeParam preRechargeParam = new PreRechargeParam();
        preRechargeParam.setPhoneNo(phoneNum);
        preRechargeParam.setRuleId(ruleId);
        preRechargeParam.setChannel(payWay.getCode());

        Gson gson = new Gson();
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(preRechargeParam));

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");

        // The token header is added only when token is neither null nor empty. The two JSON
        // headers are always present.
        if (token != null) {
            if (!"".equals(token)) {
                headers.put("token", token);
            }
        }

        api.readyToRecharge(headers, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayModelObserve(context, listener));

    }

    public void paySelf(final OnGetDataListener<PayModelViewResult> listener,
                        String price,String remarks, int channel) {
        PaySelfParam param = new PaySelfParam();
        // The amount is stored under pay_price before the request is sent, so it is saved whether
        // or not the request succeeds.
        SharePreferencesUtil.put(context, "pay_price", price); // 保存支付金额
        param.setAmount(price);
        param.setRemarks(remarks);
        param.setPaymentSource(channel + "");
        Gson gson = new Gson();
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(param));
        api.readyToPaySelfByThird(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayModelObserve(context, listener));
    }

    /**
     * 支付租车押金
     */
    public void payDeposi(final OnGetDataListener<PayModelViewResult> listener,
                            String price, int channel,final String requestId) {
        // Sets the shared deposit flag before anything else. This class never resets it.
        AppContext.depositPayment = true;
        PaySelfParam param = new PaySelfParam();
        SharePreferencesUtil.put(context, "pay_price", price); // 保存支付金额
        param.setAmount(price);
        param.setPaymentSource(channel + "");
        Gson gson = new Gson();
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(param));
        Map<String, String> headers = new HashMap<>();
        if(!TextUtils.isEmpty(requestId)){
            headers.put("action-Id", "1015005004");
            headers.put("request-id", requestId);
        }
        api.readyToPayDeposi(headers,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayModelObserve(context, listener));
    }

    /**
     * 租车费用支付
     */
    public void toRntalOrderPayment(final OnGetDataListener<PayModelViewResult> listener,
                                    String price, int channel, String remarks, String orderNo) {
        // Sends remarks, orderNo as id and channel as paymentSource, and routes the reply through
        // PaymentlObserve instead of PayModelObserve.
        PayRentalPaymentParam param = new PayRentalPaymentParam();
        param.setRemarks(remarks);
        param.setId(orderNo);
        param.setPaymentSource(channel + "");
        Gson gson = new Gson();
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(param));
        api.payRntalOrderPayment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaymentlObserve(context, listener));

    }

    /**
     * 根据充值规则充值
     */
    public void rechargeByRuleId(final OnGetDataListener<PayModelViewResult> listener,
                                 String ruleId,int channel,String requestId) {
        // Sets only ruleId and channel. rechargeByCustomAmount mirrors this method with amount in
        // place of ruleId, and both always send the tracking headers.
        PreRechargeParam param = new PreRechargeParam();
        param.setRuleId(ruleId);
        param.setChannel(channel);
        Gson gson = new Gson();
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(param));
        Map<String, String> headers = new HashMap<>();
        headers.put("action-Id", "1011002005");
        headers.put("request-id", requestId);

        api.recharge(params,headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayModelObserve(context, listener));
    }

    /**
     * Posts to the same recharge endpoint as rechargeByRuleId, but with a caller-chosen amount and
     * no rule id.
     */
    public void rechargeByCustomAmount(final OnGetDataListener<PayModelViewResult> listener,
                                       String amount,int channel,String requestId) {
        PreRechargeParam param = new PreRechargeParam();
        param.setAmount(amount);
        param.setChannel(channel);
        Gson gson = new Gson();
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(param));
        Map<String, String> headers = new HashMap<>();
        headers.put("action-Id", "1011002005");
        headers.put("request-id", requestId);

        api.recharge(params,headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayModelObserve(context, listener));
    }
}
