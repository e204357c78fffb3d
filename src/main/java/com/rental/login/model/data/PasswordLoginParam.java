/*
 * Two plain string fields, account and pwd, with getters and setters; nothing is trimmed or
 * checked, and unset fields stay null.
 */
package com.rental.login.model.data;

/**
 * Body of the account and password login request.
 */
public class PasswordLoginParam {

    private String account;
    private String pwd;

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
}
