package com.rental.commonlib.camera.ui;

import android.os.Bundle;

import com.rental.commonlib.camera.JCameraActivity;

/**
 * 证件拍照：驾驶证（type "2"、"3"）用驾驶证取景框，其余证件用身份证取景框；
 * kind 选正反面遮罩，返回的 extras 中 filePath 是照片路径
 */
public class CertificateCameraActivity extends JCameraActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String type = getIntent().getStringExtra("type");
        // JCameraActivity's screens: 1 identity card, 2 driving licence
        boolean drive = "2".equals(type) || "3".equals(type);
        // The extra is rewritten before super.onCreate, so the parent only ever sees "1" or "2".
        // Any other or missing type gets the identity card frame.
        getIntent().putExtra("type", drive ? "2" : "1");
        super.onCreate(savedInstanceState);
    }
}
