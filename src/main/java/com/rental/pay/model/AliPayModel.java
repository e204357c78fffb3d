/*
 * Runs an Alipay payment off the main thread and turns its outcome into a PayCommand for the
 * caller. request stores the payment string and amount, then queues aliPayRunnable on the shared
 * thread pool. The runnable calls PayTask.pay and posts the raw result string to reqhandler, which
 * is bound to the main looper. The handler parses the status and, through gotoResult, sends a
 * PayCommand to the registered callBack or, when none is set, to the default EventBus.
 * setRequestId and setCallBack should be called before the result arrives, because the handler
 * reads those fields only when the payment finishes.
 */
package com.rental.pay.model;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.log.handler.DataGrabHandler;
import com.rental.pay.R;
import com.rental.pay.command.PayCommand;
import com.rental.pay.thirdpay.ali.PayResult;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.model.BaseModel;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.ThreadPoolManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AliPayModel extends BaseModel {
    /**
     * The what value that marks a message as an Alipay result, so handleMessage can tell it apart
     * from the what 400 case.
     */
    private static final int SDK_PAY_FLAG = 10;
    private static final String ALIPAY_SUCCESSFUL = "9000";
    private static final String ALIPAY_CONTINUE = "8000";
    /**
     * Written by request and read later on the pool thread, where it is passed unchanged to
     * PayTask.pay.
     */
    private String payInfo;
    private AppBaseActivity activity;
    /**
     * Amount from the latest request call. The handler reads it when the result arrives and copies
     * it into PayCommand.price.
     */
    private String money;
    private Runnable aliPayRunnable;
    private Handler reqhandler;
    /**
     * Optional. When it is non-empty, every outcome, including caught exceptions, is reported
     * through uploadResponseBehavior with this id.
     */
    private String requestId;


    /**
     * Replaces EventBus delivery: while this callback is non-null, gotoResult hands the PayCommand
     * to it and posts nothing to the bus.
     */
    public void setCallBack(OnAliPayResultCallBack callBack) {
        this.callBack = callBack;
    }

    private OnAliPayResultCallBack callBack;
    public interface OnAliPayResultCallBack{
        void onResultCallBack(PayCommand payCommand);

    }

    /**
     * payMentId is captured by the handler and stamped on every PayCommand, so one instance
     * reports results for a single payment id.
     */
    public AliPayModel(AppBaseActivity activity, final String payMentId) {
        super(activity.getApplicationContext());
        this.activity = activity;
        aliPayRunnable = new Runnable() {
            public void run() {
                try {
                    //调用支付宝支付
                    PayTask alipay = new PayTask(activity);
                    // pay blocks until the Alipay flow returns, which is why this code runs on a
                    // pool thread rather than the caller's thread.
                    final String result = alipay.pay(payInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // The result is passed to the main looper because the handler shows notices
                    // and invokes the callback.
                    reqhandler.sendMessage(msg);
                } catch (Exception e) {
                    // A thrown exception is reported with status -1 and its message before it is
                    // rethrown.
                    if(!TextUtils.isEmpty(requestId)){
                        activity.uploadResponseBehavior("1022001020",requestId,"-1",e.getMessage(),"");
                    }
                    l.e("error ali pay");
                    throw new IllegalArgumentException(e);
                }
            }
        };

        // Because the handler is bound to the main looper, handleMessage runs on the UI thread
        // whichever thread sends the message.
        reqhandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        try {
                            //调用支付宝支付结果处理
                            PayResult payResult = new PayResult((String) msg.obj);
                            String resultStatus = payResult.getResultStatus();
                            // On success the result is delivered through gotoResult first, and the
                            // status is uploaded after that.
                            if (ALIPAY_SUCCESSFUL.equals(resultStatus)) {
                                gotoResult(true, money, payMentId);
                                if(!TextUtils.isEmpty(requestId)){
                                    activity.uploadResponseBehavior("1022001020",requestId,resultStatus,"","");
                                }
                            } else if (ALIPAY_CONTINUE.equals(resultStatus)) {
                                JMessageNotice jMessageNotice = new JMessageNotice(activity.getApplicationContext(), activity.getResources().getString(R.string.pay_determination));
                                jMessageNotice.show();
                                if(!TextUtils.isEmpty(requestId)){
                                    activity.uploadResponseBehavior("1022001020",requestId,resultStatus,"","");
                                }
                            } else {
                                if(!TextUtils.isEmpty(requestId)){
                                    activity.uploadResponseBehavior("1022001020",requestId,resultStatus,"","");
                                }
                                AppContext.paySuccessToMyOrder = false;//支付过程中支付失败的，支付页面不需要跳转到订单详情页面
                                gotoResult(false, money, payMentId);
                            }
                        } catch (Exception e) {
                            l.e("error in deal with ali pay result");
                            if(!TextUtils.isEmpty(requestId)){
                                activity.uploadResponseBehavior("1022001020",requestId,"-1",e.getMessage(),"");
                            }
                            throw new IllegalArgumentException(e);
                        }
                    }
                    break;
                    case 400: { // 网络错误
                        DataGrabHandler.getInstance().clickAuthNowForResult(9998, "");
                        AppContext.paySuccessToMyOrder = false;//网络错误，支付页面不跳转到订单详情页面
                        JMessageNotice jMessageNotice = new JMessageNotice(activity.getApplicationContext(), activity.getResources().getString(R.string.net_error));
                        jMessageNotice.show();
                    }
                    break;
                }
            }
        };
    }
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * The inputs are stored in fields before the task is queued, because the runnable reads
     * payInfo only when it runs. The handler reads money when the result arrives, so it reflects
     * whichever call was made last.
     */
    public void request(String payInfo, String money) {
        this.money = money;
        this.payInfo = payInfo;
        try {
            //加入线程池中执行
            ThreadPoolManager.getInstance().addTask(aliPayRunnable);

        } catch (Exception e) {
            l.e(e.getMessage());
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Builds the PayCommand, with its subject taken from R.string.pay_type, and delivers it to
     * exactly one of callBack or EventBus. On success it also logs the __finish_payment analytics
     * event.
     */
    private void gotoResult(Boolean result, String price, String paymentId) {
        //发送支付结果广播

        PayCommand payCommand = new PayCommand();
        payCommand.price =  price;
        payCommand.subject = activity.getResources().getString(R.string.pay_type);
        payCommand.result = result;
        payCommand.paymentId = paymentId;
        if (null != callBack) {
            callBack.onResultCallBack(payCommand);
        } else {
            EventBus.getDefault().post(payCommand);
        }
        // The analytics event is sent only on success. An AppContext.orderType of 2 selects the
        // first item label, and any other value selects the second.
        if(result){
            Map eventMap = new HashMap<>();
            String item ;
            if(AppContext.orderType == 2){
                item = "分时租赁";
            }else {
                item = "预约用车";
            }
            // userid is read from the phoneNo preference and falls back to an empty string when
            // that preference is unset.
            eventMap.put("userid", SharePreferencesUtil.get(activity,"phoneNo",""));
            eventMap.put("orderid", paymentId);
            eventMap.put("item", item);
            eventMap.put("amount", price);
            MobclickAgent.onEvent(activity, "__finish_payment",eventMap);


        }
    }
}
