package com.rental.commonlib.camera;

/**
 * 拍摄图片后的回调
 */
public interface JTakePhoto {

    /**
     * 图片拍照完成后的通知
     */
    void doAfterTakePhoto();



}
