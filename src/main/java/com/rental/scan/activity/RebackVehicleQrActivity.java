/*
 * Scans a QR code for returning a vehicle and passes the decoded text to
 * ScanToRebackVehiclePresenter, which then drives this screen through the IRebackVehicleView
 * callbacks. onCreate builds the presenter from the base class's cameraManager and the "evedId"
 * extra, and binds the back and torch buttons. handleDecode pauses scanning, then either shows an
 * error dialog or hands the text on. The presenter later calls showLoading/closeLoading around its
 * work, resumeScan to scan again, or closePage to return the presenter's uuid to the caller as
 * RESULT_OK.
 */
package com.rental.scan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.Result;
import com.soltevio.framework.view.ViewBinding;
import com.brarolix.scan.R;
import com.rental.scan.presenter.ScanToRebackVehiclePresenter;
import com.rental.scan.view.IRebackVehicleView;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.LifecycleData;
import com.rental.theme.component.NoticeDialog;
import com.rental.theme.error.ServerCode;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.setting.AppContext;

import rx.functions.Action1;

public class RebackVehicleQrActivity extends QrBaseActivity implements JConfirmEvent, IRebackVehicleView {
    private ScanToRebackVehiclePresenter presenter;
    private NoticeDialog warnDialog;

    private ViewBinding binding;

    private View back;
    private ImageView light;
    private View lightBtn;
    private TextView lightStat;
    private Context context;
    private View cover;
    private FrameLayout room;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // context is this activity; it is kept for resource lookups and message notices.
        context = this;
        back = findViewById(R.id.leftButton);
        light = (ImageView) findViewById(R.id.light);
        lightBtn = findViewById(R.id.lightBtn);
        lightStat = (TextView) findViewById(R.id.lightStat);

        binding = new ViewBinding();
        Action1<Object> backAction = new Action1<Object>() {
            @Override
            public void call(Object o) {
                finish();
            }
        };

        binding.clicks(back, backAction);

        warnDialog = new NoticeDialog();
        String confirm = context.getResources().getString(R.string.dialog_warn_yes);
        String title = context.getResources().getString(R.string.qr_error);
        warnDialog.setConfirm(confirm);
        warnDialog.setTitle(title);
        warnDialog.setEvent(this);

        // The extra is read under the key "evedId" as written; if the extra is missing, null is
        // passed straight to the presenter.
        String uuId = getIntent().getStringExtra("evedId");

        presenter = new ScanToRebackVehiclePresenter(this, cameraManager, uuId, this);

        // The torch button runs the presenter's qrLight action, and the presenter reports the new
        // state back through turnLight.
        binding.clicks(lightBtn, presenter.qrLight);

        room = (FrameLayout) findViewById(R.id.room);


    }

    @Override
    protected void initContent() {
        setContentView(R.layout.vehicle_back);
        scanPreview = (SurfaceView) findViewById(R.id.capture_preview);
        scanContainer = (LinearLayout) findViewById(R.id.capture_container);
        scanCropView = (FrameLayout) findViewById(R.id.capture_crop_view);
        scanLine = findViewById(R.id.capture_scan_line);
    }

    @Override
    public void handleDecode(Result result, Bundle bundle) {
        beepManager.playBeepSoundAndVibrate();
        // onPause is called directly so scanning stops while the result is handled; resumeScan
        // calls onResume to restart it.
        onPause();
        String resultString = result.getText();
        // A null text shows the error dialog titled qr_error; any non-null text, even an empty
        // one, goes to the presenter.
        if (resultString == null) {

            warnDialog.show(getSupportFragmentManager(), "layer");

        } else {

            presenter.dealWithURL(resultString);

        }
    }

    @Override
    public void turnLight(int drawableId) {

        light.setImageResource(drawableId);

        // When the image shown is the off icon, the label gets scan_light_on, otherwise
        // scan_light_off, so the label always follows the icon.
        if (drawableId == R.mipmap.icon_light_off) {

            lightStat.setText(context.getResources().getString(R.string.scan_light_on));
        } else {
            lightStat.setText(context.getResources().getString(R.string.scan_light_off));
        }
    }


    @Override
    public void resumeScan() {

        onResume();

    }

    @Override
    public void executeConfirm() {

    }

    @Override
    public void executeMiddle() {

    }

    @Override
    public void executeCancel() {

    }

    public void addCover() {

        // Removing the previous cover first keeps at most one cover in room when showLoading is
        // called twice in a row.
        if (cover != null && room != null) {

            room.removeView(cover);
        }

        if (room != null) {
            cover = getLayoutInflater().inflate(R.layout.comp_coverlayer, null);
            // The cover gets a click action that does nothing, so a tap on it while loading has no
            // effect.
            binding.clicks(cover, new Action1<Object>() {
                @Override
                public void call(Object o) {

                }
            });

            room.addView(cover);
        }
    }


    public void removeCover() {
        if (cover != null && room != null) {
            room.removeView(cover);
        }
    }


    @Override
    public void showMessage(String message) {

        new JMessageNotice(context, message).show();

    }

    @Override
    public void showNetError() {
        new JMessageNotice(context, ServerCode.CODE_ERROR.getMessage()).show();
    }

    @Override
    public void closePage() {

        // Finishing is posted to the main-looper handler, so it runs on the UI thread whatever
        // thread the presenter calls from.
        handler.sendEmptyMessage(0);

    }

    @Override
    public void showLoading() {

        addCover();

    }

    @Override
    public void closeLoading() {

        removeCover();

    }

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            // Sets the shared success flag before the result intent is built; the returned uuid
            // comes from the presenter, not from the "evedId" extra.
            AppContext.scanCodesucceed = true;

            Intent intent = new Intent();

            intent.putExtra("uuid", presenter.getUuid());

            setResult(RESULT_OK, intent);

            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /**
         * 通知activity 销毁
         */
        LifecycleData.paused--;
    }
}
