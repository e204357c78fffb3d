/*
 * Inflates the ali_pay layout once, without a parent, and returns that same view from getView for
 * the caller to attach.
 */
package com.rental.pay.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.rental.pay.R;

/**
 *
 * 支付宝 view
 */
public class AliPay {
    private View view;

    public AliPay(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.ali_pay,null);
    }

    public View getView() {
        return view;
    }
}
