/*
 * Request body that sends only the link of the face image after a successful recognition.
 */
package com.soltevio.netmodule.bean.personal;

/**
 * 人脸识别成功后上传的参数
 */
public class UploadFaceValidationParam {

    private String faceUrl;

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
