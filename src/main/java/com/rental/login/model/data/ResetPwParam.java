/*
 * Three plain string fields with getters and setters; values are stored exactly as given, with no
 * trimming or checks, and unset fields stay null.
 */
package com.rental.login.model.data;

/**
 * Body of the reset-password request: account, the SMS code and the new password.
 */
public class ResetPwParam {

    private String account;
    /**
     * The code is kept as a String, so any leading zeros in it are preserved.
     */
    private String identifyingCode;
    private String newPwd;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getIdentifyingCode() {
        return identifyingCode;
    }

    public void setIdentifyingCode(String identifyingCode) {
        this.identifyingCode = identifyingCode;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }
}
