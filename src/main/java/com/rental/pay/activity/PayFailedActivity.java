/*
 * Shows the payment-failed screen inside the shared JStructsBase layout, where the back control
 * and the retry button both just close the screen. Setup clears the buy-vehicle payment flag and
 * posts a sticky failure event.
 */
package com.rental.pay.activity;

import android.view.View;
import android.widget.TextView;

import com.rental.pay.R;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.event.PayFailBackEvent;
import com.rental.theme.setting.AppContext;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class PayFailedActivity extends JStructsBase {

    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.pay_title));
        AppContext.buyVehiclePayment = false;
        ((TextView) backBtn).setText("\ue90a");
        binding.clicks(backBtn, new Action1<Object>() {
            @Override
            public void call(Object o) {
                finish();
            }
        });

        rightBtn.setVisibility(View.INVISIBLE);
        View view = getLayoutInflater().inflate(R.layout.pay_failed, container);
        View retryPayButton =  view.findViewById(R.id.btn);
        binding.clicks(retryPayButton, new Action1<Object>() {
            @Override
            public void call(Object o) {
                finish();
            }
        });
        PayFailBackEvent fail = new PayFailBackEvent();
        fail.setPayFail(true);
        // Posted sticky, so a subscriber that registers after this screen opens still receives the
        // failure.
        EventBus.getDefault().postSticky(fail);
    }
}
