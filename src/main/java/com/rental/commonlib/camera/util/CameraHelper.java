/*
 * Ties a SurfaceView's lifecycle to a camera implementation and holds the state its subclass
 * shares. Registered as the holder's callback in the constructor, it calls initCamera when the
 * surface is created, reSetSize with the new size when it changes, and closeCamera when it is
 * destroyed. After a capture, the subclass passes JPEG bytes to saveImage. That method rotates
 * them for vertical shooting, writes them into the app's external pictures folder under photoName
 * and records the path that getSavedFilePath returns.
 */
package com.rental.commonlib.camera.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.rental.commonlib.camera.JTakePhoto;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class CameraHelper implements SurfaceHolder.Callback {

    /**
     * Shooting direction values. Only VERTICAL changes how a picture is saved, by rotating it 90
     * degrees.
     */
    public static int SHOOTING_DIRECTIONG_HORIZONTAL = 1;
    public static int SHOOTING_DIRECTIONG_VERTICAL = 2;
    private int shootingDirection = SHOOTING_DIRECTIONG_VERTICAL;

    /**
     * True only while a camera was opened successfully. Subclasses check it before touching the
     * camera.
     */
    protected boolean cameraAble;
    protected SurfaceHolder mSurfaceHolder;
    /**
     * Camera side: Camera1Helper treats 1 as front and 0 as back.
     */
    protected int side;
    protected Context mcontext;
    protected SurfaceView mSurfaceView;
    /**
     * Surface size last applied by reSetSize or set through initSize.
     */
    protected int picWidth;
    protected int picHeight;
    protected JTakePhoto photInterface;
    private String photoName;
    /**
     * Crop offsets in dp, used by cutPicutre.
     */
    private int offsetX, offsetY;
    private String savedFilePath;

    public abstract void turnSide();

    public int getShootingDirection() {
        return shootingDirection;
    }

    public void setShootingDirection(int shootingDirection) {
        this.shootingDirection = shootingDirection;
    }

    public CameraHelper(Context context, SurfaceView surfaceView) {
        this.mcontext = context;
        this.mSurfaceView = surfaceView;
        mSurfaceHolder = surfaceView.getHolder();
        // Push buffers is the surface type camera preview needed on older Android versions. The
        // screen stays on while the surface is shown.
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mSurfaceHolder.setKeepScreenOn(true);
        // Registering this object lets the surface callbacks below drive the camera.
        mSurfaceHolder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        initCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        reSetSize(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        closeCamera();
    }

    public abstract void closeCamera();

    /**
     * 执行拍照动作
     */
    public abstract void takePhoto();

    /**
     * 刷新
     */
    public abstract void refresh();

    /**
     * 设定图片尺寸
     */
    public abstract void reSetSize(int width, int height);

    /**
     * 打开手电筒
     */
    public abstract void turnLightOn();

    /**
     * 关闭手电筒
     */
    public abstract void turnLightOff();

    /**
     * 初始化相机
     */
    protected abstract void initCamera();



    public void setPhotInterface(JTakePhoto takePhoto) {
        photInterface = takePhoto;
    }

    public void initSize() {
        // Reads the view's laid-out size, which is 0 if called before layout.
        picWidth = mSurfaceView.getWidth();
        picHeight = mSurfaceView.getHeight();
    }

    /**
     * 初始化照片尺寸的大小
     */
    public void initSize(int width, int height) {
        picWidth = width;
        picHeight = height;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

    /**
     * 保存图片
     */
    protected void saveImage(byte[] data) {
        Bitmap bitmap = null;
        File savePath;
        BufferedOutputStream bos = null;
        try {
            // Decoding, rotating and writing all happen inside one try block, so any failure skips
            // setting savedFilePath and leaves the previous path in place.
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (shootingDirection==SHOOTING_DIRECTIONG_VERTICAL){
                Matrix matrix = new Matrix();
                matrix.reset();
                matrix.postRotate(90);
                // The rotated copy replaces the bitmap to be saved, so a 4000x3000 shot is written
                // as 3000x4000.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            // The file is named by photoName inside the app-specific pictures directory. A later
            // shot with the same name overwrites it.
            savePath = new File(mcontext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photoName);
            bos = new BufferedOutputStream(new FileOutputStream(savePath));
            // Re-encodes at quality 100, whatever JPEG quality the camera used.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            savedFilePath = savePath.getAbsolutePath();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the stream again to cover failures that happened before the close in the try
            // block.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                // Recycling frees the bitmap's pixel memory, since the bitmap is not returned to
                // the caller.
                if (bitmap!=null&&!bitmap.isRecycled()){
                    bitmap.recycle();
                }
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 裁剪在surfaceView中的图片
     */
    protected Bitmap cutPicutre(Bitmap map) {
        float density = mcontext.getResources().getDisplayMetrics().density;
        // Offsets are converted from dp to pixels with rounding: offsetX 10 at density 2.75 gives
        // (int)(27.5 + 0.5) = 28. The crop keeps everything to the right of and below that point.
        int xpoint = (int) (offsetX * density + 0.5f);
        int hoffset = (int) (offsetY * density + 0.5f);
        return Bitmap.createBitmap(map, xpoint, hoffset, map.getWidth() - xpoint, map.getHeight() - hoffset);
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public int getSide() {
        return side;
    }

    public String getSavedFilePath() {
        return savedFilePath;
    }
}
