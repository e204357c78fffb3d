/*
 * A builder that holds the maximum count and the camera flag. start passes both as extras and
 * opens PhotoPickerActivity for a result with REQUEST_CODE.
 */
package com.rental.commonlib.picture;

import android.app.Activity;
import android.content.Intent;

/**
 * 选择照片：从相册选，或拍照（showCamera）；结果在 onActivityResult(REQUEST_CODE) 的
 * KEY_SELECTED_PHOTOS 中，是照片文件路径列表
 */
public class PhotoPicker {
    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";

    /**
     * The defaults are 9 photos with the camera offered, the same values PhotoPickerActivity uses
     * when the extras are missing.
     */
    private int photoCount = 9;
    private boolean showCamera = true;

    public static PhotoPicker builder() {
        return new PhotoPicker();
    }

    public PhotoPicker setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
        return this;
    }

    public PhotoPicker setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    //选择时的大图预览，这里选择交给系统相册，不另做预览
    public PhotoPicker setPreviewEnabled(boolean previewEnabled) {
        // The argument is ignored and the builder is returned unchanged.
        return this;
    }

    public void start(Activity activity) {
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        intent.putExtra(EXTRA_MAX_COUNT, photoCount);
        intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
        // The caller's onActivityResult receives requestCode 233.
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
