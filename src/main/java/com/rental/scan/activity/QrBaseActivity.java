/*
 * Runs a camera preview for barcode scanning. Subclasses supply the layout views through
 * initContent and receive decoded results through handleDecode. onResume opens the camera at once
 * if the preview surface already exists, or later from surfaceCreated. initCamera then builds the
 * CaptureActivityHandler and computes the crop rectangle exposed by getCropRect. onPause releases
 * the handler, animation, timer, beeper and camera, while the isHasSurface flag, kept by the
 * SurfaceHolder callbacks, decides which path the next resume takes.
 */
package com.rental.scan.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.zxing.Result;
import com.soltevio.framework.utils.L;
import com.brarolix.scan.R;
import com.rental.scan.camera.CameraManager;
import com.rental.scan.utils.BeepManager;
import com.rental.scan.utils.CaptureActivityHandler;
import com.rental.scan.utils.InactivityTimer;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.setting.AppContext;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * 没有转接过来有关扫描业务，只是把二维码扫描出来基本没有处理
 */
public abstract class QrBaseActivity extends AppBaseActivity implements SurfaceHolder.Callback,
        View.OnClickListener {
    public InactivityTimer inactivityTimer;
    public BeepManager beepManager;

    public CaptureActivityHandler handler;
    /**
     * True between surfaceCreated and surfaceDestroyed, so it tells onResume whether the surface
     * can be used now or must be waited for.
     */
    private boolean isHasSurface = false;


    public CameraManager cameraManager;
    private TranslateAnimation animation;


    public SurfaceView scanPreview = null;
    public Rect mCropRect = null;

    public LinearLayout scanContainer;
    public FrameLayout scanCropView;
    public View scanLine;

    /**
     * Looks up the status bar height by reflection; any failure is printed and yields 0, which
     * leaves the crop top unshifted.
     */
    private int getStatusBarHeight() {
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public abstract void handleDecode(Result rawResult, Bundle bundle);


    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // initContent must assign scanLine, scanPreview, scanCropView and scanContainer here,
        // since scanLine is used a few lines below and the others on resume.
        initContent();
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);

        // The line slides from the parent's top to 90% of its height, restarting every 2000 ms; a
        // repeat count of -1 means it repeats forever.
        animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(2000);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(animation);

        cameraManager = new CameraManager(getApplication());


    }


    protected abstract void initContent();

    @Override
    protected void onResume() {
        super.onResume();
        if (cameraManager == null) {
            cameraManager = new CameraManager(getApplication());
        }

        // Cleared so that initCamera creates a fresh handler after the previous one was quit in
        // onPause.
        handler = null;

        // A surface that survived the pause can be used at once; otherwise the camera opens when
        // surfaceCreated fires.
        if (isHasSurface) {

            initCamera(scanPreview.getHolder());
        } else {

            scanPreview.getHolder().addCallback(this);
        }


        scanLine.startAnimation(animation);

        inactivityTimer.onResume();

    }


    private void initCamera(SurfaceHolder surfaceHolder) {
        L.getInstance(AppContext.isDebug).d("--------------initCamera-----------------");
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // Skips a second open, for example when surfaceCreated arrives after onResume has already
        // opened the camera.
        if (cameraManager.isOpen()) {
            Log.w("SCAN",
                    "initCamera() while already open -- late SurfaceView callback?");
            return;
        }

        try {
            cameraManager.openDriver(surfaceHolder);
            L.getInstance(AppContext.isDebug).d("--------------initCamera   openDriver-----------------");
            if (handler == null) {
                handler = new CaptureActivityHandler(this, cameraManager,
                        768);
            }

            // Must follow openDriver, because the crop is scaled by the camera resolution that
            // opening establishes.
            initCrop();
        } catch (IOException ioe) {
            Log.w("SCAN", ioe);

        } catch (RuntimeException e) {
            Log.w("SCAN",
                    "Unexpected error initializing camera", e);

        }
    }

    /**
     * @说明 计算扫描的坐标
     */
    private void initCrop() {
        // The resolution's y is used as the width and its x as the height. Example: resolution
        // (1280, 720) and a 1080x1920 container give a crop at left 240, top 480, size 600x600.
        // That maps to x 160, y 320, width 400, height 400, so Rect(160, 320, 560, 720). Integer
        // division truncates, and a zero container size throws, which initCamera catches.
        int cameraWidth = cameraManager.getCameraResolution().y;
        int cameraHeight = cameraManager.getCameraResolution().x;
        /** 获取布局中扫描框的位置信息 */
        int[] location = new int[2];
        scanCropView.getLocationInWindow(location);
        int cropLeft = location[0];
        // Window coordinates include the status bar, so its height is removed to measure from the
        // container's top.
        int cropTop = location[1] - getStatusBarHeight();
        int cropWidth = scanCropView.getWidth();
        int cropHeight = scanCropView.getHeight();
        /** 获取布局容器的宽高 */
        int containerWidth = scanContainer.getWidth();
        int containerHeight = scanContainer.getHeight();

        /** 计算最终截取的矩形的左上角顶点x坐标 */
        int x = cropLeft * cameraWidth / containerWidth;
        /** 计算最终截取的矩形的左上角顶点y坐标 */
        int y = cropTop * cameraHeight / containerHeight;

        /** 计算最终截取的矩形的宽度 */
        int width = cropWidth * cameraWidth / containerWidth;
        /** 计算最终截取的矩形的高度 */
        int height = cropHeight * cameraHeight / containerHeight;
        /** 生成最终的截取的矩形 */
        mCropRect = new Rect(x, y, width + x, height + y);

        L.getInstance(AppContext.isDebug).d("--------------init mCropRect-----------------");

    }


    @Override
    protected void onPause() {
        // The decode handler is stopped before the camera driver is closed further down.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        scanLine.clearAnimation();
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeDriver();
        // The callback is still registered only when onResume added it and no surface has appeared
        // since.
        if (!isHasSurface) {
            scanPreview.getHolder().removeCallback(this);
        }
        super.onPause();

    }


    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (holder == null) {
            Log.e("SCAN", "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // Ignores repeated creation while a surface is already recorded.
        if (!isHasSurface) {
            isHasSurface = true;
            initCamera(holder);
        }
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        isHasSurface = false;

    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {


    }


    @Override
    public void onClick(View v) {

    }


    /**
     * 在经过一段延迟后重置相机以进行下一次扫描。
     */
    public void restartPreviewAfterDelay(long delayMS) {
        // Does nothing when the camera was never initialized, since no handler exists then.
        if (handler != null) {
            handler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
        }

    }


    /**
     * Null until initCrop has run after a successful camera open.
     */
    public Rect getCropRect() {
        return mCropRect;
    }


    public Handler getHandler() {
        return handler;
    }


    public CameraManager getCameraManager() {
        return cameraManager;
    }
}
