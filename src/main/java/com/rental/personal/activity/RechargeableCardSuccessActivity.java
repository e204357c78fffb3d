/*
 * Confirms a card recharge. It shows the amount passed in the INTENT_REQUEST_ACCOUNT extra
 * followed by "元". The back button and the confirm button each record their own event and then
 * finish. Every onResume records a browse event carrying that amount.
 */
package com.rental.personal.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rental.log.handler.DataGrabHandler;
import com.rental.personal.R;
import com.rental.theme.activity.JStructsBase;

/**
 * @describe 充值卡充值成功
 */
public class RechargeableCardSuccessActivity extends JStructsBase {

    /**
     * The extra key a launcher must use to pass the recharged amount.
     */
    public static final String INTENT_REQUEST_ACCOUNT = "INTENT_REQUEST_ACCOUNT";
    private TextView tvAccount;
    private String payAccount;


    @Override
    protected void init() {
        title.setText("支付成功");
        View.inflate(this, R.layout.activity_rechargeable_card_success, (FrameLayout) findViewById(R.id.container));
        tvAccount=(TextView) findViewById(R.id.tvAccount);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataGrabHandler.getInstance().clickBackForRechargeableCardSuccessPageDataGrab(RechargeableCardSuccessActivity.this);
                finish();
            }
        });
        payAccount=getIntent().getStringExtra(INTENT_REQUEST_ACCOUNT);
        // If the extra is missing, string concatenation shows "null元".
        tvAccount.setText(payAccount+"元");
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataGrabHandler.getInstance().clickConfirmForRechargeableCardSuccessPageDataGrab(RechargeableCardSuccessActivity.this);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to this page, so the browse event is recorded each time,
        // with the key "payAccount" paired to the stored amount.
        String arg = getArg(new String[]{"payAccount"}, new String[]{payAccount});
        DataGrabHandler.getInstance().browseRechargeableCardSuccessPageDataGrab(this,arg);
    }
}
