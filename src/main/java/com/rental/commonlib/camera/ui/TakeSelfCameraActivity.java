package com.rental.commonlib.camera.ui;

import android.os.Bundle;

import com.rental.commonlib.camera.JCameraActivity;

/**
 * 手持证件自拍：前置摄像头（可切换），返回的 extras 中 filePath 是照片路径
 */
public class TakeSelfCameraActivity extends JCameraActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // JCameraActivity's screen 3: self camera, front side
        getIntent().putExtra("type", "3");
        // This must stay before super.onCreate. Any "type" the caller passed is overwritten.
        super.onCreate(savedInstanceState);
    }
}
