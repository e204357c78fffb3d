/*
 * Holds a credit score and an authorization status code, both strings stored and returned
 * unchanged.
 */
package com.rental.userinfo.view.data;

public class UserCreditViewData {

    private String creditScore;
    private String zhimaAuthStatus; //芝麻授权状态 101-百信未授权-〉授权 102-百信已授权

    public String getCreditScore() {
        return creditScore;
    }

    public void setCreditScore(String creditScore) {
        this.creditScore = creditScore;
    }

    /**
     * The status codes are held as text, so any check must compare strings, for example "102", not
     * int values.
     */
    public String getZhimaAuthStatus() {
        return zhimaAuthStatus;
    }

    public void setZhimaAuthStatus(String zhimaAuthStatus) {
        this.zhimaAuthStatus = zhimaAuthStatus;
    }


}
