/*
 * Gives the same output as DeductedStrategy, "-  ￥" plus the recharge amount in hkr_color_61, so
 * refunds and deductions look alike.
 */
package com.rental.pay.adapter.strategy;

import android.content.Context;
import android.widget.TextView;

import com.soltevio.netmodule.bean.user.DepositData;
import com.rental.pay.R;

public class RefundStrategy implements DepositStrategy {
    @Override
    public void tradeStatus(Context context, DepositData.DepositDetail depositDetail, TextView deposit) {
        deposit.setText("-  ￥" + depositDetail.getRechargeAmount());
        deposit.setTextColor(context.getResources().getColor(R.color.hkr_color_61));
    }
}
