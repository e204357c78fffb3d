/*
 * Starts a payment for an order, a deposit, a self-entered amount or a recharge, then hands the
 * server's reply to the matching payment channel. Each entry method reads the selected pay way
 * from the ISwitchPay and order details from the IPayAble, turns the way into a source code for
 * the server, and calls PayModel. Most requests share onGetDataListener: on success it posts the
 * result on EventBus, stores it in data, and dispatches through matchPayWay to a channel handler
 * that launches an SDK or a screen. On failure it removes the cover and posts sticky fail events,
 * then either finishes the activity or shows a message. Call setPayMoney before toPay, because the
 * rental and official requests send payMoney.
 */
package com.rental.pay.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soltevio.framework.utils.L;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.log.handler.DataGrabHandler;
import com.rental.pay.R;
import com.rental.pay.activity.PaySuccessActivity;
import com.rental.pay.activity.YWTPayH5Activity;
import com.rental.pay.data.SEPayInfo;
import com.rental.pay.enu.SEType;
import com.rental.pay.model.AliPayModel;
import com.rental.pay.model.PayModel;
import com.rental.pay.type.ORDERTYPE;
import com.rental.pay.type.PaySourceForEndType;
import com.rental.pay.type.PaySourceForEndType2;
import com.rental.pay.type.PayWayType;
import com.rental.pay.type.YWTPayParamKeyName;
import com.rental.pay.view.IPayAble;
import com.rental.pay.view.IPayNotSupport;
import com.rental.pay.view.ISwitchPay;
import com.rental.pay.view.data.PayModelViewResult;
import com.rental.pay.wxapi.WeChatPay;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.error.ServerCode;
import com.rental.theme.event.PayFailBackEvent;
import com.rental.theme.event.PayFinishAlreadyEvent;
import com.rental.theme.event.PaySuccessHideCardEvent;
import com.rental.theme.fragment.AppBaseFragment;
import com.rental.theme.setting.AppContext;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class PayPresenter {
    private static final String TAG = "pay control";
    private PayModel payModel;
    private ISwitchPay switchPay;
    private AppBaseActivity activity;
    private Context context;
    /**
     * Reply from the last successful request. It is null until onGetDataListener succeeds, and
     * every channel handler reads it, so the handlers may run only after that callback.
     */
    private PayModelViewResult data;
    private IPayAble payAble;
    private L logger;
    private AliPayModel aliPayModel;
    /**
     * Amount set through setPayMoney. Only toPay sends it, and the official success screen shows
     * it as the price; it stays null unless the setter is called.
     */
    private String payMoney;
    private IPayNotSupport notSupport;
    /**
     * Bound to the main looper, so WeChatPay.pay runs on the UI thread whichever thread delivers
     * the reply.
     */
    private Handler wxHandler=new Handler(Looper.getMainLooper());
    /**
     * Only the recharge methods use it, for getArg and the data-grab call, so it must be non-null
     * before they run.
     */
    private AppBaseFragment appBaseFragment;
 /**
  * 构造方法
  *
  * @param activity
  * @param context
  * @param switchPay
  */
    public PayPresenter(AppBaseActivity activity, Context context,AppBaseFragment appBaseFragment, IPayAble payAble, ISwitchPay switchPay) {
        this.activity = activity;
        this.context = context;
        this.payAble = payAble;
        this.switchPay = switchPay;
        this.appBaseFragment=appBaseFragment;
        logger = L.getInstance(AppContext.isDebug);
        payModel = new PayModel(context);
    }
    /**
     * 提交支付
     */
    public void toPay(String promotionId) {
        // Rental orders choose between a third-party request, the official path and the balance
        // request. All other order types go to PayModel's generic order calls.
        PayWayType type = switchPay.getSelectWay();
        ORDERTYPE orderType = payAble.getOrderType();
        String orderId = payAble.getOrderId();
        if (orderType == ORDERTYPE.RENTAL) {
            if (type == PayWayType.ALI || type == PayWayType.WECHAT || type == PayWayType.YWT||
                    type==PayWayType.UNION||type==PayWayType.ANDROID) {
                // The chained ternaries start from NONE, and each one replaces the value only when
                // its way matches. For WECHAT the ALI line keeps NONE, the WECHAT line sets the
                // WECHAT code, and the YWT and UNION lines keep it.
                int sourceForEnd = PaySourceForEndType.NONE.getCode();
                sourceForEnd = type == PayWayType.ALI ? PaySourceForEndType.ALI.getCode() : sourceForEnd;
                sourceForEnd = type == PayWayType.WECHAT ? PaySourceForEndType.WECHAT.getCode() : sourceForEnd;
                sourceForEnd = type == PayWayType.YWT ? PaySourceForEndType.YWT.getCode() : sourceForEnd;
                sourceForEnd=type==PayWayType.UNION?PaySourceForEndType.UNION.getCode():sourceForEnd;
                if (type == PayWayType.ANDROID) {
                    // No ternary above matches ANDROID. Its code comes from the SE type's name,
                    // looked up in PaySourceForEndType.
                    sourceForEnd = PaySourceForEndType.get(SEType.get(switchPay.getSEPayInfo().getSeType()).getName()).getCode();
                }
                payModel.payRentalThirdOrder(onGetDataListener, payMoney, orderId, sourceForEnd, payAble.hasCoin(), promotionId);
            } else if (type == PayWayType.OFFICIAL) {
                // The official path uses its own listener and launches no payment SDK. On success
                // it shows a notice and opens PaySuccessActivity with the official pay-way code
                // and payMoney.
                payModel.officialPay(new OnGetDataListener<EmptyData>() {

                    @Override
                    public void success(EmptyData data) {

                        JMessageNotice jMessageNotice = new JMessageNotice(context, "支付成功");
                        jMessageNotice.show();
                        Intent intent = new Intent(context, PaySuccessActivity.class);
                        intent.putExtra("pay_type", String.valueOf(PayWayType.OFFICIAL.getCode()));
                        intent.putExtra("price", payMoney);
                        context.startActivity(intent);
                    }

                    @Override
                    public void fail(EmptyData data, String code) {
                        // The cover is removed only when the activity is a JStructsBase that is
                        // not already finishing.
                        if (activity instanceof JStructsBase) {
                            if (!activity.isFinishing())
                                ((JStructsBase) activity).removeCover();
                        }
                        // A non-empty code is a server error code and is parsed as an int. An
                        // empty code takes the else branch: a network-error notice and a sticky
                        // fail event.
                        if (!"".equals(code)) {
                            PayFailBackEvent payFailBackEvent = new PayFailBackEvent();
                            payFailBackEvent.setInnerError(true);
                            EventBus.getDefault().postSticky(payFailBackEvent);
                            // For CODE_ACCOUNT_6 or CODE_CHARGE_PAY_89005 no message is shown. A
                            // hide-card event with paySuccess true and a sticky finish-already
                            // event are posted, then the activity finishes. Every other code shows
                            // its ServerCode message.
                            if (ServerCode.get(Integer.parseInt(code))==ServerCode.CODE_ACCOUNT_6||
                                    ServerCode.get(Integer.parseInt(code))==ServerCode.CODE_CHARGE_PAY_89005){
                                PaySuccessHideCardEvent paySuccessHideCardEvent=new PaySuccessHideCardEvent();
                                paySuccessHideCardEvent.setPaySuccess(true);
                                EventBus.getDefault().post(paySuccessHideCardEvent);
                                PayFinishAlreadyEvent payFinishAlreadyEvent=new PayFinishAlreadyEvent();
                                payFinishAlreadyEvent.setFinishAlready(true);
                                EventBus.getDefault().postSticky(payFinishAlreadyEvent);
                                activity.finish();
                            }else {
                                JMessageNotice jMessageNotice = new JMessageNotice(context, ServerCode.get(Integer.parseInt(code)).getMessage());
                                jMessageNotice.show();
                            }
                        } else {
                            JMessageNotice jMessageNotice = new JMessageNotice(context, activity.getResources().getString(R.string.net_error));
                            jMessageNotice.show();
                            PayFailBackEvent payFailBackEvent = new PayFailBackEvent();
                            payFailBackEvent.setPayFail(true);
                            EventBus.getDefault().postSticky(payFailBackEvent);
                        }
                    }

                    @Override
                    public void complete() {

                    }
                }, payMoney, orderId, payAble.hasCoin(), promotionId);
            } else {
                // Any other way, such as BALANCE, uses the balance request. Its reply still
                // reaches matchPayWay, which runs balancePay for BALANCE.
                payModel.readyToPayRentalOrderWithBalance(onGetDataListener, payMoney, orderId, payAble.hasCoin(), promotionId);
            }
        } else {
            if (type == PayWayType.ALI) {
                // Outside rentals, promotionId and payMoney are not sent. ALI has its own
                // endpoint, and every other way passes the PayWayType itself.
                payModel.payOrderForAliPay(onGetDataListener, orderId, orderType, payAble.hasCoin());
            } else {
                payModel.payOrder(onGetDataListener, orderId, type, orderType, payAble.hasCoin());
            }
        }
    }  public void toPaySelf() {
        // Pays an amount and remark taken from the IPayAble rather than an order id.
        PayWayType type = switchPay.getSelectWay();
        String payPrice = payAble.getPayMoney();
        String remark = payAble.getRemark();
        // The source starts as the pay way's own code, and only ANDROID is replaced by the code
        // looked up from its SE type.
        int sourceForEnd = type.getCode();
        sourceForEnd = type == PayWayType.ANDROID ? PaySourceForEndType.get(SEType.get(switchPay.getSEPayInfo().getSeType()).getName()).getCode() : sourceForEnd;
        payModel.paySelf(onGetDataListener, payPrice, remark, sourceForEnd);
    }
    /**
     * 押金支付
     *
     * @param promotionId
     */
    public void toDeposi(String promotionId) {
        PayWayType type = switchPay.getSelectWay();
        String depositPrice = payAble.getPayMoney();
        // Unlike the other entry methods, ANDROID is not mapped here: the raw pay-way code is
        // always sent.
        int pay = type.getCode();
        payModel.payDeposi(onGetDataListener, depositPrice, pay, promotionId);
    }

    public void toRntalOrderPayment(String promotionId) {
        PayWayType type = switchPay.getSelectWay();
        String payPrice = payAble.getPayMoney();
        int sourcePay = type.getCode();
        // ANDROID is mapped the same way as in toPaySelf. The reply goes through onGetDataListener
        // like the other requests.
        sourcePay = type == PayWayType.ANDROID ? PaySourceForEndType.get(SEType.get(switchPay.getSEPayInfo().getSeType()).getName()).getCode() : sourcePay;
        String remark = payAble.getRemark();
        payModel.toRntalOrderPayment(onGetDataListener, payPrice, sourcePay, remark, promotionId);
    }

    /**
     * 支付回调
     */
    private OnGetDataListener onGetDataListener = new OnGetDataListener<PayModelViewResult>() {

        @Override
        public void success(PayModelViewResult obj) {
            // The reply is posted with the SE info attached. It must be stored in data before
            // matchPayWay, because every handler reads data.
            EventBus.getDefault().post(obj.setPayWay(switchPay.getSEPayInfo()));
            data = obj;
            SharePreferencesUtil.put(context,"payment_id",data.paymentId);
            // The pay way is read again when the reply arrives, not fixed when the request was
            // sent.
            matchPayWay(switchPay.getSelectWay());
        }

        @Override
        public void fail(PayModelViewResult obj, String code) {
            // Same failure handling as the official listener in toPay: cover removal, sticky
            // events, and the two codes that finish the activity.
            if (activity instanceof JStructsBase) {
                if (!activity.isFinishing())
                    ((JStructsBase) activity).removeCover();
            }
            if (!"".equals(code)) {
                PayFailBackEvent payFailBackEvent = new PayFailBackEvent();
                payFailBackEvent.setInnerError(true);
                EventBus.getDefault().postSticky(payFailBackEvent);
                if (ServerCode.get(Integer.parseInt(code))==ServerCode.CODE_ACCOUNT_6||
                        ServerCode.get(Integer.parseInt(code))==ServerCode.CODE_CHARGE_PAY_89005){
                    PaySuccessHideCardEvent paySuccessHideCardEvent=new PaySuccessHideCardEvent();
                    paySuccessHideCardEvent.setPaySuccess(true);
                    EventBus.getDefault().post(paySuccessHideCardEvent);
                    PayFinishAlreadyEvent payFinishAlreadyEvent=new PayFinishAlreadyEvent();
                    payFinishAlreadyEvent.setFinishAlready(true);
                    EventBus.getDefault().postSticky(payFinishAlreadyEvent);
                    activity.finish();
                }else {
                    JMessageNotice jMessageNotice = new JMessageNotice(context, ServerCode.get(Integer.parseInt(code)).getMessage());
                    jMessageNotice.show();
                }
            } else {
                JMessageNotice jMessageNotice = new JMessageNotice(context, activity.getResources().getString(R.string.net_error));
                jMessageNotice.show();
                PayFailBackEvent payFailBackEvent = new PayFailBackEvent();
                payFailBackEvent.setPayFail(true);
                EventBus.getDefault().postSticky(payFailBackEvent);
            }
        }

        @Override
        public void complete() {
        }
    };

    private void matchPayWay(PayWayType type) {
        // UNION and UNION2 share upPay. OFFICIAL and any other way fall to default, so nothing is
        // launched.
        switch (type) {
            case ALI:
                aliPay();
                break;
            case WECHAT:
                weChatPay();
                break;
            case YWT:
                ywtH5Pay();
                break;
            case BALANCE:
                balancePay();
                break;
            case UNION:
            case UNION2:
                upPay();
                break;
            case ANDROID:
                androidPay();
                break;
            default:
                break;
        }
    }

    /**
     * Passed as the mode argument to both UPPayAssistEx start calls.
     */
    String serverMode = "00";

    /**
     * 安卓pay
     */
    private void androidPay() {
        // signedStr must be a JSON object with a "tn" member. That value is handed with the SE
        // type to startSEPay, after AppContext.PayType is set to the SE name.
        logger.d(TAG, "select androidPay to pay");
        SEPayInfo pay = switchPay.getSEPayInfo();
        AppContext.PayType = pay.getSEName();
        JsonObject signedJson = new JsonParser().parse(data.signedStr).getAsJsonObject();
        UPPayAssistEx.startSEPay(context, null, null, signedJson.get("tn").getAsString(), serverMode, pay.getSeType());
    }

    /**
     * 银联pay
     */
    private void upPay() {
        // Same "tn" extraction as androidPay, but it uses startPay without an SE type. PayType is
        // set from the up_pay string resource.
        logger.d(TAG, "select upPay to pay");
        AppContext.PayType = context.getString(R.string.up_pay);
        JsonObject signedJson = new JsonParser().parse(data.signedStr).getAsJsonObject();
        UPPayAssistEx.startPay(context, null, null, signedJson.get("tn").getAsString(), serverMode);

    }

    /**
     * 阿里pay
     */
    private void aliPay() {
        logger.d(TAG, "select ali to pay");
        // signedOrderInfo is sent when present, otherwise signedStr, along with actualPayment. A
        // new AliPayModel is built on each call with the current paymentId.
        aliPayModel = new AliPayModel(activity, data.paymentId);
        aliPayModel.request(data.signedOrderInfo == null ? data.signedStr : data.signedOrderInfo, data.actualPayment);
    }

    private void aliPay(String money, String url) {
        logger.d(TAG, "select ali to pay");
        // Passes the two arguments straight to request. Only paymentId is taken from data.
        aliPayModel = new AliPayModel(activity, data.paymentId);
        aliPayModel.request(money, url);

    }

    /**
     * 微信pay
     */
    private void weChatPay() {

        logger.d(TAG, "select weChat to pay");
        // The price is saved before the support check, so it is stored even when the WeChat path
        // stops there.
        SharePreferencesUtil.put(context, "pay_price", data.actualPayment);
        if (WeChatPay.getInstance(context).checkSupport()) {
            AppContext.wechat_paymentId = data.paymentId;
            Gson gson = new Gson();
            // When signedStr is present, it is parsed as a PayModelViewResult, and its six signing
            // fields overwrite those on data. Otherwise the fields already on data are used as
            // they are.
            if (data.signedStr != null) {
                PayModelViewResult pay = gson.fromJson(data.signedStr, PayModelViewResult.class);
                data.appid = pay.appid;
                data.mchId = pay.mchId;
                data.nonceStr = pay.nonceStr;
                data.prepayId = pay.prepayId;
                data.responseSign = pay.responseSign;
                data.timestamp = pay.timestamp;
            }
            // The app id is reset from data before the posted pay call runs.
            WeChatPay.getInstance(context).resetAppId(data.appid);

            wxHandler.post(new Runnable() {
                @Override
                public void run() {
                    WeChatPay.getInstance(context).pay(data);
                }
            });
        } else {
            // When support is missing, a notice is shown and the notSupport callback runs if one
            // was registered.
            JMessageNotice jMessageNotice = new JMessageNotice(context, context.getString(R.string.can_not_weichat));
            jMessageNotice.show();
            if (notSupport != null) {
                notSupport.notSupport();
                return;
            }
        }

    }

    /**
     * 余额pay
     */
    private void balancePay() {
        // Balance payment needs no SDK: the success screen opens at once with price, payment id
        // and order id. An analytics event is then sent.
        logger.d(TAG, "select balance to pay");
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("pay_type", String.valueOf(PayWayType.BALANCE.getCode()));
        intent.putExtra("price", data.actualPayment);
        intent.putExtra("payment_id", data.paymentId);
        intent.putExtra("order_id", payAble.getOrderId());
        context.startActivity(intent);
        Map map = new HashMap();
        // The item label is one string when AppContext.orderType is 2 and the other string for any
        // other value.
        String type = AppContext.orderType == 2 ? "分时租赁" : "预约用车";
        // The user id comes from the stored "phoneNo", with an empty string when none is stored.
        map.put("userid", SharePreferencesUtil.get(context, "phoneNo", ""));
        map.put("orderid", payAble.getOrderId());
        map.put("item", type);
        map.put("amount", data.actualPayment);
        MobclickAgent.onEvent(context, "__finish_payment", map);
    }
    /**
     * 一网通H5 pay
     */
    public void ywtH5Pay() {
        logger.d(TAG, "select balance to pay");
        Intent intent = new Intent(context, YWTPayH5Activity.class);
        Bundle bundle=new Bundle();
        // The bank's page is taken from the setting "rental.ywt.pay.url" when one is given.
        bundle.putString(YWTPayParamKeyName.URL_KEYNAME.getCodeName(), System.getProperty("rental.ywt.pay.url", "https://121.15.180.66:801/netpayment/BaseHttp.dll?MB_EUserPay"));
        // signedStr is used when present, falling back to signedOrderInfo. This is the same
        // preference as in weChatPay and the reverse of aliPay.
        if (data.signedStr==null){
            bundle.putString(YWTPayParamKeyName.DATA_KEYNAME.getCodeName(),data.signedOrderInfo);
        }else {
            bundle.putString(YWTPayParamKeyName.DATA_KEYNAME.getCodeName(),data.signedStr);
        }

        bundle.putString("price", data.actualPayment);
        bundle.putString("payment_id", data.paymentId);
        bundle.putString("order_id", payAble.getOrderId());
        // The values travel as one bundle under "ywtH5PayBundle", so YWTPayH5Activity reads them
        // from that bundle, not from top-level extras.
        intent.putExtra("ywtH5PayBundle",bundle);
        context.startActivity(intent);
    }

    /**
     * 事件
     *
     * @param notSupport
     */
    public void setNotSupportEvent(IPayNotSupport notSupport) {
        // Optional. If it is null, the WeChat path shows its notice and nothing else.
        this.notSupport = notSupport;
    }

    /**
     * pay money
     *
     * @param payMoney
     */
    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    /****************充值*******************/
    public void toRechargeByRuleId(String ruleId,int isAfterLogin) {
        PayWayType type = switchPay.getSelectWay();
        // A fresh UUID goes to both the data-grab call and the recharge request, so both carry the
        // same request id.
        String genRequestId = UUID.randomUUID().toString();
        // getArg takes parallel key and value arrays. isAfterLogin is sent as "activitiesFlag",
        // and the pay way's code as "rechargePayCode".
        String arg = appBaseFragment.getArg(new String[]{"activitiesFlag",
                        "ruleId",
                        "rechargePayCode"},
                new String[]{String.valueOf(isAfterLogin),
                        ruleId,
                        String.valueOf(type.getCode())});
        DataGrabHandler.getInstance().clickRechargeActionForRechargePageDataGrab(appBaseFragment, arg, genRequestId);
        int sourceForEnd = type.getCode();
        // Recharges map ANDROID through PaySourceForEndType2, whereas the order payments use
        // PaySourceForEndType.
        sourceForEnd = type == PayWayType.ANDROID ? PaySourceForEndType2.get(SEType.get(switchPay.getSEPayInfo().getSeType()).getName()).getCode() : sourceForEnd;
        payModel.rechargeByRuleId(onGetDataListener, ruleId, sourceForEnd, genRequestId);
    }

    /**
     * Same flow as toRechargeByRuleId, except the request and the data-grab arguments carry the
     * entered amount instead of a rule id.
     */
    public void toRechargeByCustomAmount(String amount,int isAfterLogin) {
        PayWayType type = switchPay.getSelectWay();
        String genRequestId = UUID.randomUUID().toString();
        String arg = appBaseFragment.getArg(new String[]{"activitiesFlag",
                        "rechargeAmount",
                        "rechargePayCode"},
                new String[]{String.valueOf(isAfterLogin),
                        amount,
                        String.valueOf(type.getCode())});
        DataGrabHandler.getInstance().clickRechargeActionForRechargePageDataGrab(appBaseFragment, arg, genRequestId);
        int sourceForEnd = type.getCode();
        sourceForEnd = type == PayWayType.ANDROID ? PaySourceForEndType2.get(SEType.get(switchPay.getSEPayInfo().getSeType()).getName()).getCode() : sourceForEnd;
        payModel.rechargeByCustomAmount(onGetDataListener, amount, sourceForEnd, genRequestId);
    }
}
