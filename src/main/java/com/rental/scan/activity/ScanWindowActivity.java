/*
 * Window opened over the scanner with the QR URL, a business type and an optional id taken from
 * intent extras. init reads the extras and makes a tap on room finish the window. onCreate then
 * calls switchFragment, which for type 2 shows a loading cover and asks a V4RentalPresenter for
 * rental info; any other type only shows the layout. showDialog presents a non-cancelable notice
 * whose confirm button dismisses it.
 */
package com.rental.scan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.soltevio.framework.utils.L;
import com.soltevio.framework.view.ViewBinding;
import com.brarolix.scan.R;
import com.rental.scan.presenter.V4RentalPresenter;
import com.rental.theme.component.NoticeDialog;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.setting.AppContext;

import rx.functions.Action1;

/**
 * 扫码界面的周围遮罩界面（支持租车对话框）
 */
public class ScanWindowActivity extends FragmentActivity implements JConfirmEvent {

    private NoticeDialog dialog;

    private FrameLayout room;
    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final String QR_URL = "QR_URL";
    private View cover;
    private ViewBinding binding;

    private String qrUrl, bizId;
    private int bizType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_layer);
        init();
        switchFragment(bizType);

    }



    protected void init() {
        bizId = getIntent().getStringExtra(ID);
        // A missing TYPE gives 0, which switchFragment ignores.
        bizType=getIntent().getIntExtra(TYPE,0);
        qrUrl=getIntent().getStringExtra(QR_URL);
        L.getInstance(AppContext.isDebug).d(" scan -- " + bizId + "  " + bizType);
        room = (FrameLayout) findViewById(R.id.room);
        binding = new ViewBinding();
        Action1<Object> checkAction = new Action1<Object>() {
            @Override
            public void call(Object o) {
                finish();
            }
        };
        // Any click on room closes the window.
        binding.clicks(room, checkAction);
    }

    public void switchFragment(int type) {
           if (type == 2) {//租车
               // The presenter is held only in this local variable and is given this activity to
               // report back to.
               V4RentalPresenter mPresenter=new V4RentalPresenter(this);
               // The cover is added before the request so the screen stays blocked while rental
               // info loads.
               addCover();
               mPresenter.requestRentalInfo(qrUrl);
           }
    }

    public void addCover() {
        if (cover != null && room != null) {
            room.removeView(cover);
        }

        if (room != null) {
            cover = getLayoutInflater().inflate(R.layout.comp_coverlayer, null);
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
    public void finish() {
        super.finish();
        // Called after super.finish to drop the closing animation, matching the zero-transition
        // launch from the scanner.
        overridePendingTransition(0, 0);
    }

    public void showDialog(final String title) {

        String confirm= getResources().getString(R.string.scan_ok);

        // Each call builds a new dialog, and executeConfirm dismisses only the latest one.
        dialog=new NoticeDialog();
        dialog.setTitle(title);
        dialog.setConfirm(confirm);
        dialog.setEvent(this);
        dialog.show(getSupportFragmentManager(), "layer");
        // The dialog can't be cancelled, so only its confirm button closes it.
        dialog.setCancelable(false);
    }

    @Override
    public void executeConfirm() {
        dialog.dismiss();
    }

    @Override
    public void executeMiddle() {

    }

    @Override
    public void executeCancel() {

    }
}
