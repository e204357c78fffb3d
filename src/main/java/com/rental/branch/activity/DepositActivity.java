/*
 * Builds the deposit screen in code: an amount label, a container for the payment fragment, and a
 * pay button that starts disabled. It mounts SwitchPaymentFragment and then asks DepositPresenter
 * for the usable payment channels. On success the fragment receives WeChat and Alipay plus the
 * service payload, and its callback selects WeChat and enables the button, so paying is only
 * possible once the pay items are in place. A PaySuccessBackEvent with a successful result closes
 * the page.
 */
package com.rental.branch.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rental.theme.utils.FragmentUtil;
import com.soltevio.netmodule.bean.pay.PaymentChannelUseableData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.presenter.DepositPresenter;
import com.rental.pay.fragment.SwitchPaymentFragment;
import com.rental.pay.type.PayWayType;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.event.PaySuccessBackEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 交押金：pays the deposit given as the "deposi" extra (the map screen opens this page when a
 * booking needs a deposit). The pay ways come from the service; the payment itself runs in
 * SwitchPaymentFragment.
 */
public class DepositActivity extends JStructsBase {
    /**
     * Callers must put the amount under this exact key, spelled as it stands.
     */
    public static final String DEPOSIT = "deposi";

    private String deposit;
    private SwitchPaymentFragment fragment;
    private Button payButton;

    @Override
    protected void init() {
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated init from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        title.setText("押金");
        deposit = getIntent().getStringExtra(DEPOSIT);
        // A null or empty extra becomes "0.00", which is both shown as ¥0.00 and passed to
        // confirmDeposi.
        if (TextUtils.isEmpty(deposit)) {
            deposit = "0.00";
        }

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView amount = new TextView(this);
        amount.setGravity(Gravity.CENTER);
        amount.setTextSize(28);
        amount.setPadding(0, 60, 0, 60);
        amount.setText("¥" + deposit);
        content.addView(amount);
        FrameLayout payContainer = new FrameLayout(this);
        // The generated id is what FragmentUtil uses to attach the payment fragment into this
        // container.
        payContainer.setId(View.generateViewId());
        // A zero height with weight 1 lets the payment area fill the space left between the amount
        // label and the button.
        content.addView(payContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        payButton = new Button(this);
        payButton.setText("支付押金");
        // The button stays disabled until the pay items callback below runs.
        payButton.setEnabled(false);
        content.addView(payButton);
        container.addView(content);

        fragment = new SwitchPaymentFragment();
        FragmentUtil.setFragment(this, fragment, payContainer.getId());
        // The tap handler passes the deposit string and an empty second argument to the fragment.
        binding.clicks(payButton, o -> fragment.confirmDeposi(deposit, ""));

        new DepositPresenter(this).getPaymentChannelUseable(new OnGetDataListener<PaymentChannelUseableData>() {
            @Override
            public void success(PaymentChannelUseableData data) {
                removeCover();
                List<PayWayType> payTypeList = new ArrayList<>();
                // This list is always WECHAT then ALI, whatever the payload contains; the payload
                // is passed alongside it.
                payTypeList.add(PayWayType.WECHAT);
                payTypeList.add(PayWayType.ALI);
                fragment.updatePayItem(payTypeList, data.getPayload(), () -> {
                    // The callback can arrive after the page has started closing, so this check
                    // avoids touching a finishing page.
                    if (!isFinishing()) {
                        fragment.setDefaultWay(PayWayType.WECHAT);
                        payButton.setEnabled(true);
                    }
                });
            }

            @Override
            public void fail(PaymentChannelUseableData data, String message) {
                removeCover();
                // An empty service message falls back to a generic "failed to get payment methods"
                // notice.
                new JMessageNotice(DepositActivity.this, TextUtils.isEmpty(message) ? "获取支付方式失败" : message).show();
            }

            @Override
            public void complete() {
            }
        }, getPageCode());
    }

    /**
     * 支付页关闭：a paid deposit closes this page.
     */
    @Subscribe
    public void paySuccessBackEvent(PaySuccessBackEvent event) {
        // A result that is not a success leaves the page open so the user can pay again.
        if (event.isPaySuccess()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
