/*
 * Sets the title to the payment record string and places a new `PaymentRecordFragment` in the base
 * container through `FragmentUtil`.
 */
package com.rental.userinfo.activity;

import com.brarolix.userinfo.R;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.utils.FragmentUtil;
import com.rental.userinfo.fragment.PaymentRecordFragment;

/**
 *  支付记录
 */

public class PaymentRecordActivity extends JStructsBase {

    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.payment_record));

        FragmentUtil.setFragment(this,new PaymentRecordFragment() ,R.id.container);
    }
}
