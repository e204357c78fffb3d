/*
 * Copies the user id, deposit value and deposit status from the launching intent into a bundle.
 * That bundle is handed to a new `ReturnDepositFragment` placed in the base container.
 */
package com.rental.userinfo.activity;

import android.os.Bundle;

import com.brarolix.userinfo.R;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.utils.FragmentUtil;
import com.rental.userinfo.fragment.ReturnDepositFragment;

/**
 *   退押金
 */

public class ReturnDepositActivity extends JStructsBase {

    private static final  int DEFAULT_STATUS = 8;

    public static final  String DEPOSI_STATUS = "deposi_status";

    public static final  String DEPOSI_VALUE = "deposi_value";

    public static final String USER_ID = "user_Id";

    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.return_deposi));
        ReturnDepositFragment  returnDepositFragment = new ReturnDepositFragment();
        Bundle  bundle = new Bundle();
        bundle.putString(USER_ID,getIntent().getStringExtra(USER_ID));
        bundle.putString(DEPOSI_VALUE,getIntent().getStringExtra(DEPOSI_VALUE));
        // A missing status extra becomes 8 (`DEFAULT_STATUS`). Missing string extras are stored as
        // null.
        bundle.putInt(DEPOSI_STATUS,getIntent().getIntExtra(DEPOSI_STATUS,DEFAULT_STATUS));
        FragmentUtil.setFragment(this,returnDepositFragment ,R.id.container,bundle);
    }
}
