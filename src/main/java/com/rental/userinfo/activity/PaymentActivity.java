/*
 * Shows a payment screen for an amount and payment id taken from the launching intent, and reports
 * the payment's outcome. `init` sets things up in a fixed order: it embeds a
 * `SwitchPaymentFragment` in `payContainer` and passes that fragment to `PaymentViewImpl`. It then
 * wires the submit button and creates `PaymentPresenter`, which asks for the usable payment
 * channels. Results come back two ways: as EventBus events (success, fail, `PayModelViewResult`),
 * or through `onActivityResult` reading a `pay_result` extra. A success opens the `paySuccess`
 * route with a bundle built from the stored channels and result.
 */
package com.rental.userinfo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.historyorder.PushFreeDetailPaySuccess;
import com.soltevio.netmodule.bean.order.RentalPayDetails;
import com.brarolix.userinfo.R;
import com.rental.pay.fragment.SwitchPaymentFragment;
import com.rental.pay.view.IPayNotSupport;
import com.rental.pay.view.data.PayModelViewResult;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.event.PayFailBackEvent;
import com.rental.theme.event.PaySuccessBackEvent;
import com.rental.theme.setting.AppContext;
import com.rental.userinfo.presenter.PaymentPresenter;
import com.rental.userinfo.view.IPaymentView;
import com.rental.userinfo.view.binding.PaymentBindViews;
import com.rental.userinfo.view.holder.PaymentViewHolder;
import com.rental.userinfo.view.impl.PaymentViewImpl;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class PaymentActivity extends JStructsBase implements IPayNotSupport{
    /**
     * Intent extra keys. The amount is read as a double that defaults to 0, and the payment id as
     * a string that may be null.
     */
    public static final String INTENT_REQUEST_AMOUNT = "INTENT_REQUEST_AMOUNT";
    public static final String INTENT_REQUEST_PAYMENT_ID = "INTENT_REQUEST_PAYMENT_ID";

    private boolean isFirst = true;
    private PaymentViewHolder viewHolder;
    private double amount;
    private String paymentId;
    private SwitchPaymentFragment fragment;
    private IPaymentView view;
    private PaymentPresenter presenter;
    /**
     * The last `PayModelViewResult` received in `getPaymentInfo`. It stays null until then, and
     * `onActivityResult` then puts null price and payment id into the success bundle.
     */
    private PayModelViewResult result;
     /**
      * Filled from outside through `setChannelGroup`. `onActivityResult` iterates it to find the
      * success text.
      */
     private List<RentalPayDetails.PaymentChannel> channelGroup;

    @Override
    protected void init() {

        // greenrobot EventBus throws if an already registered subscriber registers again, so
        // registration is guarded.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        View.inflate(this, R.layout.activity_payment, ((FrameLayout) findViewById(R.id.container)));

        // The holder must exist before `initEvent` and the presenter, which both read its views.
        viewHolder = new PaymentBindViews(this).binding();

        // A missing extra gives 0, which leaves submit disabled in `initEvent`.
        amount = getIntent().getDoubleExtra(INTENT_REQUEST_AMOUNT,0D);

        paymentId = getIntent().getStringExtra(INTENT_REQUEST_PAYMENT_ID);

        // Must run before `PaymentViewImpl` is built, because its constructor receives `fragment`.
        initPaymentFragment();

        view = new PaymentViewImpl(this,viewHolder,fragment);

        initEvent();

        presenter= new PaymentPresenter(this,viewHolder,view);
        // The presenter is created after `initEvent`. This works because the click handler reads
        // the `presenter` field only when a click happens.
        presenter.getPaymentChannelUseable(getPageCode());
    }

    @Subscribe
    public void paySuccessBackEvent(PaySuccessBackEvent paySuccessBackEvent) {
        // An event whose `isPaySuccess()` is false is ignored.
        if (paySuccessBackEvent.isPaySuccess()) {
            // `finish` unregisters this activity before the success notice is posted to other
            // subscribers.
            finish();
            EventBus.getDefault().post(new PushFreeDetailPaySuccess());
        }

    }
    /**
     * 初始化支付fragment
     */
    private void initPaymentFragment(){
        // The field is set even when the transaction is skipped, so `confirmPay` always has a
        // fragment to call.
        fragment = new SwitchPaymentFragment();

        if(!isFinishing()){
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.payContainer, fragment);
            // Allowing state loss avoids the `IllegalStateException` a plain commit throws after
            // state has been saved. The cost is that the replacement may not survive a restore.
            transaction.commitAllowingStateLoss();
        }
    }

    private void initEvent(){
        // Uses Java's double formatting: 12.5 shows as "¥12.5" and 10 shows as "¥10.0".
        viewHolder.getInputMoney().setText("¥" + amount);

        binding.clicks(viewHolder.getSubmit(), new Action1<Object>() {
            @Override
            public void call(Object o) {
                presenter.submit();
            }
        });

        // Submit stays disabled unless both inputs are usable. For example, amount 0, or amount 30
        // with a null payment id, both disable it.
        if(amount <=0 || TextUtils.isEmpty(paymentId)){
            viewHolder.getSubmit().setEnabled(false);
        }else{
            viewHolder.getSubmit().setEnabled(true);
        }

    }

    /**
     * Because the subscription is sticky, a fail event posted before this activity registered is
     * still delivered on the main thread when it registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void payFailBackEvent(PayFailBackEvent payFailBackEvent) {
        if (payFailBackEvent.isPayFail()) {
            removeCover();
        }
    }

    /*
    * 支付
    * */
    public void confirmPay(String paymentChannelId,String getPayParams,String getPaySign){
        // Adds the `paymentId` stored from the intent to the channel data supplied by the caller.
        fragment.doPayment(paymentChannelId,getPayParams,getPaySign,paymentId);
    }

    /**
     * With the default thread mode this runs on whatever thread posted the result, and it clears
     * the cover.
     */
    @Subscribe
    public void getPaymentInfo(PayModelViewResult  result){
        removeCover();
        this.result = result;
    }

    public List<RentalPayDetails.PaymentChannel> getChannelGroup() {
        return channelGroup;
    }

    public void setChannelGroup(List<RentalPayDetails.PaymentChannel> channelGroup) {
        this.channelGroup = channelGroup;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stays false if hiding the keyboard fails or throws.
        boolean status = false;
        try{
            InputMethodManager mgr = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // When no view has focus, `getCurrentFocus()` returns null. The resulting exception is
            // swallowed and the touch is reported as not consumed.
            status = mgr.hideSoftInputFromWindow(this.getCurrentFocus()
                    .getWindowToken(), 0);
        }catch (Exception e){}
        return status;
    }

    /**
     * call back
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled whatever the request or result code, as long as the result carries extras. An
        // empty `pay_result` returns early.
        if (null != data && null != data.getExtras()) {
            String result = data.getExtras().getString("pay_result");
            if (TextUtils.isEmpty(result)) {
                return;
            }
            // Matching ignores case. Any value other than success, fail or cancel shows nothing.
            if (result.equalsIgnoreCase("success")) {
                // 表示成功
                JMessageNotice message   = new JMessageNotice(this, "支付成功");
                message.show();
                Bundle bundle = new Bundle();
                // The channel id looked up depends on `AppContext.PayType`: 6 when it equals the
                // `up_pay` string, otherwise 4. If several channels match, the last one's text
                // wins; if none match, `Success_DES` is left out.
                if (AppContext.PayType.equals(getResources().getString(R.string.up_pay))) {
                    for (RentalPayDetails.PaymentChannel channel : getChannelGroup()) {
                        if (channel.getId() == 6) {
                            bundle.putString("Success_DES", channel.getPaymentSuccessText());
                        }
                    }
                } else {
                    for (RentalPayDetails.PaymentChannel channel : getChannelGroup()) {
                        if (channel.getId() == 4) {
                            bundle.putString("Success_DES", channel.getPaymentSuccessText());
                        }
                    }
                }
                // 通知订单支付成功
                EventBus.getDefault().post(new PushFreeDetailPaySuccess());
                // The price and payment id come from the last `PayModelViewResult`. The order id
                // comes from the shared preference `orderId`, defaulting to "".
                bundle.putString("pay_type", AppContext.PayType);
                bundle.putString("price", this.result != null ? this.result.actualPayment : null);
                bundle.putString("payment_id", this.result != null ? this.result.paymentId : null);
                bundle.putString("order_id", (String) SharePreferencesUtil.get(this, "orderId", ""));
                Router.build("paySuccess").with(bundle).go(this);
                // Closing after routing also unregisters this activity from EventBus.
                finish();
            } else if (result.equalsIgnoreCase("fail")) {
                // 支付失败，
                JMessageNotice message   = new JMessageNotice(this, "支付失败，请重试");
                message.show();
            } else if (result.equalsIgnoreCase("cancel")) {
                // 取消支付
                JMessageNotice message   = new JMessageNotice(this, "支付已取消");
                message.show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any loading cover every time the screen returns to the foreground.
        removeCover();
    }

    @Override
    public void finish() {
        // Unregistering happens in finish as well as onDestroy, so events stop as soon as the
        // screen closes.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // If `finish` already unregistered, the guard makes this a no-op.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void notSupport() {
        // A channel reported as unsupported only clears the cover.
        removeCover();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
