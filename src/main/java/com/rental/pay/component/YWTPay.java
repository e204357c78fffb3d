/*
 * Inflates the ywt_pay layout once without a parent and returns that same view from getView for
 * the caller to attach.
 */
package com.rental.pay.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.rental.pay.R;

public class YWTPay {
    private View view;

    public YWTPay(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.ywt_pay,null);
    }

    public View getView() {
        return view;
    }
}
