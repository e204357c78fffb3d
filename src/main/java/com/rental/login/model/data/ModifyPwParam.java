/*
 * Three plain string fields with getters and setters. Nothing is checked here, so empty values, or
 * an old and new password that are equal, pass through unchanged, and unset fields stay null.
 */
package com.rental.login.model.data;

/**
 * Body of the change-password request: account, old password and new password.
 */
public class ModifyPwParam {

    private String account;
    private String pwd;
    private String newPwd;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }
}
