/*
 * Builds a new PaymentViewHolder on each binding call and fills it with title, right button text,
 * remark, submit button and amount widgets found in the payment activity's layout. binding only
 * finds views, so it must run after the activity has set its content view; before that, each
 * lookup returns null.
 */
package com.rental.userinfo.view.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brarolix.userinfo.R;
import com.rental.userinfo.activity.PaymentActivity;
import com.rental.userinfo.view.holder.PaymentViewHolder;

/**
 * Model绑定视图类
 */
public class PaymentBindViews {
    private PaymentActivity paymentActivity;

    public PaymentBindViews(PaymentActivity paymentActivity) {
        this.paymentActivity = paymentActivity;

    }

    public PaymentViewHolder binding() {
        PaymentViewHolder paymentViewHolder = new PaymentViewHolder();
        paymentViewHolder.setTitle((TextView) paymentActivity.findViewById(R.id.title));
        paymentViewHolder.setRightButtonText((TextView) paymentActivity.findViewById(R.id.rightBtnText));
        paymentViewHolder.setRemark((EditText) paymentActivity.findViewById(R.id.remark));
        paymentViewHolder.setSubmit((Button) paymentActivity.findViewById(R.id.submit));
        paymentViewHolder.setInputMoney((TextView) paymentActivity.findViewById(R.id.inputMoney));

        return paymentViewHolder;
    }
}
