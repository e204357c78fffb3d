/*
 * Shows the user info screen: init sets the title, places a new UserInfoFragment in the container
 * and makes the back button report the click through DataGrabHandler before finishing.
 */
package com.rental.userinfo.activity;

import android.view.View;

import com.brarolix.userinfo.R;
import com.rental.log.handler.DataGrabHandler;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.utils.FragmentUtil;
import com.rental.userinfo.fragment.UserInfoFragment;

/**
 * 用户信息页面
 */
public class UserInfoActivity extends JStructsBase {

    private UserInfoFragment userInfoFragment;

    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.user_info_title));
        userInfoFragment = new UserInfoFragment();
        FragmentUtil.setFragment(this, userInfoFragment, R.id.container);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //DataReport
                DataGrabHandler.getInstance().clickBackDataGrabForUserInfo(UserInfoActivity.this);
                finish();
            }
        });
    }

    /**
     * Returns the fragment created in init; it is null if init has not run yet.
     */
    public UserInfoFragment getFragment() {
        return userInfoFragment;
    }


}
