/*
 * Shows a camera viewfinder whose layout and cover image are chosen by the "type" and "kind"
 * intent extras, takes one photo through a Camera1Helper and returns the saved file path and
 * camera side as the activity result. The helper is built on a worker thread only after the
 * SurfaceView has been laid out, so its measured size is known; until then mcamera is null and the
 * take and switch buttons do nothing. The activity registers itself as the helper's JTakePhoto
 * callback, and doAfterTakePhoto swaps the take button for cancel and use. With type 2, entering
 * the page, shooting and cancelling each post a sticky CommonGrabBean on the default EventBus.
 */
package com.rental.commonlib.camera;

import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.soltevio.netmodule.bean.map.CommonGrabBean;
import com.rental.commonlib.R;
import com.rental.commonlib.camera.util.Camera1Helper;
import com.rental.commonlib.camera.util.CameraHelper;
import com.rental.theme.annonation.OperationManager;
import com.rental.theme.annonation.OperationStamp;
import com.rental.theme.enu.PhotoCoverType;

import org.greenrobot.eventbus.EventBus;

/**
 * 目前的相机页面合集，通过传参数区分不同的相机
 */
public class JCameraActivity extends AppCompatActivity implements JTakePhoto {

    private SurfaceView photoSurface;//相机取景界面
    private View takePhoto;//拍照按钮
    private View cancelPhoto;//取消按钮
    private View usePhoto;//使用按钮
    /**
     * Only types 3 and 4 look this view up, so it stays null for the other types and every use
     * checks for null first.
     */
    private View switchSide;
    /**
     * Assigned on the worker thread in initCamera and null until the surface has been measured,
     * which is why the click handlers test it.
     */
    private CameraHelper mcamera;
    /**
     * Stays 0 when the "type" extra is absent; 1, 2, and 3 or 4 select the identity_camera,
     * driver_camera and self_camera layouts.
     */
    private int contentType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is a string parsed with Integer.parseInt, so a non-numeric value throws
        // NumberFormatException here.
        String type = getIntent().getStringExtra("type");
        // Defaults to TAKE_FRONT_CODE, which leaves the layout's own cover image in place.
        int photoType = getIntent().getIntExtra("kind", PhotoCoverType.TAKE_FRONT_CODE.getCode());
        if (type != null) {
            contentType = Integer.parseInt(type);
            if (contentType == 1) {
                setContentView(R.layout.identity_camera);
            } else if (contentType == 2) {
                // Only type 2 reports the page entry, and it does so before the layout is set.
                enterPageWithDriverDataGrab();
                setContentView(R.layout.driver_camera);
            } else if (contentType == 3) {
                setContentView(R.layout.self_camera);
                // Types 3 and 4 share one layout and differ only in the side chosen in initCamera.
                switchSide = findViewById(R.id.switchSide);
            } else if (contentType == 4) {
                setContentView(R.layout.self_camera);
                switchSide = findViewById(R.id.switchSide);
            }
        }
        ImageView imageView = findViewById(R.id.cover);
        // A back-side cover replaces the default only for types 1 and 2; kind TAKE_BACK_CODE with
        // type 3 keeps the layout's cover.
        if (PhotoCoverType.TAKE_BACK_CODE.getCode() == photoType) {
            if (contentType == 1) {
                imageView.setImageResource(R.mipmap.id_back);
            } else if (contentType == 2) {
                imageView.setImageResource(R.mipmap.drive_back);
            }
        }
        // The ARTIFICIAL_DRIVE_CODE cover applies only to the type 2 layout.
        if (PhotoCoverType.ARTIFICIAL_DRIVE_CODE.getCode() == photoType && contentType == 2) {
            imageView.setImageResource(R.mipmap.driver_cover);
        }


        photoSurface = (SurfaceView) findViewById(R.id.photo_surface);
        photoSurface = (SurfaceView) findViewById(R.id.photo_surface);
        takePhoto = findViewById(R.id.take_photo);
        cancelPhoto = findViewById(R.id.cancel_photo);
        usePhoto = findViewById(R.id.use_photo);
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mcamera != null) {
                    // The shot event is posted before the photo is taken.
                    if (contentType == 2) {
                        clickTakePhotoWithDriverDataGrab();
                    }
                    mcamera.takePhoto();
                    // Disabling the button blocks a second shot while one is in progress; cancel
                    // re-enables it.
                    takePhoto.setClickable(false);
                }
            }
        });

        cancelPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible take button means the preview is still live, so cancel leaves the
                // page; otherwise it drops the shot and returns to the preview.
                if (takePhoto.getVisibility() == View.VISIBLE) {
                    if (contentType == 2) {
                        clickCancelTakePhotoWithDriverDataGrab();
                    }
                    finish();
                } else {
                    cancelPhoto.setVisibility(View.INVISIBLE);
                    usePhoto.setVisibility(View.INVISIBLE);
                    takePhoto.setVisibility(View.VISIBLE);
                    if (mcamera != null) {
                        mcamera.refresh();
                    }
                    // The switch button, hidden after a shot, comes back only for the layouts that
                    // have one.
                    if (switchSide != null) {
                        switchSide.setVisibility(View.VISIBLE);
                    }
                    takePhoto.setClickable(true);
                    if (contentType == 2) {
                        clickCancelTakePhotoWithDriverDataGrab();
                    }
                }
            }
        });

        usePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The side is sent as text, so side 1 reaches the caller as "1".
                Intent intent = new Intent();
                intent.putExtra("filePath", mcamera.getSavedFilePath());//拿到保存的文件路径
                intent.putExtra("side", String.valueOf(mcamera.getSide()));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        if (switchSide != null) {
            switchSide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mcamera != null) {
                        mcamera.turnSide();
                    }
                }
            });
        }

        photoSurface.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the camera is set up once even
                // though layout passes repeat.
                photoSurface.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int viewWidth = photoSurface.getMeasuredWidth();
                int viewHeight = photoSurface.getMeasuredHeight();
                // initCamera runs off the main thread; mcamera is written there and read by the
                // click handlers on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        initCamera(viewWidth, viewHeight, contentType);
                    }
                }).start();
            }
        });
    }

    /**
     * Sets horizontal shooting, picks side 1 for type 3 and side 0 for type 4 (other types keep
     * the helper's default), sizes the preview to the measured surface and names the output file
     * from the "fileName" extra.
     */
    private void initCamera(int viewWidth, int viewHeight, int contentType) {
        mcamera = new Camera1Helper(getApplicationContext(), photoSurface);
        mcamera.setShootingDirection(CameraHelper.SHOOTING_DIRECTIONG_HORIZONTAL);//设置拍摄为水平方向
        if (mcamera == null) return;
        mcamera.setPhotInterface(this);//关联刷新接口
        if (contentType == 3) {
            mcamera.setSide(1);//设置为正面拍摄
        } else if (contentType == 4) {
            mcamera.setSide(0);//设置为背面拍摄
        }
        mcamera.initSize(viewWidth, viewHeight);//按取景界面的尺寸初始化
        // A missing extra gives null, which is passed to the helper unchanged.
        String fileName = getIntent().getStringExtra("fileName");
        mcamera.setPhotoName(fileName);//设置文件名称
    }

    /**
     * 拍照完成后的通知，必须运行在主线程
     */
    @Override
    public void doAfterTakePhoto() {
        cancelPhoto.setVisibility(View.VISIBLE);
        usePhoto.setVisibility(View.VISIBLE);
        takePhoto.setVisibility(View.GONE);
        if (switchSide != null) {
            // Hiding the switch button keeps the side fixed while a captured photo is on screen.
            switchSide.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OperationStamp(pageCode = 4250)
    private void enterPageWithDriverDataGrab() {
        CommonGrabBean commonGrabBean = new CommonGrabBean()
                .setCurrentPage(OperationManager.getPageCode("enterPageWithDriverDataGrab", JCameraActivity.class))
                .setActionId(9999L)
                .setFromPage(4240L)
                .setToPage(9999L);
        // postSticky keeps the latest bean of this type, so subscribers that register later still
        // receive it.
        EventBus.getDefault().postSticky(commonGrabBean);
    }

    @OperationStamp(pageCode = 4250, operationCode = 1)
    private void clickTakePhotoWithDriverDataGrab() {
        // Unlike the entry event, the action id comes from operationCode 1 on this method's
        // annotation.
        CommonGrabBean commonGrabBean = new CommonGrabBean()
                .setCurrentPage(OperationManager.getPageCode("clickTakePhotoWithDriverDataGrab", JCameraActivity.class))
                .setActionId(OperationManager.getOperationCode("clickTakePhotoWithDriverDataGrab", JCameraActivity.class))
                .setFromPage(9999L)
                .setToPage(9999L);
        EventBus.getDefault().postSticky(commonGrabBean);
    }

    @OperationStamp(pageCode = 4250, operationCode = 2)
    private void clickCancelTakePhotoWithDriverDataGrab() {
        // Posted both when cancel leaves the page and when it discards a shot.
        CommonGrabBean commonGrabBean = new CommonGrabBean()
                .setCurrentPage(OperationManager.getPageCode("clickCancelTakePhotoWithDriverDataGrab", JCameraActivity.class))
                .setActionId(OperationManager.getOperationCode("clickCancelTakePhotoWithDriverDataGrab", JCameraActivity.class))
                .setFromPage(9999L)
                .setToPage(4240L);
        EventBus.getDefault().postSticky(commonGrabBean);
    }

}
