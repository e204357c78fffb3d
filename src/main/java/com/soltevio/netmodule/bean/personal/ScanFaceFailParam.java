/*
 * Request body carrying only a free-text reason for a failed face scan.
 */
package com.soltevio.netmodule.bean.personal;

/**
 * 人脸识别失败原因上传参数
 */
public class ScanFaceFailParam {

    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
