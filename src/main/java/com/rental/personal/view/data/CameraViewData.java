/*
 * Carries the result of a camera capture to the view: an int code, a file name, an int photo type
 * and a string type. Each setter returns the same instance, so the fields can be set in one
 * chained expression.
 */
package com.rental.personal.view.data;

public class CameraViewData {
    private int code;
    // 文件
    private String fileName;
    private int photoType;
    // 标记
    private String type;

    public int getCode() {
        return code;
    }

    public CameraViewData setCode(int code) {
        this.code = code;
        return this;
    }

    public String getType() {
        return type;
    }

    public CameraViewData setType(String type) {
        this.type = type;
        return this;
    }

    public String getFileName() {
        return fileName;
    }

    public CameraViewData setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public int getPhotoType() {
        return photoType;
    }

    public CameraViewData setPhotoType(int photoType) {
        this.photoType = photoType;
        return this;
    }
}
