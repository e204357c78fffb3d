/*
 * Callbacks for the phone and code entry screen: read the inputs and the agreement checkbox, drive
 * the verify button and countdown, and navigate to the policy, protocol, order or main pages after
 * login.
 */
package com.rental.login.view;

import com.rental.login.view.data.LoginViewData;

public interface ISendPhoneNumView {

    String getPhoneNumber();

    String getInputCode();

    boolean isCanLogin();

    boolean isChecked();

    void setVerifyBtnClickAble(boolean clickAble);

    void counting();

    void toD8Page(String time);

    void toPrivacyPolicy();

    void toUserProtocol();

    void toOrderPage(LoginViewData data);

    void toMainWindow(boolean isModifyPw);

    void showAccountAuth(boolean isNeedSendCode);

    void showLoading();//禁用获取验证码按钮（登录）

    void hideLoading();//启用获取验证码按钮（登录）

}
