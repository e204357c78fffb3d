/*
 * Drives one android.hardware.Camera for a portrait preview and still capture. The base class's
 * surface callbacks call initCamera to open the back or front camera, reSetSize to bind the
 * preview to the surface and pick picture and preview sizes, and closeCamera to release it.
 * takePhoto starts autofocus and a repeating timer together. Whichever finishes first, the focus
 * callback or the timeout task, takes the picture, and a shared flag stops the other from taking a
 * second one. The JPEG goes to pictureCallBack, which stops the preview, saves through the base
 * class and notifies the listener, so refresh must be called before the preview runs again.
 */
package com.rental.commonlib.camera.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.rental.theme.component.JMessageNotice;

import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class Camera1Helper extends CameraHelper {
    //安全最小时间
    private final long outTimeOffset = 100;
    private static final String TAG = "Camera1Helper";
    private Camera mcamera;

    /**
     * Focus timeout in milliseconds. It starts at 5000, so the first timeout is 5100 ms. Each
     * completed autofocus replaces it with that focus's duration, so a focus that finished after
     * 800 ms gives a 900 ms timeout on the next shot.
     */
    private long outTime = 5000;
    private Timer timer;
    /**
     * Counts runs of the timeout task. The first run happens at once, with delay 0, and does
     * nothing because time is still 0.
     */
    private int time;
    /**
     * Wall-clock start of the current autofocus, used to measure how long it took.
     */
    private long startTime;
    /**
     * Claimed by whichever of the focus callback or the timeout task gets there first, so each
     * takePhoto call takes at most one picture.
     */
    private final AtomicBoolean shotTaken = new AtomicBoolean();


    public Camera1Helper(Context context, SurfaceView surfaceView) {
        super(context, surfaceView);
    }

    @Override
    protected void initCamera() {
        try {
            // Side 1 asks for the front camera. If there is none, or for any other side, the
            // default camera is opened.
            if (side == 1) {
                int frontIndex = FindFrontCamera();
                if (frontIndex != -1) {
                    mcamera = Camera.open(frontIndex);
                } else {
                    mcamera = Camera.open();
                }
            } else {
                mcamera = Camera.open();
            }
            cameraAble = true;
            // Rotates the preview by 90 degrees for a portrait screen.
            mcamera.setDisplayOrientation(90);
        } catch (Exception e) {
            // Any failure to open leaves cameraAble false, which makes turnSide and reSetSize
            // return at once, and shows a notice to the user.
            Log.i(TAG, "initCamera: " + e.getMessage());
            cameraAble = false;
            new JMessageNotice(mcontext, "Camera not available").show();
        }
    }

    /**
     * 查找宽度与请求值相同的照片尺寸，找不到时取列表中间项
     */
    private int getPictureSize(List<Camera.Size> list, int th) {
        // Returns the first index whose width equals th exactly. With widths 640, 1280, 1920, 3264
        // and 4032 and th 1080, nothing matches, so index 2 (5 / 2) is returned. An empty list
        // yields 0.
        for (int i = 0; i < list.size(); i++) {
            int dx = list.get(i).width;
            if (Math.abs(th - dx) == 0) {
                return i;
            }
        }
        return list.size() / 2;
    }

    /**
     * 通过对比得到与宽高比最接近的尺寸（如果有相同尺寸，优先选择）
     *
     * @param surfaceReverse 是否将宽高颠倒
     * @param surfaceWidth  需要被进行对比的原宽
     * @param surfaceHeight 需要被进行对比的原高
     * @param preSizeList   需要对比的预览尺寸列表
     * @return 得到与原宽高比例最接近的尺寸
     */
    private Camera.Size getCloselyPreSize(boolean surfaceReverse, int surfaceWidth,
                                            int surfaceHeight, List<Camera.Size> preSizeList ) {

        int reqTmpWidth;
        int reqTmpHeight;
        // 当屏幕为垂直的时候需要把宽高值进行调换，保证宽大于高
        if (surfaceReverse) {
            reqTmpWidth = surfaceHeight;
            reqTmpHeight = surfaceWidth;
        } else {
            reqTmpWidth = surfaceWidth;
            reqTmpHeight = surfaceHeight;
        }
        //先查找preview中是否存在与surfaceview相同宽高的尺寸
        for (Camera.Size size : preSizeList) {
            // An exact match in the swapped orientation wins before any ratio comparison is made.
            if ((size.width == reqTmpWidth) && (size.height == reqTmpHeight)) {
                return size;
            }
        }

        // 得到与传入的宽高比最接近的size
        float reqRatio = ((float) reqTmpWidth) / reqTmpHeight;
        float curRatio, deltaRatio;
        float deltaRatioMin = Float.MAX_VALUE;
        Camera.Size retSize = null;
        for (Camera.Size size : preSizeList) {
            curRatio = ((float) size.width) / size.height;
            deltaRatio = Math.abs(reqRatio - curRatio);
            if (deltaRatio < deltaRatioMin) {
                deltaRatioMin = deltaRatio;
                retSize = size;
            }
        }
        return retSize;
    }

    @Override
    public void closeCamera() {
        // Stops the preview and clears the preview callback before release. Setting mcamera to
        // null makes takePhoto, refresh and the light methods return early, and setting cameraAble
        // to false does the same for turnSide and reSetSize.
        if (mcamera != null) {
            mcamera.stopPreview();
            mcamera.setPreviewCallback(null);
            mcamera.release();
            mcamera = null;
            cameraAble = false;
        }
    }

    @Override
    public void takePhoto() {

        try {
            if (mcamera == null) {
                return;
            }
            // Resets the state for one shot before focus starts: the run counter, the claim flag
            // and the focus start time.
            resetTime();
            shotTaken.set(false);
            startTime = System.currentTimeMillis();
            mcamera.autoFocus(focusCallback);
            // A daemon timer, so it does not keep the process alive. startScheduleTask runs the
            // task at once and then every outTime + outTimeOffset milliseconds.
            timer = new Timer(true);
            Utils.startScheduleTask(timer, outTime + outTimeOffset, new TimerTask() {
                @Override
                public void run() {
                    // 聚焦超时后取消聚焦并直接拍照
                    if (time > 0 && cameraAble && shotTaken.compareAndSet(false, true)) {
                        // Reached from the second run onward, once focus has not reported within
                        // the timeout. Focus is cancelled, the picture is taken with the
                        // four-argument takePicture and the timer is cancelled.
                        mcamera.cancelAutoFocus();
                        mcamera.takePicture(null, null, null, pictureCallBack);
                        Utils.stopScheduleTask(timer);
                    }
                    // Incremented on every run, so the immediate first run only arms the timeout.
                    time++;
                }
            });
        } catch (Throwable e) {
            // Any error from the camera calls is printed and otherwise ignored.
            e.printStackTrace();
        }
    }

    private void resetTime() {
        time = 0;
    }

    @Override
    public void refresh() {
        if (mcamera != null) {
            // Restarts the preview, which onPictureTaken stops after each shot.
            mcamera.startPreview();
        }
    }

    @Override
    public void turnSide() {
        // Works only after a successful open. The current camera is released before the new one is
        // chosen.
        if (!cameraAble) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        mcamera.stopPreview();
        mcamera.release();
        mcamera = null;
        int cameraId = 0;
        // Finds the first camera facing the other way: front when side is 0, back otherwise. If
        // none is found, cameraId stays 0 and side is unchanged.
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, info);
            if (side == 0) {
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = i;
                    side = 1;
                    break;
                }
            } else {
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = i;
                    side = 0;
                    break;
                }
            }
        }
        try {
            // If opening fails, mcamera stays null and cameraAble becomes false.
            mcamera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            Log.i(TAG, "turnSide: " + e.getMessage());
            cameraAble = false;
            return;
        }
        mcamera.setDisplayOrientation(90);
        // Reapplies the stored surface size, so the new camera gets a preview display and
        // parameters.
        reSetSize(picWidth, picHeight);
    }

    @Override
    public void reSetSize(int width, int height) {
        if (!cameraAble) {
            return;
        }
        // Stored so that turnSide can reapply the same size after switching cameras.
        this.picWidth = width;
        this.picHeight = height;
        if (mcamera != null) {
            try {
                //设置Surface分辨率
                mSurfaceHolder.setFixedSize(width, height);
                //设置显示
                mcamera.setPreviewDisplay(mSurfaceHolder);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // All parameters are read, changed and written back in one setParameters call before the
        // preview starts.
        Camera.Parameters parameters = mcamera.getParameters();
        parameters.setPictureFormat(PixelFormat.JPEG);//设置照片格式
        //设置预览Fps即帧率
        List<int[]> previewFpsRanges = parameters.getSupportedPreviewFpsRange();
        // Uses the first supported fps range exactly as reported.
        parameters.setPreviewFpsRange(previewFpsRanges.get(0)[0],previewFpsRanges.get(0)[1]);
        //得到照片分辨率
        List<Camera.Size> pictureSizeList = parameters.getSupportedPictureSizes();
        // The picture size is chosen by the stored width alone: an exact width match, or the
        // middle entry otherwise.
        int pictureIndex = getPictureSize(pictureSizeList, picWidth);
        parameters.setPictureSize(pictureSizeList.get(pictureIndex).width, pictureSizeList.get(pictureIndex).height);
        //设置预览尺寸Size
        List<Camera.Size> preSizeList = parameters.getSupportedPreviewSizes();
        // The supported size closest to the surface's aspect ratio is used for preview.
        Camera.Size preSize = getCloselyPreSize(mcontext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT, width, height, preSizeList);
        //根据偏好调整
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mSurfaceView.getLayoutParams();
        mSurfaceView.measure(preSize.width,preSize.height);
        //设置浏览界面即预览界面尺寸
        parameters.setPreviewSize(preSize.width,preSize.height);
        // JPEG quality 90 out of 100 for the captured picture.
        parameters.setJpegQuality(90);
        mcamera.setParameters(parameters);
        mcamera.startPreview();
    }

    // 查找前置摄像头
    private int FindFrontCamera() {
        // Returns the index of the first front-facing camera, or -1 when there is none, in which
        // case initCamera opens the default camera.
        int cameraCount;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        cameraCount = Camera.getNumberOfCameras(); // get cameras number
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo); // get camerainfo
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return camIdx;
            }
        }
        return -1;
    }

    @Override
    public synchronized void turnLightOn() {
        // Torch mode keeps the flash lit continuously. Both light methods synchronize on this
        // helper and return quietly when there is no camera.
        if (mcamera == null) {
            return;
        }
        Camera.Parameters parameter = mcamera.getParameters();
        if (parameter == null) {
            return;
        }
        parameter.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        mcamera.setParameters(parameter);
    }

    @Override
    public synchronized void turnLightOff() {
        if (mcamera == null) {
            return;
        }
        Camera.Parameters parameter = mcamera.getParameters();
        if (parameter == null) {
            return;
        }
        parameter.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        mcamera.setParameters(parameter);
    }

    private Camera.AutoFocusCallback focusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // Stops the timeout timer first, then takes the shot only if the timeout task has not
            // already claimed it.
            Utils.stopScheduleTask(timer);
            if (!shotTaken.compareAndSet(false, true)) {
                return;
            }
            // The measured focus time becomes the base of the next timeout; see outTime.
            outTime = System.currentTimeMillis() - startTime;
            // Both branches deliver the JPEG to pictureCallBack. The failure branch uses the
            // four-argument form with a null postview callback.
            if (success) {
                //聚焦成功拍照一次
                camera.takePicture(null, null, pictureCallBack);
            } else {
                //聚焦失败拍照一次
                camera.takePicture(null, null, null, pictureCallBack);
            }
        }
    };

    private Camera.PictureCallback pictureCallBack = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] bytes, Camera camera) {
            // The preview stays stopped until refresh is called. Saving finishes before the
            // listener is told, so getSavedFilePath already holds the new path when the save
            // succeeded.
            mcamera.stopPreview();
            saveImage(bytes);
            if (photInterface != null) {
                photInterface.doAfterTakePhoto();
            }
        }
    };

}
