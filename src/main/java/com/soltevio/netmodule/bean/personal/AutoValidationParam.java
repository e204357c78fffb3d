/*
 * Request parameter holding only the file name of an image that has to be uploaded before this
 * request is built.
 */
package com.soltevio.netmodule.bean.personal;

/**
 * 证件照片识别请求参数
 */
public class AutoValidationParam {

    private String fileName; //已上传图片的文件名

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
