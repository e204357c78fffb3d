/*
 * Keeps the screen size and the chosen preview size between two steps: initFromCameraParameters
 * computes both and has to come first, then setDesiredCameraParameters writes the focus mode, the
 * preview size and a 90-degree display rotation to the camera. The torch helpers read the flash
 * mode, and change it only when the camera lists the requested mode. Both sizes are held with the
 * longer side as x.
 */
package com.rental.scan.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import java.util.List;

/**
 * Works out the preview size from the screen and the camera's supported sizes, and sets focus,
 * preview size, portrait orientation and torch on the camera.
 */
final class CameraConfigurationManager {
    /**
     * Sizes under 153,600 pixels are skipped; 320x240 (76,800 pixels) is dropped, while 640x480
     * (307,200 pixels) is kept.
     */
    private static final int MIN_PREVIEW_PIXELS = 480 * 320;

    private final Context context;
    private Point screenResolution;
    private Point cameraResolution;

    CameraConfigurationManager(Context context) {
        this.context = context;
    }

    /**
     * Picks the supported preview size whose aspect is closest to the screen's (the screen taken in
     * landscape, as the camera sees it), ignoring sizes too small to decode.
     */
    void initFromCameraParameters(Camera camera) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The longer side becomes x, so a 1080x1920 portrait screen is stored as 1920x1080, an
        // aspect of about 1.78.
        screenResolution = new Point(Math.max(metrics.widthPixels, metrics.heightPixels),
                Math.min(metrics.widthPixels, metrics.heightPixels));
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size fallback = parameters.getPreviewSize();
        // Starting value, kept when no supported size qualifies: the current preview size, or the
        // screen size when the camera reports none.
        cameraResolution = fallback == null ? new Point(screenResolution) : new Point(fallback.width, fallback.height);
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null) {
            return;
        }
        double screenAspect = screenResolution.x / (double) screenResolution.y;
        double best = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            if (size.width * size.height < MIN_PREVIEW_PIXELS) {
                continue;
            }
            // Gap between aspect ratios; for a 1.78 screen, 1280x720 scores 0.0 and 640x480 scores
            // about 0.44, so 1280x720 wins.
            double distortion = Math.abs(size.width / (double) size.height - screenAspect);
            // The strict less-than keeps the first of two equally close sizes in the camera's list
            // order.
            if (distortion < best) {
                best = distortion;
                cameraResolution = new Point(size.width, size.height);
            }
        }
    }

    /**
     * In safe mode only the preview size and orientation are set.
     */
    void setDesiredCameraParameters(Camera camera, boolean safeMode) {
        Camera.Parameters parameters = camera.getParameters();
        if (parameters == null) {
            return;
        }
        if (!safeMode) {
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Auto focus is set only when the camera lists it, so an unsupported mode is never
            // written.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }
        // Null only if initFromCameraParameters has not run; the camera then keeps its own preview
        // size.
        if (cameraResolution != null) {
            parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        }
        camera.setParameters(parameters);
        // Turns the landscape preview 90 degrees for a portrait display.
        camera.setDisplayOrientation(90);
    }

    Point getCameraResolution() {
        return cameraResolution;
    }

    Point getScreenResolution() {
        return screenResolution;
    }

    boolean getTorchState(Camera camera) {
        if (camera == null || camera.getParameters() == null) {
            return false;
        }
        String flashMode = camera.getParameters().getFlashMode();
        // ON counts as lit just as TORCH does, even though setTorch only writes TORCH or OFF.
        return Camera.Parameters.FLASH_MODE_ON.equals(flashMode) || Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode);
    }

    void setTorch(Camera camera, boolean newSetting) {
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        String mode = newSetting ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // An unsupported mode leaves the camera untouched, so on a device without a torch the
        // request has no effect.
        if (flashModes != null && flashModes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }
}
