package com.rental.commonlib.camera.ui;

import android.os.Bundle;

import com.rental.commonlib.camera.JCameraActivity;

/**
 * H5 页面调用的拍照：后置摄像头（可切换），返回的 extras 中 filePath 是照片路径
 */
public class JsCameraActivity extends JCameraActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // JCameraActivity's screen 4: self camera layout, back side
        getIntent().putExtra("type", "4");
        // This must stay before super.onCreate. Any "type" the caller passed is overwritten.
        super.onCreate(savedInstanceState);
    }
}
