package com.rental.scan.open;

import android.hardware.Camera;
import android.util.Log;

/**
 * Opens a camera for scanning: the one asked for, or else the first back-facing camera (camera 0
 * when there is none). Returns null when the device has no camera.
 */
public final class OpenCameraInterface {
    private static final String TAG = "OpenCameraInterface";

    private OpenCameraInterface() {
    }

    public static Camera open(int cameraId) {
        int numCameras = Camera.getNumberOfCameras();
        if (numCameras == 0) {
            Log.w(TAG, "No cameras!");
            return null;
        }
        // Any id out of range, the -1 from open() included, falls back to the first back-facing
        // camera.
        if (cameraId < 0 || cameraId >= numCameras) {
            // It stays 0 when no camera faces back.
            cameraId = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < numCameras; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = i;
                    break;
                }
            }
        }
        // Camera.open throws a RuntimeException when the camera is in use or cannot be opened.
        return Camera.open(cameraId);
    }

    public static Camera open() {
        return open(-1);
    }
}
