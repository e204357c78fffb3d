/*
 * Holds the phone number a code is requested for. No format check is made here.
 */
package com.soltevio.netmodule.bean.user;

/**
 * 获取验证码参数
 */
public class VerifyCodeParam {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
