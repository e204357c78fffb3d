/*
 * Turns a prepare-pay reply into a PayModelViewResult, saves the amount and payment id to shared
 * preferences, and hands the result to the listener. With code 0 and a payload, the amount is the
 * payload's actual payment, else its amount, else AppContext.rentalAndSaleAmount, then
 * AppContext.deepAndDriveAmount. An AppContext fallback is also written back into the payload
 * amount. Nothing in this class assigns suitOldVersion after it starts as true, so only the signed
 * string is copied and the field-by-field branch does not run. A null reply fails with the
 * message, and other codes fail with the code as text.
 */
package com.rental.pay.observe;

import android.content.Context;
import android.text.TextUtils;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.pay.PreparePayInfo;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.pay.view.data.PayModelViewResult;
import com.rental.theme.observer.BaseObserver;
import com.rental.theme.setting.AppContext;

public class PayModelObserve extends BaseObserver<PreparePayInfo> {

    private static final String TAG = "PayModelObserve";

    private Context context;
    private OnGetDataListener<PayModelViewResult> listener;
    /**
     * Created once in the constructor and reused, so each handled reply overwrites its fields.
     */
    private PayModelViewResult viewResult;
    private boolean suitOldVersion = true;
    /**
     * Stored as payment_id when the payload has no payment id.
     */
    private static final String DEFAULT = "0.01";

    public PayModelObserve(Context context, OnGetDataListener<PayModelViewResult> listener) {
        this.context = context;
        viewResult = new PayModelViewResult();
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
        listener.complete();
    }

    @Override
    public void onError(Throwable e) {
        listener.fail(null, "");
    }

    @Override
    public void onHandle(PreparePayInfo result, String s) {
        if (result == null) {
            listener.fail(null, s);
            return;
        }
        if (result.getCode() == 0 && result.getPayload() != null) {
            viewResult.actualPayment = result.getPayload().getActualPayment();
            // For example, actualPayment null and amount "12.00" gives "12.00".
            if (result.getPayload().getActualPayment() == null) {
                viewResult.actualPayment = result.getPayload().getAmount();
            }
            viewResult.paymentId = result.getPayload().getPaymentId();

            // pay_price is written only when some amount was found. If both payload amounts are
            // null and both AppContext amounts are null or empty, the stored pay_price keeps its
            // earlier value and actualPayment stays null.
            if (viewResult.actualPayment != null) {
                SharePreferencesUtil.put(context, "pay_price", viewResult.actualPayment);
            } else if (!TextUtils.isEmpty(AppContext.rentalAndSaleAmount)) {
                SharePreferencesUtil.put(context, "pay_price", AppContext.rentalAndSaleAmount);
                viewResult.actualPayment = AppContext.rentalAndSaleAmount;
                // The payload amount is overwritten too, so later readers of this reply see the
                // fallback value.
                result.getPayload().setAmount(AppContext.rentalAndSaleAmount);
            } else if (!TextUtils.isEmpty(AppContext.deepAndDriveAmount)) {
                SharePreferencesUtil.put(context, "pay_price", AppContext.deepAndDriveAmount);
                viewResult.actualPayment = AppContext.deepAndDriveAmount;
                result.getPayload().setAmount(AppContext.deepAndDriveAmount);
            }

            // payment_id is written on every successful reply, falling back to DEFAULT when the id
            // is missing.
            if (viewResult.paymentId != null) {
                SharePreferencesUtil.put(context, "payment_id", viewResult.paymentId);
            } else {
                SharePreferencesUtil.put(context, "payment_id", DEFAULT);
            }

            // Runs after the steps above and keeps the actual payment and pay_price they chose.
            if (suitOldVersion) {
                viewResult.signedStr = result.getPayload().getSignedStr();
            } else {
                viewResult.appid = result.getPayload().getAppid();
                viewResult.mchId = result.getPayload().getMchId();
                viewResult.nonceStr = result.getPayload().getNonceStr();
                viewResult.notifyUrl = result.getPayload().getNotifyUrl();
                // This reads the payload's payment id again, the same value already assigned
                // above.
                viewResult.paymentId = result.getPayload().getPaymentId();
                viewResult.prepayId = result.getPayload().getPrepayId();
                viewResult.responseSign = result.getPayload().getResponseSign();
                viewResult.timestamp = String.valueOf(result.getPayload().getTimestamp());
                viewResult.signedOrderInfo = result.getPayload().getSignedOrderInfo();
            }

            listener.success(viewResult);
        } else {
            // For example, code 0 with a null payload fails with "0".
            listener.fail(null, Integer.toString(result.getCode()));
        }
    }
}
