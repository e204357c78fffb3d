/*
 * Shows the coin page in the base container: it sets the title and passes the launching intent's
 * coin_count extra unchanged to HkrCoinFragment as an argument.
 */
package com.rental.userinfo.activity;

import android.os.Bundle;

import com.brarolix.userinfo.R;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.utils.FragmentUtil;
import com.rental.userinfo.fragment.HkrCoinFragment;

public class HkrCoinActivity extends JStructsBase {
    public static final String COIN_COUNT = "coin_count";
    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.user_info_coin));
        HkrCoinFragment fragment = new HkrCoinFragment();
        Bundle args = new Bundle();
        args.putString(COIN_COUNT,getIntent().getStringExtra(COIN_COUNT));
        FragmentUtil.setFragment(this, fragment, R.id.container,args);
    }
}
