/*
 * Inflates the wechat_pay layout once without a parent and returns that single view from getView
 * for the caller to place.
 */
package com.rental.pay.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.rental.pay.R;

/**
 *
 * 微信支付 view
 */
public class WeChatPay {
    private View view;

    public WeChatPay(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.wechat_pay,null);
    }

    public View getView() {
        return view;
    }
}
