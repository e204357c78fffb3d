/*
 * Forgot-password screen: init clears the title and creates a ForgetPwFragment. It gives that
 * fragment a ForgetPwViewImpl built from this activity, the fragment itself and the support
 * FragmentManager, then places the fragment in R.id.container.
 */
package com.rental.login.activity;

import com.rental.login.R;
import com.rental.login.fragment.ForgetPwFragment;
import com.rental.login.view.impl.ForgetPwViewImpl;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.utils.FragmentUtil;

/**
 * 忘记密码页面
 */

public class ForgetPwActivity extends JStructsBase {

    @Override
    protected void init() {
        title.setText("");
        ForgetPwFragment forgetPwFragment = new ForgetPwFragment();
        FragmentUtil.setFragment(ForgetPwActivity.this, forgetPwFragment.setView(new ForgetPwViewImpl().setActivity(this).setFragment(forgetPwFragment).setFragmentManager(getSupportFragmentManager()).build()), R.id.container);
    }
}
