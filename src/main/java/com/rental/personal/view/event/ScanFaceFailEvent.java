/*
 * Event object for a failed face scan: it holds a numeric code, an error key and a display
 * message, each set and read through plain accessors that do no checking.
 */
package com.rental.personal.view.event;

/**
 * 人脸识别失败：code 1 是识别次数过多，0 是一次识别失败（errorDes 是 ScanFaceCode 的键）
 */
public class ScanFaceFailEvent {

    private int code;

    private String errorDes;

    private String errorMsg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrorDes() {
        return errorDes;
    }

    public void setErrorDes(String errorDes) {
        this.errorDes = errorDes;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
