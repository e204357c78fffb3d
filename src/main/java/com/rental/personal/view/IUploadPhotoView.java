package com.rental.personal.view;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

/**
 * <p>文件描述：<p> 上传照片View
 */
public interface IUploadPhotoView {
    /**
     * Shows or hides the mask over the photo area.
     */
    void showMask(boolean enable);

    /**
     * 点击拍照
     *
     * @param takePhotoListener 点击拍照监听
     */
    void setTakePhotoListener(View.OnClickListener takePhotoListener);

    /**
     * 是否可点击
     *
     * @param enable 是否可点击
     */
    void setTakePhotoClickable(boolean enable);

    /**
     * 显示主标题
     *
     * @param mainTitle 主标题内容
     */
    void showMainTitle(String mainTitle);

    /**
     * 显示拼接线
     *
     * @param enable 是否可用
     */
    void showStamp(boolean enable);

    /**
     * 显示子标题
     *
     * @param subTitle 子标题内容
     */
    void showSubTitle(String subTitle);

    /**
     * 显示远程图像
     *
     * @param url 图片url
     */
    void showRemoteImage(String url);

    /**
     * 显示下面的图像
     *
     * @param bitmap 图片变量与路径
     */
    void showBelowImage(Bitmap bitmap);

    /**
     * 显示下面的图像
     *
     * @param uri 图片路径uri
     */
    void showBelowImage(Uri uri);
}
