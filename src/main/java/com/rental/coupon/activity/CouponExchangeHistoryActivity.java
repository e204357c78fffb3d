/*
 * Shows the coupon redemption history screen: it sets the header title from resources and hands a
 * new CouponExchangeHistoryFragment to CouponUtil.setFragment along with this activity's fragment
 * manager.
 */
package com.rental.coupon.activity;

import android.widget.TextView;

import com.rental.coupon.R;
import com.rental.coupon.fragment.CouponExchangeHistoryFragment;
import com.rental.coupon.util.CouponUtil;
import com.rental.theme.activity.JStructsBase;

public class CouponExchangeHistoryActivity extends JStructsBase {

    private CouponExchangeHistoryFragment fragment;

    @Override
    protected void init() {
        initData();
    }

    protected void initData() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(this.getResources().getString(R.string.exchange_history));
        fragment = new CouponExchangeHistoryFragment();
        CouponUtil.setFragment(this, fragment, this.getSupportFragmentManager());
    }
}
