package com.rental.personal.activity;

import android.view.View;

import com.rental.personal.R;
import com.rental.theme.activity.JStructsBase;

/**
 * 余额说明: what the balance is made of (basic, activity and gift accounts) and how it is spent.
 */
public class BalanceExplainActivity extends JStructsBase {

    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.user_balance_explain_title));
        // Nothing to do on this page. INVISIBLE, not GONE, so the right button still keeps its
        // space in the title bar.
        rightBtn.setVisibility(View.INVISIBLE);
        // Attached straight into the base screen's container, below the title bar.
        View.inflate(this, R.layout.user_activity_balance_explain, container);
    }
}
