/*
 * Delivers the personal center data to the user info view: success first removes the loading state
 * and then shows the data, while fail only forwards the message to showNetError; complete does
 * nothing.
 */
package com.rental.userinfo.presenter.datalistener;

import com.soltevio.netmodule.bean.user.PersonalCenterData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.userinfo.view.IUserInfoView;

/**
 * 功能描述：我的信息首页的回调监听
 */
public class PersonalCenterListener implements OnGetDataListener<PersonalCenterData> {

    private IUserInfoView userInfoView;

    public PersonalCenterListener(IUserInfoView userInfoView) {
        this.userInfoView = userInfoView;
    }

    @Override
    public void success(PersonalCenterData personalCenterData) {
        userInfoView.removeLoading();
        userInfoView.showView(personalCenterData);
    }

    @Override
    public void fail(PersonalCenterData personalCenterData, String s) {
        userInfoView.showNetError(s);
    }

    @Override
    public void complete() {

    }
}
