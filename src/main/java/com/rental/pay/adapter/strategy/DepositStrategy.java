/*
 * Lets each deposit trade type write its own amount text and colour into the given TextView.
 */
package com.rental.pay.adapter.strategy;

import android.content.Context;
import android.widget.TextView;

import com.soltevio.netmodule.bean.user.DepositData;

public interface DepositStrategy {

    void tradeStatus(Context context, DepositData.DepositDetail depositDetail, TextView deposit);

}
