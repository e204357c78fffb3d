/*
 * Values handed to the view when a verification code is to be sent; isValid starts out true.
 */
package com.rental.login.view.data;

public class RegisterViewData {
    /**
     * 是否是注册登入
     */
    public boolean isRegister;
    /**
     * 当前输入手机号
     */
    public String phoneNumber;
    /**
     * 倒计时
     */
    public int time;
    /**
     * 手机号是否合法
     */
    public boolean isValid = true;
}
