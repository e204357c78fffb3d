/*
 * Inflates the bank_pay layout once without a parent and exposes it through getView; the class
 * holds no other state.
 */
package com.rental.pay.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.rental.pay.R;

/**
 *
 * 银行卡 view
 */
public class BankPay {
    private View view;

    public BankPay(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.bank_pay,null);
    }

    public View getView() {
        return view;
    }
}
