/*
 * Wraps the official_pay layout for this payment option. setValue writes an available-amount line
 * built from the can_use format string. setDesc shows the optional description, or hides it when
 * it is empty; the description starts hidden.
 */
package com.rental.pay.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rental.pay.R;

public class OfficialPay {
    private View view;

    private Context context;

    private String formaterText;

    private TextView value;

    private TextView tvBalanceDesc;

    public OfficialPay(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.official_pay,null);
        value =  view.findViewById(R.id.value);
        tvBalanceDesc = view.findViewById(R.id.tv_balance_desc);
        tvBalanceDesc.setVisibility(View.GONE);
    }

    public View getView() {
        return view;
    }

    public void setValue(String value) {
        String format = context.getResources().getString(R.string.can_use);
        String result = null;

        // Only the empty string falls back to "0.00"; null is not treated as empty. For example,
        // "8.00" fills the can_use placeholder with 8.00.
        if(!"".equals(value)) {
            result =String.format(format,value);
            this.value.setText(result);
        }else {
            result = String.format(format,"0.00");
            this.value.setText(result);
        }
        // Stored for getFormaterText, which returns null until setValue has run.
        formaterText = result;
    }

    public void setDesc(String desc) {
        if(TextUtils.isEmpty(desc)) {
            tvBalanceDesc.setVisibility(View.GONE);
        }else {
            tvBalanceDesc.setVisibility(View.VISIBLE);
            tvBalanceDesc.setText(desc);
        }
    }

    public String getFormaterText() {
        return formaterText;
    }
}
