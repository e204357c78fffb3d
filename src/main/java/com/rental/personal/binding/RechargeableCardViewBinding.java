/*
 * Inflates the rechargeable-card layout into the activity's container, wires its views into the
 * holder and enables the recharge button only while the agreement box is checked and the key is
 * exactly 10 characters long. Calls must go build, then holder, then init, because init reads both
 * the activity and the holder that the first two store. init also creates the view implementation
 * and hands a new presenter to the activity. A recharge click passes the typed key and a fresh
 * random order number to that view.
 */
package com.rental.personal.binding;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.soltevio.framework.view.ViewBinding;
import com.soltevio.netmodule.bean.user.ProtocolAndLicenseData;
import com.rental.log.handler.DataGrabHandler;
import com.rental.personal.R;
import com.rental.personal.activity.RechargeableCardActivity;
import com.rental.personal.holder.RechargeableCardViewHolder;
import com.rental.personal.presenter.RechargeableCardPresenter;
import com.rental.personal.view.IRechargeableCardView;
import com.rental.personal.view.impl.RechargeableCardViewImpl;

import java.util.UUID;

import rx.functions.Action1;

public class RechargeableCardViewBinding {

    /**
     * Helper that subscribes the click callbacks for the clear icon, the protocol link and the
     * recharge button.
     */
    private ViewBinding binding = new ViewBinding();
    private RechargeableCardActivity activity;
    private RechargeableCardViewHolder viewHolder;
    private IRechargeableCardView rechargeableCardView;

    public RechargeableCardViewBinding build(RechargeableCardActivity rechargeableCardActivity) {
        this.activity = rechargeableCardActivity;
        // Inflates straight into the activity's container FrameLayout, so the views exist when
        // init looks them up by id; running init before build would find none of them.
        View.inflate(activity, R.layout.activity_rechargeable_card, (FrameLayout) activity.findViewById(R.id.container));

        return this;
    }

    public RechargeableCardViewBinding holder(RechargeableCardViewHolder holder) {
        this.viewHolder = holder;
        return this;
    }

    public RechargeableCardViewBinding init() {
        viewHolder.setEtKey((EditText) activity.findViewById(R.id.et_key));
        viewHolder.setClearKey((FrameLayout) activity.findViewById(R.id.clear_key));
        viewHolder.setCkbAgreement((CheckBox) activity.findViewById(R.id.ckb_agreement));
        viewHolder.setProtocol((TextView) activity.findViewById(R.id.protocol));
        viewHolder.setBtRecharge((Button) activity.findViewById(R.id.bt_recharge));
        // The button starts disabled with the grey background; only the text watcher and the
        // checkbox listener below can enable it.
        viewHolder.getBtRecharge().setClickable(false);
        viewHolder.getBtRecharge().setBackgroundResource(R.drawable.bg_button_unclick);

        // The same view instance goes to the presenter and stays in this field, so the recharge
        // click and the presenter work through one object.
        rechargeableCardView = new RechargeableCardViewImpl(activity);
        activity.setPresenter(new RechargeableCardPresenter(activity, (RechargeableCardViewImpl) rechargeableCardView));

        viewHolder.getEtKey().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // The trimmed length decides the state. For example, "  " trims to empty, which
                // hides the clear icon. "ABCDE12345" with the box checked enables the button,
                // while 11 characters or an unchecked box keep it disabled.
                if (s.toString().trim().length() > 0) {
                    viewHolder.getClearKey().setVisibility(View.VISIBLE);
                    if (viewHolder.getCkbAgreement().isChecked() && s.toString().trim().length() == 10) {
                        viewHolder.getBtRecharge().setClickable(true);
                        viewHolder.getBtRecharge().setBackgroundResource(R.drawable.bg_button_default_green);
                    } else {
                        viewHolder.getBtRecharge().setClickable(false);
                        viewHolder.getBtRecharge().setBackgroundResource(R.drawable.bg_button_unclick);
                    }
                } else {
                    viewHolder.getClearKey().setVisibility(View.GONE);
                    viewHolder.getBtRecharge().setClickable(false);
                    viewHolder.getBtRecharge().setBackgroundResource(R.drawable.bg_button_unclick);
                }
            }
        });
        binding.clicks(viewHolder.getClearKey(), new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Clearing the text fires the watcher above, which then hides this icon and
                // disables the button.
                viewHolder.getEtKey().setText("");
            }
        });
        binding.clicks(viewHolder.getProtocol(), new Action1<Object>() {
            @Override
            public void call(Object o) {
                ProtocolAndLicenseData protocolData = new ProtocolAndLicenseData();
                protocolData.setName("《充值协议》");
                // The agreement is taken from the setting "rental.recharge.agreement.url" when one is given.
                protocolData.setUrl(System.getProperty("rental.recharge.agreement.url", "https://files.example/settingSystem/privacyPolicy/充值服务协议_1655972491910.pdf"));
                // The protocol data travels as a serializable extra under the key protocolData to
                // the route named protocolPreview.
                Bundle data = new Bundle();
                data.putSerializable("protocolData", protocolData);
                Router.build("protocolPreview").with(data).go(activity);
            }
        });
        // Re-checks the button whenever the box toggles, so ticking it after typing a 10-character
        // key enables recharge without another edit.
        viewHolder.getCkbAgreement().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    viewHolder.getBtRecharge().setClickable(false);
                    viewHolder.getBtRecharge().setBackgroundResource(R.drawable.bg_button_unclick);
                } else {
                    // This branch measures the raw text length without trimming, while the text
                    // watcher measures the trimmed text.
                    if (viewHolder.getEtKey().getText() != null && viewHolder.getEtKey().getText().length() == 10) {
                        viewHolder.getBtRecharge().setClickable(true);
                        viewHolder.getBtRecharge().setBackgroundResource(R.drawable.bg_button_default_green);
                    } else {
                        viewHolder.getBtRecharge().setClickable(false);
                        viewHolder.getBtRecharge().setBackgroundResource(R.drawable.bg_button_unclick);
                    }
                }
            }
        });
        binding.clicks(viewHolder.getBtRecharge(), new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Each click makes a new UUID string as the order number, and the same value goes
                // to both the tracking call and recharge, which ties the two together.
                String orderNo = UUID.randomUUID().toString();
                DataGrabHandler.getInstance().clickRechargeForRechargeableCardPageDataGrab(activity, orderNo);
                // Passes the key text as typed, untrimmed.
                rechargeableCardView.recharge(viewHolder.getEtKey().getText().toString(), orderNo);
            }
        });

        return this;
    }

}
