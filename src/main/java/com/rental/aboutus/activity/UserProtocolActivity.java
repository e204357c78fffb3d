/*
 * Shows the user agreement: sets the inherited title from a string resource, then places a new
 * UserProtocolFragment into the R.id.container view.
 */
package com.rental.aboutus.activity;

import com.rental.aboutus.R;
import com.rental.aboutus.fragment.UserProtocolFragment;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.utils.FragmentUtil;

/**
 * 用户协议
 */
public class UserProtocolActivity extends JStructsBase {

    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.aboutus_userprotocol));

        FragmentUtil.setFragment(this,new UserProtocolFragment(),R.id.container);
    }


}
