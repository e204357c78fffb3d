/*
 * Takes one rear-camera photo and returns its saved path together with the latitude and longitude
 * read from AppContext.position. Both the take and use buttons first check that GPS is on; if it
 * is off they show a ConfirmDialog, built in initDialog, that offers to open the location
 * settings. The camera helper is created on a worker thread once the SurfaceView has been
 * measured, and doAfterTakePhoto swaps the take button for cancel and use. A flashlight button,
 * bound through ViewBinding to qrLight, toggles the torch and keeps isFlashlightOpen and its icon
 * in step.
 */
package com.rental.commonlib.camera;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.soltevio.framework.utils.L;
import com.soltevio.framework.view.ViewBinding;
import com.rental.commonlib.R;
import com.rental.commonlib.camera.util.Camera1Helper;
import com.rental.commonlib.camera.util.CameraHelper;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.component.ConfirmDialog;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.GpsUtil;

import rx.functions.Action1;

public class ScanfCarNumActivity extends AppBaseActivity implements JTakePhoto {

    private SurfaceView photoSurface;//相机取景界面
    private View leftButton;//左面的取消按钮
    private View takePhoto;//拍照按钮
    private View cancelPhoto;//取消按钮
    private View usePhoto;//使用按钮
    private ImageView lightBtn;//开启或关闭闪光灯的按钮
    private CameraHelper mcamera;
    private ViewBinding binding;
    private ConfirmDialog checkGPS;
    /**
     * The torch state is tracked here and not read back from the helper, so it starts false on
     * every launch.
     */
    private boolean isFlashlightOpen = false;//默认闪光灯关闭
    /**
     * Filled only when use is tapped with a known position.
     */
    private double lat;
    private double lon;
    ///////////////////////事件绑定//////////////////////////
    public Action1<Object> qrLight = new Action1<Object>() {
        @Override
        public void call(Object o) {
            // Before the camera exists a tap is ignored and neither the flag nor the icon changes.
            if (mcamera == null) {
                return;
            }
            // Each tap flips the torch, the flag and the icon together; from off, a tap calls
            // turnLightOn, sets the flag true and shows icon_light_on.
            if (isFlashlightOpen) {
                mcamera.turnLightOff();
                isFlashlightOpen = false;
                lightBtn.setImageResource(R.mipmap.icon_light_off);
            } else {
                mcamera.turnLightOn();
                isFlashlightOpen = true;
                lightBtn.setImageResource(R.mipmap.icon_light_on);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scanf_car_num_layout);
        photoSurface = (SurfaceView) findViewById(R.id.photo_surface);
        takePhoto = findViewById(R.id.take_photo);
        cancelPhoto = findViewById(R.id.cancel_photo);
        lightBtn = findViewById(R.id.light);
        usePhoto = findViewById(R.id.use_photo);
        leftButton = findViewById(R.id.leftButton);
        // The dialog has to exist before the listeners below can show it.
        initDialog();
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The behaviour record is sent on every tap, before the GPS check, so it is
                // recorded even when the shot is blocked.
                uploadNativeBehavior("1015004000", "1015004002", 8, "", "");
                if (!GpsUtil.gpsIsOPen(ScanfCarNumActivity.this)) {
                    // A dialog already on screen is dismissed before it is shown again.
                    if (checkGPS != null) {
                        if (checkGPS.isVisible()) {
                            checkGPS.dismiss();
                        }
                    }
                    checkGPS.show(getSupportFragmentManager(), "layer");
                    return;
                }
                // A tap before the camera is ready does nothing and leaves the button clickable.
                if (mcamera != null) {
                    mcamera.takePhoto();
                    takePhoto.setClickable(false);
                }
            }
        });

        cancelPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the take button is visible no shot is pending, so cancel closes the page;
                // otherwise it returns to the preview.
                if (takePhoto.getVisibility() == View.VISIBLE) {
                    finish();
                } else {
                    cancelPhoto.setVisibility(View.INVISIBLE);
                    usePhoto.setVisibility(View.INVISIBLE);
                    takePhoto.setVisibility(View.VISIBLE);
                    if (mcamera != null) {
                        mcamera.refresh();
                    }
                    takePhoto.setClickable(true);
                }
            }
        });

        usePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GPS is checked again because it may have been switched off between the shot and
                // this tap.
                if (!GpsUtil.gpsIsOPen(ScanfCarNumActivity.this)) {
                    if (checkGPS != null) {
                        if (checkGPS.isVisible()) {
                            checkGPS.dismiss();
                        }
                    }
                    checkGPS.show(getSupportFragmentManager(), "layer");
                    return;
                }
                // Without a known position the tap does nothing and the page stays open.
                if (AppContext.position == null) {
                    return;
                }
                lat = AppContext.position.getLat();
                lon = AppContext.position.getLon();
                Intent intent = new Intent();
                intent.putExtra("filePath", mcamera.getSavedFilePath());//拿到保存的文件路径
                intent.putExtra("lat", lat);
                intent.putExtra("lon", lon);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult gives the caller RESULT_CANCELED.
                finish();
            }
        });

        photoSurface.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first layout pass so the camera is set up only once.
                photoSurface.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int viewWidth = photoSurface.getMeasuredWidth();
                int viewHeight = photoSurface.getMeasuredHeight();
                // initCamera runs on this worker thread, so mcamera becomes non-null some time
                // after the first layout.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        initCamera(viewWidth, viewHeight);
                    }
                }).start();
            }
        });
        binding = new ViewBinding();
        // Routes taps on the light button to qrLight.
        binding.clicks(lightBtn, qrLight);
    }

    private void initCamera(int viewWidth, int viewHeight) {
        mcamera = new Camera1Helper(getApplicationContext(), photoSurface);
        mcamera.setPhotInterface(this);//关联刷新接口
        // Unlike JCameraActivity, no shooting direction is set before sizing.
        mcamera.setSide(0);//设置为背面拍摄
        mcamera.initSize(viewWidth, viewHeight);//按取景界面的尺寸初始化
        // A missing "fileName" extra passes null to the helper.
        String fileName = getIntent().getStringExtra("fileName");
        mcamera.setPhotoName(fileName);//设置文件名称
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void doAfterTakePhoto() {
        // Only the buttons change; the helper keeps the captured photo until cancel calls refresh.
        cancelPhoto.setVisibility(View.VISIBLE);
        usePhoto.setVisibility(View.VISIBLE);
        takePhoto.setVisibility(View.GONE);
    }

    private void initDialog() {
        checkGPS = new ConfirmDialog();
        checkGPS.setEvent(new JConfirmEvent() {
            @Override
            public void executeCancel() {
                // Cancelling just closes the dialog, and the shot stays blocked until GPS is on.
                checkGPS.dismiss();
            }

            @Override
            public void executeConfirm() {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // FLAG_ACTIVITY_NEW_TASK starts the settings page as its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Devices without a location settings page fall back to the general settings page;
                // if that also fails, the failure is only logged.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 没有定位设置页面时改为打开系统设置
                    intent.setAction(Settings.ACTION_SETTINGS);
                    try {
                        startActivity(intent);
                    } catch (Exception e1) {
                        L.getInstance(AppContext.isDebug).d("could not set gps");
                    }
                }
                // Reached on every confirm path, so the dialog closes even when no settings page
                // opened.
                checkGPS.dismiss();
            }

            @Override
            public void executeMiddle() {

            }
        });
        // The dialog's title and button labels are set once, at creation.
        checkGPS.setTitle("云帆租车需要您的位置信息以为您提供更好的出行服务");
        checkGPS.setConfirm("去设置");
        checkGPS.setCancel("取消");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
