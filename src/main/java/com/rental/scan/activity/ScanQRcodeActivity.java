/*
 * Main QR scan screen: decodes a code and routes it to coupon claiming, a charging-pile window, a
 * rental window or an H5 page. onCreate registers with EventBus, sets up the error dialog and
 * QrPresenter, and starts a Wi‑Fi broadcast receiver whose latest BSSID is kept in mBssid and sent
 * with coupon requests. handleDecode pauses scanning and picks the route from the
 * environment-specific legal domain, the "hlht" marker, or the parameters the presenter parses
 * from the URL. Scanning resumes from executeConfirm or getCouponsFail, and onDestroy undoes the
 * EventBus and receiver registrations.
 */
package com.rental.scan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.google.zxing.Result;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.framework.view.ViewBinding;
import com.soltevio.netmodule.bean.scan.ScanCouponsData;
import com.brarolix.scan.R;
import com.rental.scan.presenter.QrPresenter;
import com.rental.scan.view.IQrView;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.LifecycleData;
import com.rental.theme.component.NoticeDialog;
import com.rental.theme.enu.EnvironmentTypeStatus;
import com.rental.theme.event.CloseScanWindow;
import com.rental.theme.event.JConfirmEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 扫码页面
 */
public class ScanQRcodeActivity extends QrBaseActivity implements IQrView, JConfirmEvent {

    /**
     * There is one legal coupon host per environment, and handleDecode picks one from the saved
     * net_environment_flag.
     */
    private final static String LegalDomain_TEST = "platform-te.scan-host.example";
    private final static String LegalDomain_RC = "h5-rc.scan-host.example";
    private final static String LegalDomain_Online = "h5.scan-host.example";
    /**
     * Substring that marks a charging-pile code, which is opened without a business id.
     */
    private final static String HLHT = "hlht";

    private Context context;
    private View back;
    private ImageView light;
    private View lightBtn;
    private TextView lightStat;
    private QrPresenter presenter;
    private ViewBinding binding;
    private NoticeDialog warnDialog;
    private View cover;

    private FrameLayout room;
    /**
     * executeConfirm and getCouponsFail check this; when it is false they resume scanning, and
     * both reset it to false afterwards.
     */
    private boolean flag = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * 事件接收
         */
        EventBus.getDefault().register(this);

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

        // The dialog can't be cancelled, so the user must press confirm, and confirm is where
        // scanning resumes.
        warnDialog.setCancelable(false);
        warnDialog.setConfirm(confirm);
        warnDialog.setTitle(title);
        warnDialog.setEvent(this);

        presenter = new QrPresenter(this, cameraManager, this);

        binding.clicks(lightBtn, presenter.qrLight);

        // Registered here and unregistered in onDestroy, but only when mWifiReceiverRegistered is
        // set.
        registerBroadcastReceiver();


    }

    /**
     * 接收用户扫码页关闭
     * @param closeWinfow
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void closeScanWindow(CloseScanWindow closeWinfow) {
        // The subscription is sticky, so a CloseScanWindow with close true that was posted before
        // this activity registered still finishes it during onCreate's register call.
        if (closeWinfow.close)
            finish();
    }

    @Override
    protected void initContent() {
        setContentView(R.layout.scan_main);
        scanPreview = (SurfaceView) findViewById(R.id.capture_preview);
        scanContainer = (LinearLayout) findViewById(R.id.capture_container);
        scanCropView = (FrameLayout) findViewById(R.id.capture_crop_view);
        scanLine = findViewById(R.id.capture_scan_line);
        // addCover and removeCover only act when room was found in this layout.
        room = (FrameLayout) findViewById(R.id.room);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void handleDecode(Result result, Bundle bundle) {

        beepManager.playBeepSoundAndVibrate();

        // Stops scanning while the result is routed; executeConfirm or getCouponsFail call
        // onResume to restart it.
        onPause();

        String resultString = "";

        // Both a null result and an empty text show the non-cancelable error dialog.
        if (result == null || TextUtils.isEmpty(result.getText())) {

            warnDialog.show(getSupportFragmentManager(), "layer");
        } else {

            resultString = result.getText();

            //用户调试功能
            int flag = (int) SharePreferencesUtil.get(this, "net_environment_flag", EnvironmentTypeStatus.RELEASE_ENVIRONMENT.getCode());
            // Within this branch the local int flag above hides the boolean field of the same
            // name. It defaults to the release code when nothing is saved, and an unknown code
            // leaves the online domain in place.
            String legalDomain = LegalDomain_Online;
            if (EnvironmentTypeStatus.TEST_ENVIRONMENT.getCode() == flag) {
                //测试环境
                legalDomain = LegalDomain_TEST;
            } else if (EnvironmentTypeStatus.RC_ENVIRONMENT.getCode() == flag) {
                //预发布环境
                legalDomain = LegalDomain_RC;
            } else if (EnvironmentTypeStatus.RELEASE_ENVIRONMENT.getCode() == flag) {
                //正式环境
                legalDomain = LegalDomain_Online;
            }

            // The checks run in order, so a code containing both the legal domain and "hlht"
            // claims a coupon. For example, with the test code saved, any text containing the test
            // host goes to getCouponForQR with the current BSSID, which is null while Wi‑Fi is
            // off.
            if (resultString.contains(legalDomain)) {
                //领取优惠券
                presenter.getCouponForQR(resultString, mBssid);

            } else if (resultString.contains(HLHT)) {
                //打开HLHT充电页面


                openPileWindow(resultString, null);


            } else {
                //打开租车，还车扫码页面
                notHlht(resultString);
            }
        }
    }

    private void notHlht(String url) {
        // Only a result of exactly three entries is routed by its second entry, with the first
        // entry used as the pile id.
        String[] strings = presenter.analysisParameter(url);
        // Example: {"A1","1","x"} opens the pile window with id A1, {"A1","2","x"} opens the
        // rental window, and {"A1","3","x"} or an array of any other length opens the URL as an H5
        // page.
        if (strings.length == 3) {//1是直流 2是租车
            if (strings[1].equals("1")) {//打开充电界面
                openPileWindow(url, strings[0]);
            } else if (strings[1].equals("2")) {//打开租车界面
                openRentalWindow(url);
            } else {//打开H5页面并跳转
                openH5Page(url);
            }
        } else {//打开H5页面并跳转
            openH5Page(url);
        }

    }

    private void openPileWindow(String url, String id) {
        Intent intent = new Intent(ScanQRcodeActivity.this, ScanWindowActivity.class);
        intent.putExtra(ScanWindowActivity.QR_URL, url);
        // An empty or null id is left out, so for "hlht" codes ScanWindowActivity reads a null ID.
        if (!TextUtils.isEmpty(id)) {
            intent.putExtra(ScanWindowActivity.ID, id);
        }
        intent.putExtra(ScanWindowActivity.TYPE, 1);
        startActivity(intent);
        // Both animations are zero, so the overlay window appears over the scanner with no
        // transition.
        overridePendingTransition(0, 0);
    }

    private void openRentalWindow(String url) {
        Intent intent = new Intent(ScanQRcodeActivity.this, ScanWindowActivity.class);
        intent.putExtra(ScanWindowActivity.QR_URL, url);
        intent.putExtra(ScanWindowActivity.TYPE, 2);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void turnLight(int drawableId) {

        light.setImageResource(drawableId);

        if (drawableId == R.mipmap.icon_light_off) {

            lightStat.setText(context.getResources().getString(R.string.scan_light_on));
        } else {
            lightStat.setText(context.getResources().getString(R.string.scan_light_off));
        }
    }

    @Override
    public void getCouponsSucces(ScanCouponsData scanCouponsData) {
        // Shows the server's description, then routes to couponCenter; scanning is not resumed on
        // this path.
        JMessageNotice notice = new JMessageNotice(context, scanCouponsData.getDescription());
        notice.show();

        Router.build("couponCenter").go(this);
    }

    @Override
    public void getCouponsFail(ScanCouponsData scanCouponsData) {

        // A null result is treated as a network failure and shows net_error instead of a server
        // description.
        if (scanCouponsData == null) {
            JMessageNotice notice = new JMessageNotice(context, this.getResources().getString(R.string.net_error));
            notice.show();
        } else {
            JMessageNotice notice = new JMessageNotice(context, scanCouponsData.getDescription());
            notice.show();
        }

        if (!flag) {
            onResume();
        }

        flag = false;
    }

    @Override
    public void executeConfirm() {

        if (warnDialog.isVisible()) {

            warnDialog.dismiss();

        }
        if (!flag) {
            onResume();
        }

        flag = false;
    }

    @Override
    public void executeMiddle() {

    }

    @Override
    public void executeCancel() {

    }

    @Override
    public void showLoading() {
        addCover();
    }

    @Override
    public void hideLoading() {
        removeCover();
    }

    public void addCover() {
        // Clearing the old cover first keeps only one cover on screen.
        removeCover();
        if (room != null) {
            cover = getLayoutInflater().inflate(R.layout.comp_coverlayer, null);
            binding.clicks(cover, new Action1<Object>() {
                @Override
                public void call(Object o) {

                }
            });
            // The cover goes on the window's content frame rather than on room, and removeCover
            // removes it from the same frame, so the two methods must stay in step.
            FrameLayout parent = (FrameLayout) findViewById(android.R.id.content);
            parent.addView(cover);//确保dialog不会被遮盖
        }
    }

    public void removeCover() {
        if (cover != null && room != null) {
            // Removal also requires room to be non-null, matching the guard in addCover.
            FrameLayout parent = (FrameLayout) findViewById(android.R.id.content);
            parent.removeView(cover);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }


    /**
     * 打开一个H5页面
     */
    private void openH5Page(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("Intent_Request_Url", url);
        // The URL is passed to the "H5Page" route under the key Intent_Request_Url.
        Router.build("H5Page").with(bundle).go(ScanQRcodeActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /**
         * 通知activity 销毁
         */
        LifecycleData.paused--;

        /**
         * 事件取消注册
         */
        EventBus.getDefault().unregister(this);

        /**
         * 注销wifi监听
         */
        if (mWifiReceiverRegistered) {
            // The flag keeps unregisterReceiver from being called for a receiver that was never
            // registered, which would throw.
            unregisterReceiver(mWifiReceiver);
        }
    }

    private boolean mWifiReceiverRegistered;

    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // On Android P and above, location provider changes also trigger a fresh read of the Wi‑Fi
        // connection info.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {//注册位置服务监听
            intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        }
        registerReceiver(mWifiReceiver, intentFilter);
        mWifiReceiverRegistered = true;
    }

    /**
     * Last known access point BSSID; it is null while Wi‑Fi is disconnected and is sent with each
     * coupon claim.
     */
    private String mBssid = null;
    private BroadcastReceiver mWifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive( final Context context, Intent intent) {
            String action = intent.getAction();
            // Intents with no action are ignored.
            if (action == null) {
                return;
            }
            switch (action) {
                case LocationManager.PROVIDERS_CHANGED_ACTION:
                    onWifiChanged(((WifiManager) context.getApplicationContext().getSystemService(WIFI_SERVICE)).getConnectionInfo());
                    break;
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                    // Prefers the WifiInfo carried in the broadcast and falls back to asking
                    // WifiManager for the current connection.
                    WifiInfo wifiInfo = intent.hasExtra(WifiManager.EXTRA_WIFI_INFO)
                            ? (WifiInfo) intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO)
                            : ((WifiManager) context.getApplicationContext()
                            .getSystemService(WIFI_SERVICE)).getConnectionInfo();
                    onWifiChanged(wifiInfo);
                    break;
                default:
            }
        }
    };

    private void onWifiChanged(WifiInfo info) {
        // The connection counts as disconnected when there is no info, the network id is -1, or
        // the SSID is the placeholder "<unknown ssid>".
        boolean wifiDisconnected = info == null || info.getNetworkId() == -1
                || "<unknown ssid>".equals(info.getSSID());
        if (wifiDisconnected) {
            Log.e("ScanQRcodeActivity","没有连接Wifi");
            mBssid = null;
        } else {
            String ssid = info.getSSID();
            // A readable SSID arrives wrapped in double quotes, and the quotes are stripped: a
            // quoted Lab becomes Lab. The trimmed name is only logged.
            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
            mBssid = info.getBSSID();
            Log.e("ScanQRcodeActivity","ssid:" + ssid + " ||bssis:" + mBssid);
        }
    }

}
