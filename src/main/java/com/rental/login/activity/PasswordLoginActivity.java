/*
 * Password login screen: init clears the title. It places a PasswordLoginFragment in
 * R.id.container, given a PasswordLoginViewImpl built from this activity and the support
 * FragmentManager.
 */
package com.rental.login.activity;

import com.rental.login.R;
import com.rental.login.fragment.PasswordLoginFragment;
import com.rental.login.view.impl.PasswordLoginViewImpl;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.utils.FragmentUtil;

/**
 * 密码登录页面
 */

public class PasswordLoginActivity extends JStructsBase{

    @Override
    protected void init(){
        title.setText("");

        FragmentUtil.setFragment(PasswordLoginActivity.this,new PasswordLoginFragment().setView(
            new PasswordLoginViewImpl()
                .setActivity(this)
                .setFragmentManager(getSupportFragmentManager())
                .build()),R.id.container);

    }

}
