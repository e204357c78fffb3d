/*
 * Change-password screen: init clears the title. It places a ModifyPwFragment in R.id.container,
 * given a ModifyPwViewImpl built from this activity and the support FragmentManager.
 */
package com.rental.login.activity;

import com.rental.login.R;
import com.rental.login.fragment.ModifyPwFragment;
import com.rental.login.view.impl.ModifyPwViewImpl;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.utils.FragmentUtil;

/**
 * 修改密码页面
 */

public class ModifyPwActivity extends JStructsBase {

    @Override
    protected void init() {
        title.setText("");

        FragmentUtil.setFragment(ModifyPwActivity.this,new ModifyPwFragment().setView(
            new ModifyPwViewImpl()
                .setActivity(this)
                .setFragmentManager(getSupportFragmentManager())
                .build()),R.id.container);

    }

}
