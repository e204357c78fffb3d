/*
 * Account cancellation screen: init sets the title to 注销账号. It places a LogOffFragment in
 * R.id.container, given a LogOffViewImpl built from this activity and the support FragmentManager.
 */
package com.rental.login.activity;

import com.rental.login.R;
import com.rental.login.fragment.LogOffFragment;
import com.rental.login.view.impl.LogOffViewImpl;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.utils.FragmentUtil;

public class LogOffActivity extends JStructsBase {

    @Override
    protected void init() {
        title.setText("注销账号");
        LogOffFragment fragment = new LogOffFragment();
        FragmentUtil.setFragment(this, fragment.setLogOffView(new LogOffViewImpl().setActivity(this).setFragmentManager(getSupportFragmentManager()).build()), R.id.container);
    }
}
