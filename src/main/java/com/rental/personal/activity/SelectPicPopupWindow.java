/*
 * A dialog-style activity that returns a picture to its caller, either from the camera or from a
 * content picker, or closes when cancelled. Taking a photo posts CheckSdCardRunnable on a
 * main-looper handler. The runnable checks that external storage is mounted, makes sure
 * SAVE_REAL_PATH/koraImg exists, and starts the camera with request code 1, writing to temp.jpg
 * through a PhotoFileProvider URI. Picking starts ACTION_GET_CONTENT for images with request code
 * 2. onActivityResult copies the returned data into the launching intent, adds a "filepath" extra
 * for camera shots, returns with result code 1 and finishes.
 */
package com.rental.personal.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.rental.commonlib.picture.utils.PhotoFileProvider;
import com.rental.personal.R;
import com.rental.theme.activity.BaseActivity;

import java.io.File;

public class SelectPicPopupWindow extends BaseActivity implements View.OnClickListener {
    // ------ 常量设置 START
    /**
     * SD卡根目录.
     */
    private static final String SAVE_PIC_PATH = Environment
            .getExternalStorageState().equalsIgnoreCase(
                    Environment.MEDIA_MOUNTED)//判断是否插入SD卡
            ? Environment.getExternalStorageDirectory()
            .getAbsolutePath() : "/mnt/sdcard";

    /**
     * 用户指定图片存放目录.
     */
    private static final String SAVE_REAL_PATH = SAVE_PIC_PATH + "/good"
            + "/savePic";
    /**
     * 选择本地图片的请求码.
     */
    private static final int START_ACTIVITY_REQUEST_CODE = 2;
    // ------ 常量设置 END

    /**
     * 定义延迟执行时长.
     */
    private static final int POST_DELAY_TIME = 1000;
    /**
     * 拍照按钮.
     */
    private Button btn_take_photo;
    /**
     * 选择图片按钮.
     */
    private Button btn_pick_photo;
    /**
     * 退出按钮.
     */
    private Button btn_cancel;
    /**
     * The intent that started this page, reused as the result intent, so the caller's own extras
     * come back together with the picked data.
     */
    private Intent intent;

    /**
     * Handler对象.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 检查os sdcard 的Runnable实现类.
     */
    private Runnable checkSdCardRunnable = new CheckSdCardRunnable();

    /**
     * 本地临时图片的名称.
     */
    private String localTempImgFileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_dialog);//选择图片页面
        // 获取Intent对象
        intent = getIntent();
        btn_take_photo = (Button) this.findViewById(R.id.btn_take_photo);
        btn_pick_photo = (Button) this.findViewById(R.id.btn_pick_photo);
        btn_cancel = (Button) this.findViewById(R.id.btn_cancel);
        // 添加按钮响应监听
        btn_cancel.setOnClickListener(this);
        btn_pick_photo.setOnClickListener(this);
        btn_take_photo.setOnClickListener(this);
    }

    /**
     * 反应触摸屏事件.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches not taken by a button end up here and close the page without setting a result.
        finish();
        return true;
    }

    /**
     * 当开启的Activity执行完之后,会调用onActivityResult()方法.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Any result other than RESULT_OK, such as backing out of the camera, leaves this page
        // open with no result set.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (data.getExtras() != null) {
                    intent.putExtras(data.getExtras());
                }
                if (data.getData() != null) {
                    intent.setData(data.getData());
                }
            }
            // The camera path is rebuilt from the same constants and file name the runnable used,
            // so the two must stay in step.
            if (1 == requestCode) {
                // 拍摄图片
                String sdkPath = SAVE_REAL_PATH + "/koraImg";
                File savePicPath = new File(sdkPath);
                File file = new File(savePicPath + "/"
                        + localTempImgFileName);
                // The absolute path ends in /good/savePic/koraImg/temp.jpg under the storage root.
                intent.putExtra("filepath", file.getAbsolutePath());
            }
            // 设置返回码以及返回Intent
            setResult(1, intent);
            finish(); // 结束 SelectPicPopupWindow
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * An inner class, so it can store localTempImgFileName and call startActivityForResult on this
     * activity.
     */
    class CheckSdCardRunnable implements Runnable {
        /**
         * 检查SD卡后启动拍照.
         */
        public void run() {
            // Storage is checked again when the runnable runs, rather than relying on the value
            // captured in the static path.
            if (Environment.getExternalStorageState()
                    .equals(Environment.MEDIA_MOUNTED)) {
                try {
                    String path = SAVE_REAL_PATH + "/koraImg";
                    File savePicPath = new File(path);
                    // Creates the folder tree if it is missing; an existing folder is reused.
                    if (!savePicPath.exists()) {
                        savePicPath.mkdirs();
                    }
                    Intent intent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    // The name is fixed, so each capture overwrites the previous temp.jpg.
                    localTempImgFileName = "temp.jpg"; //图片的名字
                    File f = new File(savePicPath, localTempImgFileName);
                    // The camera writes through a content URI whose authority is the package name
                    // plus ".photo.provider"; it must match the authority the provider is
                    // registered under.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoFileProvider.getUriForFile(
                            SelectPicPopupWindow.this, getPackageName() + ".photo.provider", f));
                    // Lets the camera app write to that URI.
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivityForResult(intent, 1);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Log.e(this.getClass().getName(),
                            getString(R.string.prompt_no_store_path));
                }
            } else {
                Log.e(this.getClass().getName(),
                        getString(R.string.prompt_no_sdcard));
            }
        }
    }

    /**
     * 点击事件触发.
     */
    @Override
    public void onClick(View v) {
        // 选择拍摄图片
        if (v == btn_take_photo) {
            // Sends the camera launch through the main-looper handler instead of starting it
            // directly in the click.
            handler.postAtTime(checkSdCardRunnable, POST_DELAY_TIME);
        }
        // 选择本地图片
        if (v == btn_pick_photo) {
            try {
                // Request code 2 tells a gallery result apart from the camera's code 1 in
                // onActivityResult.
                Intent intentPic = new Intent();
                /* 开启Pictures画面Type设定为image */
                intentPic.setType("image/*");
                /* 使用Intent.ACTION_GET_CONTENT这个Action */
                intentPic.setAction(Intent.ACTION_GET_CONTENT);
                /* 取得相片后返回本画面 */
                startActivityForResult(intentPic, START_ACTIVITY_REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                // With no picker app available, only the stack trace is printed and the page stays
                // open.
                e.printStackTrace();
            }
        }
        if (v == btn_cancel) {
            finish();
        }
    }
}
