/*
 * Callbacks for phone login: read and cache the phone number, flag whether a code must be sent,
 * navigate onward, and toggle loading.
 */
package com.rental.login.view;

import com.rental.login.view.data.RegisterViewData;

public interface ILoginView {

    String getPhoneNumber();

    void setPhoneNumberCache(String phone);

    String getPhoneNumberCache();

    void setNeedSendCode(boolean isNeedSendCode);//判断要不要发送获取简单验证码请求

    void toSendVerifyCode(RegisterViewData data);

    void toMainWindow(boolean isModifyPw);

    void showLoading();//禁用登录按钮（获取验证码）

    void hideLoading();//启用登录按钮（获取验证码）

}
