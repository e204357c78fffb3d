/*
 * View contract for the personal center screen: loading state, network errors with or without a
 * message, log-off clicks with confirm and cancel, and rendering the center data.
 */
package com.rental.userinfo.view;

import com.soltevio.netmodule.bean.user.PersonalCenterData;

/**
 * 个人中心视图接口
 */
public interface IUserInfoView {

    void showLoading();

    void removeLoading();

    void showNetError();

    void showNetError(String loginError);

    void clickLogOffDataGrab();

    void clickConfirmLogOffDataGrab();

    void clickCancelLogOffDataGrab();

    void showView(PersonalCenterData payload);
}
