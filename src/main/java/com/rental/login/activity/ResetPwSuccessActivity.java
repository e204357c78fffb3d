/*
 * Password-reset success screen: init clears the title and shows a plain ResetPwSuccessFragment in
 * R.id.container, with no view object attached.
 */
package com.rental.login.activity;

import com.rental.login.R;
import com.rental.login.fragment.ResetPwSuccessFragment;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.utils.FragmentUtil;

/**
 * 重置密码成功页面
 */

public class ResetPwSuccessActivity extends JStructsBase {

    @Override
    protected void init() {

        title.setText("");

        FragmentUtil.setFragment(ResetPwSuccessActivity.this,new ResetPwSuccessFragment(), R.id.container);
    }
}
