/*
 * Carries a take-car outcome as a success flag, an int code, a message and an int red-packet flag;
 * a new instance reads false, 0, null and 0.
 */
package com.rental.currentorder.view.data;

/**
 * 取车结果
 */
public class TakeCarViewData {

    private boolean takeCarSuccess;
    private int code;
    private String message;
    private int redPacketsFlag;//是否有红包

    public boolean isTakeCarSuccess() {
        return takeCarSuccess;
    }

    public void setTakeCarSuccess(boolean takeCarSuccess) {
        this.takeCarSuccess = takeCarSuccess;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returned exactly as stored; no range is checked on the setter.
     */
    public int getRedPacketsFlag() {
        return redPacketsFlag;
    }

    public void setRedPacketsFlag(int redPacketsFlag) {
        this.redPacketsFlag = redPacketsFlag;
    }
}
