/*
 * Stand-in for the UnionPay SDK (not the real library): the payment plugin screen. It takes no
 * payment: it returns at once with "pay_result" set to the stand-in answer ("cancel" unless a test
 * set another).
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UPPayStandInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("pay_result", UPPayAssistEx.standInPayResult());
        setResult(RESULT_OK, data);
        finish();
    }
}
