/*
 * Names the keys under which the YWT pay request URL, the request JSON and the success-callback
 * key are passed. Each key is tied to an int code from 1 to 3.
 */
package com.rental.pay.type;

public enum YWTPayParamKeyName {
    URL_KEYNAME(1, "payRequestUrl"), DATA_KEYNAME(2, "jsonRequestData"), SUCCESSFUL_CALLBACK_URL
            (3, "successfulCallbackKeyname");
    private int code;
    private String codeName;

    YWTPayParamKeyName(int code, String codeName) {
        this.code = code;
        this.codeName = codeName;
    }

    public int getCode() {
        return code;
    }

    public String getCodeName() {
        return codeName;
    }

    /**
     * Finds the constant by code and falls back to URL_KEYNAME, so get(7) returns the
     * "payRequestUrl" key name.
     */
    public static YWTPayParamKeyName get(int code) {
        YWTPayParamKeyName[] values = values();
        for (int i = 0; i != values.length; i++) {
            YWTPayParamKeyName paySource = values[i];
            if (paySource.code == code) {
                return paySource;
            }
        }
        return URL_KEYNAME;
    }
}
