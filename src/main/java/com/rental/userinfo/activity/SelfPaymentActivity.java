/*
 * Runs the self-payment screen: init inflates the layout, binds views into a holder, hosts a
 * SwitchPaymentFragment, wires clicks to SelfPaymentPresenter and asks it for data. Payment
 * progress arrives two ways: EventBus events (payment info, success, failure) handled while
 * registered, and an activity result whose pay_result extra decides which notice to show. On
 * success the screen builds a bundle from the channel list and the stored PayModelViewResult,
 * routes to paySuccess and finishes. EventBus registration starts in init and is undone by finish
 * or onDestroy, whichever runs first.
 */
package com.rental.userinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.order.RentalPayDetails;
import com.brarolix.userinfo.R;
import com.rental.pay.fragment.SwitchPaymentFragment;
import com.rental.pay.type.PayWayType;
import com.rental.pay.view.IPayNotSupport;
import com.rental.pay.view.data.PayModelViewResult;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.event.PayFailBackEvent;
import com.rental.theme.event.PaySuccessBackEvent;
import com.rental.theme.setting.AppContext;
import com.rental.userinfo.presenter.SelfPaymentPresenter;
import com.rental.userinfo.view.ISelfPayView;
import com.rental.userinfo.view.binding.SelfPaymentBindViews;
import com.rental.userinfo.view.holder.SelfPaymentViewHolder;
import com.rental.userinfo.view.impl.SelfPayViewImpl;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 自主支付界面
 */
public class SelfPaymentActivity extends JStructsBase implements IPayNotSupport {
    private ISelfPayView view;
    private SelfPaymentPresenter presenter;
    private SelfPaymentViewHolder viewHolder;
    private SwitchPaymentFragment fragment;

    private static final int AL = 1;
    /**
     * Last payment info received through getPaymentInfo; onActivityResult reads its price and
     * payment id, and it stays null until that event arrives.
     */
    private PayModelViewResult result;
    /**
     * Set from outside through setChannelGroup; onActivityResult walks it to pick the success text
     * for the bundle.
     */
    private List<RentalPayDetails.PaymentChannel> channelGroup;

    @Override
    protected void init() {
        // The isRegistered guard keeps a repeated init from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Writes the WECHAT code under pay_way on every entry, so a choice saved on an earlier
        // visit is overwritten.
        SharePreferencesUtil.put(this, "pay_way", PayWayType.WECHAT.getCode());
        View.inflate(this, R.layout.view_selfpayment, (FrameLayout) findViewById(R.id.container));
        // 获取控件对象
        viewHolder = new SelfPaymentViewHolder();
        // Fills viewHolder from the layout inflated just above; this must run before initEvent and
        // SelfPayViewImpl, which both read the holder.
        new SelfPaymentBindViews(this, viewHolder).binding();
        // 初始化支付界面
        initPaymentFragment();
        // 初始化事件
        initEvent();
        // 初始化界面管理类
        view = new SelfPayViewImpl(this, viewHolder, fragment);
        // 初始化逻辑类
        presenter = new SelfPaymentPresenter(this, viewHolder, (SelfPayViewImpl) view);
        // 获取数据
        presenter.requestData();
    }

    /**
     * 初始化支付界面
     */
    private void initPaymentFragment() {
        // The fragment is created before the isFinishing check, so the field is never null when
        // init passes it to SelfPayViewImpl, even if the transaction is skipped.
        fragment = new SwitchPaymentFragment();
        //检测activity是否finish
        if (isFinishing()) {
            return;
        }
        //开启事务
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.payContainer, fragment);
        // commitAllowingStateLoss does not throw when the activity state is already saved; the
        // replacement can then be lost if the state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        // 跳转至支付记录
        binding.clicks(viewHolder.getRightButtonText(), new Action1<Object>() {
            @Override
            public void call(Object o) {
                presenter.toPaymentRecord();
            }
        });
        // 提交按钮
        binding.clicks(viewHolder.getSubmit(), new Action1<Object>() {
            @Override
            public void call(Object o) {
                presenter.submit();
            }
        });
        // 选择罚款项
        binding.clicks(viewHolder.getButtonSelectType(), new Action1<Object>() {
            @Override
            public void call(Object o) {
                presenter.showPicker();
            }
        });

        // Submit starts disabled; its click handler stays registered, and nothing in this class
        // enables it again.
        viewHolder.getSubmit().setEnabled(false);
    }

    /**
     * 支付成功(支付界面关闭事件)
     *
     * @param event
     */
    @Subscribe
    public void paySuccessBackEvent(PaySuccessBackEvent event) {
        // Only a success flag resets the form: loading hidden, then picker, amount, remark and pay
        // type cleared, and the screen stays open. With the default thread mode this runs on the
        // thread that posted the event.
        if (event.isPaySuccess()) {
            // 重置界面
            view.hideLoading();
            presenter.resetPicker();
            view.resetInput();
            view.resetRemark();
            view.resetPayType();
        }
    }

    /**
     * 支付失败事件
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void payFailBackEvent(PayFailBackEvent event) {
        // Sticky subscription on the main thread, so a failure event posted before init registered
        // is still delivered once registration happens.
        if (event.isPayFail()) {
            removeCover();
        }
    }


    /**
     * 确认支付
     */
    public void confirmPay(String payMode, String url) {
        // Hands the mode and url to the hosted fragment, which init must already have created.
        fragment.confirmPaySelf(payMode, url);
    }

    /**
     * Receives PayModelViewResult through EventBus and keeps it for building the success bundle.
     */
    @Subscribe
    public void getPaymentInfo(PayModelViewResult result) {
        removeCover();
        this.result = result;
    }

    public List<RentalPayDetails.PaymentChannel> getChannelGroup() {
        return channelGroup;
    }

    public void setChannelGroup(List<RentalPayDetails.PaymentChannel> channelGroup) {
        this.channelGroup = channelGroup;
    }

    // 在触摸屏幕时关闭键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true only when the keyboard was actually hidden; if nothing has focus,
        // getCurrentFocus returns null, the exception is swallowed and false is returned, so the
        // touch is not consumed.
        boolean isclosekeyboard = false;
        try {
            InputMethodManager manager = ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE));
            isclosekeyboard = manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }

        return isclosekeyboard;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying extras are handled; pay_result is compared ignoring case, so
        // SUCCESS and success both open the success route, and any value other than success, fail
        // or cancel does nothing.
        if (data != null && data.getExtras() != null) {
            String pay_result = data.getExtras().getString("pay_result");
            if (TextUtils.isEmpty(pay_result)) {
                return;
            }
            if (pay_result.equalsIgnoreCase("success")) {
                new JMessageNotice(this, "支付成功").show();
                Bundle bundle = new Bundle();
                // The channel id searched for depends on whether AppContext.PayType equals the
                // up_pay string: 6 if it does, otherwise 4. If several channels share that id, the
                // last one's text wins, since putString overwrites.
                if (AppContext.PayType.equals(getResources().getString(R.string.up_pay))) {
                    for (RentalPayDetails.PaymentChannel paymentChannel : getChannelGroup()) {
                        if (paymentChannel.getId() == 6) {
                            bundle.putString("Success_DES", paymentChannel.getPaymentSuccessText());
                        }
                    }
                } else {
                    for (RentalPayDetails.PaymentChannel paymentChannel : getChannelGroup()) {
                        if (paymentChannel.getId() == 4) {
                            bundle.putString("Success_DES", paymentChannel.getPaymentSuccessText());
                        }
                    }
                }

                bundle.putString("pay_type", AppContext.PayType);
                // result comes from getPaymentInfo; without one these values are left empty.
                bundle.putString("price", result != null ? result.actualPayment : null);
                bundle.putString("payment_id", result != null ? result.paymentId : null);
                // orderId falls back to an empty string when none is stored.
                bundle.putString("order_id", (String) SharePreferencesUtil.get(this, "orderId", ""));
                Router.build("paySuccess").with(bundle).go(this);
                // finish also unregisters from EventBus before the paySuccess screen takes over.
                finish();
            } else if (pay_result.equalsIgnoreCase("fail")) {
                new JMessageNotice(this, "支付失败，请重试").show();
            } else if (pay_result.equalsIgnoreCase("cancel")) {
                new JMessageNotice(this, "支付已取消").show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // removeCover runs on every resume, the same call made on payment failure, payment info
        // arrival and notSupport.
        removeCover();
    }

    @Override
    public void finish() {
        // Unregistering happens both here and in onDestroy; the isRegistered check turns whichever
        // call comes second into a no-op.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void notSupport() {
        removeCover();
    }
}
