/*
 * Drives the startup screen: it asks the presenter for the agreement state, and after the user
 * agrees, or when initAppSystem is called, it initializes maps, analytics, logging and local
 * files, resets per-session preferences and requests boot parameters. Splash ads are shown through
 * showSplash, and a splash that is dismissed or fails to load sets timeFinish and calls enter.
 * enter moves to MapActivity only when both confirmAgreement and timeFinish are true and no ad
 * click is being followed. Both flags are static, so every instance in the process shares them,
 * and this class only ever sets them to true.
 */
package com.rental.deta.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.amap.api.maps.MapsInitializer;
import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.user.ProtocolAndLicenseData;
import com.rental.branch.type.WorryGoUsedType;
import com.rental.deta.R;
import com.rental.deta.application.MixedApplication;
import com.rental.deta.presenter.BootPresenter;
import com.rental.deta.view.IBootStepView;
import com.rental.log.handler.DataGrabHandler;
import com.rental.map.MapMarkCacheManager;
import com.rental.persistencelib.DBManager;
import com.rental.popularize.manager.AdsControllerManager;
import com.rental.popularize.manager.listener.OnSplashListener;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.application.BaseApplication;
import com.rental.theme.component.ConfirmDialog;
import com.rental.theme.component.PlatformAgreementDialog;
import com.rental.theme.enu.RentalOrderStatus;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.event.TokenOverTimeEvent;
import com.rental.theme.setting.AppContext;
import com.rental.theme.setting.LogContext;
import com.rental.theme.utils.FileUtil;
import com.rental.theme.utils.TokenUtil;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BootActivity extends AppBaseActivity implements IBootStepView {

    private FrameLayout layout;
    /**
     * Set true when the splash ad is dismissed or fails to load; this is one half of the condition
     * that enter checks.
     */
    public static boolean timeFinish = false;
    /**
     * Set true in this class only when the user confirms the agreement dialog; this is the other
     * half of enter's condition.
     */
    public static boolean confirmAgreement = false;
    private PlatformAgreementDialog platformAgreement;
    private BootPresenter presenter;
    /**
     * True while the user has left for an ad after clicking the splash. It makes enter return
     * early so the app does not jump to the map behind the ad.
     */
    private boolean isToAdDetail = false;
    private boolean isAdClicked = false;
    /**
     * Page code passed to every boot-parameter request, both the first one in execLoading and the
     * retry in getFutureSwitchError.
     */
    private final String pageCode = "1000000000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boot);
        layout = (FrameLayout) findViewById(R.id.layout_activity_boot);
        //token值初始化
        AppContext.versionToken = TokenUtil.generateToken(getApplicationContext());
        getArgeementInfo();
        // The guard keeps the same subscriber from being registered twice; onTokenOverTime depends
        // on this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Intent intend = getIntent();

        //根据scheme处理外部跳转参数
        Uri data = intend.getData();

        // The launch URI's scheme decides which global AppContext fields are filled. The first
        // scheme only turns on DEEP_DRIVE_SWITCH, http stores the page query parameter, and the
        // third copies appid, tag and id. Any other scheme, or no URI at all, leaves AppContext
        // untouched, and a missing query parameter is stored as null.
        if(data != null){
            String scheme = data.getScheme();

            if("hkrdrive".equals(scheme)){
                AppContext.DEEP_DRIVE_SWITCH = true;
            }else if("http".equals(scheme)){
                AppContext.MESSAGE_TARGET_PAGE = data.getQueryParameter("page");
            }else if("koraapp".equals(scheme)){
                AppContext.KORA_SCHEME_APP_ID = data.getQueryParameter("appid");
                AppContext.KORA_SCHEME_TAG = data.getQueryParameter("tag");
                AppContext.KORA_SCHEME_ID = data.getQueryParameter("id");
            }
        }

        // Written on every cold start, so these two flags begin each launch with these values
        // rather than the ones left by the last session.
        SharePreferencesUtil.put(this,"set_return_branch_hint_Visibility",true);
        SharePreferencesUtil.put(this,"IS_SHOW_NEW_USER_GIFT_PACKAGE",false);
    }



    /**
     * 是否同意用户协议
     */
    private void getArgeementInfo() {
        presenter = new BootPresenter(getApplicationContext(), this);
        presenter.agreementInfo();
    }

    /**
     * Builds the agreement dialog and keeps it in platformAgreement so the refusal dialog can show
     * the same instance again. Confirming stores updateTime under agreementUpdateTime, sets
     * confirmAgreement, registers push and runs initSystem. Cancelling opens the refusal dialog,
     * and the middle action does nothing.
     */
    @Override
    public void showPlatformAgreementDialog(String agreementTitle, String agreementSubTitle, List<ProtocolAndLicenseData> protocolAndLicenseData, String updateTime) {
        platformAgreement = new PlatformAgreementDialog();
        platformAgreement.setContext(this);
        platformAgreement.setTitle(agreementTitle);
        platformAgreement.setSubTitle(agreementSubTitle);
        platformAgreement.setAgreements(protocolAndLicenseData);
        platformAgreement.setCancel("不同意");
        platformAgreement.setConfirm("同意并使用");
        platformAgreement.setEvent(new JConfirmEvent() {
            @Override
            public void executeMiddle() {

            }

            @Override
            public void executeCancel() {
                platformAgreement.dismissAllowingStateLoss();
                showRefuseAgreementDialog();
            }

            @Override
            public void executeConfirm() {
                platformAgreement.dismissAllowingStateLoss();
                SharePreferencesUtil.put(BootActivity.this, "agreementUpdateTime", updateTime);
                confirmAgreement = true;
                //初始化推送
                MixedApplication.getInstance().registerPush();
                // 初始化系统信息
                initSystem();
            }
        });
        platformAgreement.show(getSupportFragmentManager(), "layer");
    }

    /**
     * Second chance after a refusal: touching outside cannot dismiss it, cancel ends the whole
     * process, and confirm reopens the stored agreement dialog under the same layer tag. It relies
     * on showPlatformAgreementDialog having run first, because platformAgreement is only assigned
     * there.
     */
    @Override
    public void showRefuseAgreementDialog() {
        ConfirmDialog refuseAgreement = new ConfirmDialog();
        refuseAgreement.setCanceledOnTouchOutside(false);
        refuseAgreement.setTitle("您需要同意本隐私政策才能继续使用德泰出行");
        refuseAgreement.setSubTitle("若您不同意本隐私政策，很遗憾我们将无法为您提供服务");
        refuseAgreement.setCancel("退出应用");
        refuseAgreement.setConfirm("查看协议");
        refuseAgreement.setEvent(new JConfirmEvent() {
            @Override
            public void executeMiddle() {

            }

            @Override
            public void executeCancel() {
                refuseAgreement.dismissAllowingStateLoss();
                exitProcess();
            }

            @Override
            public void executeConfirm() {
                refuseAgreement.dismissAllowingStateLoss();
                platformAgreement.show(getSupportFragmentManager(), "layer");
            }
        });
        refuseAgreement.show(getSupportFragmentManager(), "refuseAgreement");
    }


    @Override
    public void initAppSystem() {
        // 初始化系统信息
        initSystem();
    }

    /**
     * Runs the process-wide setup in a fixed order: the map SDK and marker cache, then the
     * application-level analytics and tools, then initLogSystem, and last initPermissionsSystem,
     * which leads into the boot request. A RemoteException from the map initializer is printed and
     * setup continues.
     */
    private void initSystem() {

        //初始化地图
        try {
            MapsInitializer.initialize(getApplicationContext());
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        //地图mark缓存初始化
        MapMarkCacheManager.initData(getApplicationContext());
        //初始化Umeng
        MixedApplication.getInstance().initUmeng();
        //初始化数据采集
        MixedApplication.getInstance().initStatisticsDataAPI();
        //初始化doraemonKIt
        MixedApplication.getInstance().initDoraemonKit();

        //初始化MultiDex
        MixedApplication.getInstance().initMultiDex();

        //初始化日志
        initLogSystem();
        //初始化权限
        initPermissionsSystem();
    }

    private void initLogSystem() {
        MixedApplication.getInstance().initLogManager();
        // 初始化腾讯统计
        try {
            StatService.startStatService(this, "YOUR_MTA_APP_KEY", "3.4.4");
        } catch (MtaSDkException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records this activity in LogContext, clears an old database once, writes the map style file
     * and then starts the boot sequence; no permission request happens in these steps.
     */
    private void initPermissionsSystem() {
        LogContext.availableActivity = this;
        removeOldDbFile();
        writeMapStyle();
        execLoading();
    }

    /**
     * 退出系统
     */
    private void exitProcess() {
        ((BaseApplication) getApplicationContext()).removeAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * 升级版本删除对应DB文件
     */
    private void removeOldDbFile() {
        // The flag defaults to true, so the database is cleaned only on the first run that finds
        // no stored value. After that the flag stays false and the cleanup is skipped.
        boolean isInitDb = (boolean) SharePreferencesUtil.get(this, "is_init_db_460", true);
        if (isInitDb) {
            SharePreferencesUtil.put(this, "is_init_db_460", false);
            DBManager.cleanDatabase(this);
        }
    }

    /**
     * 写地图风格
     */
    private void writeMapStyle() {
        // Writes style.data into the map_style folder every time setup runs, not just once.
        FileUtil.writeMapStyleToFolder(this,"style.data","map_style","data");

    }

    /**
     * Fired when the token times out: it stops listening, then goes straight to MapActivity no
     * matter what the agreement and splash flags are.
     */
    @Subscribe
    public void onTokenOverTime(TokenOverTimeEvent tokenOver) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        Router.build("MapActivity").go(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 执行启动流程
     */
    private void execLoading() {
        // Replaces the presenter created in getArgeementInfo, so later calls such as the one in
        // getFutureSwitchError use this new instance.
        presenter = new BootPresenter(getApplicationContext(), this);

        // This may finish the activity, but the rest of this method still runs afterwards.
        adapterOppoMobile();
        // Clears per-session values so a new launch starts with no city, location code or current
        // order, and the order card status is set to the cancelled code.
        SharePreferencesUtil.put(this, "serviceTell", "");
        SharePreferencesUtil.put(this, "serviceTell", "");
        SharePreferencesUtil.put(this, "CURRENT_CITY", "");
        SharePreferencesUtil.put(this, "LOCATION_AD_CODE", "");
        SharePreferencesUtil.put(this, "orderId", "");
        SharePreferencesUtil.put(this, "orderType", 1);
        SharePreferencesUtil.put(this, "have_order_card", false);
        SharePreferencesUtil.put(this, "order_card_status", RentalOrderStatus.CANCEL.getCode());
        // USEWARRYGO changes from DEFAULT to USED on the first launch that reads DEFAULT, and a
        // missing value counts as DEFAULT; any other stored value is kept.
        int usedWorryGo = (int) SharePreferencesUtil.get(this, "USEWARRYGO", WorryGoUsedType.DEFAULT.getValue());
        if (usedWorryGo == WorryGoUsedType.DEFAULT.getValue()) {
            SharePreferencesUtil.put(this, "USEWARRYGO", WorryGoUsedType.USED.getValue());
        }
        // The false argument marks the first request; getFutureSwitchError repeats the request
        // with true.
        presenter.requestBootParams(pageCode, false);
    }

    /**
     * 兼顾oppo手机闪出问题
     */
    private void adapterOppoMobile() {
        int intentFlag = getIntent().getFlags();
        // When the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this boot screen closes
        // at once instead of running again over the existing task.
        if ((intentFlag & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    /**
     * 启动
     */
    @Override
    protected void onResume() {
        // Each resume clears isToAdDetail and tries enter, so coming back from an ad page moves on
        // to the map if both flags are already set.
        super.onResume();
        isToAdDetail = false;
        enter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a pause that follows an ad click counts as leaving for the ad; any other pause
        // leaves isToAdDetail false.
        if (isAdClicked) {
            isToAdDetail = true;
        }
    }

    /**
     * The ad manager reports the splash life cycle through these callbacks, and each one is
     * logged. Only a load failure or a dismissal ends the wait, by setting timeFinish and calling
     * enter. A click only sets isAdClicked, which onPause then turns into isToAdDetail.
     */
    @Override
    public void showSplash(int type, String imageUrl, Map<Integer, String> splashAdShowOrder) {
        AdsControllerManager.getInstance().init(this).showSplashAd(type, this, layout, imageUrl, splashAdShowOrder, new OnSplashListener() {
            @Override
            public void onAdLoadSucceeded(String type, String adHead) {
                DataGrabHandler.getInstance().onSplashAdLoadSucceeded(BootActivity.this, type, adHead);
            }

            @Override
            public void onAdLoadFailed(String type, String adHead) {
                DataGrabHandler.getInstance().onSplashAdLoadFailed(BootActivity.this, type, adHead);
                timeFinish = true;
                enter();
            }

            @Override
            public void onAdClicked(String type, String adHead) {
                isAdClicked = true;
                DataGrabHandler.getInstance().onSplashAdClicked(BootActivity.this, type, adHead);
            }

            @Override
            public void onAdExposure(String type, String adHead) {
                DataGrabHandler.getInstance().onSplashAdExposure(BootActivity.this, type, adHead);

            }

            @Override
            public void onAdDismiss(String type, String adHead) {
                DataGrabHandler.getInstance().onSplashAdDismiss(BootActivity.this, type, adHead);
                timeFinish = true;
                enter();
            }

            @Override
            public void onAdShow(String type, String adHead) {
            }
        });
    }

    @Override
    public void enter() {
        // Example: the user clicks the splash ad, onPause sets isToAdDetail, and a dismissal while
        // the ad is open returns here without moving on. onResume later clears the flag and calls
        // enter again.
        if (isToAdDetail) {
            return;
        }
        // If the splash ends before the agreement is confirmed, nothing happens here until a later
        // call finds both flags set.
        if (confirmAgreement && timeFinish) {
            Router.build("MapActivity").go(this);
            finish();
        }
    }

    @Override
    public void getFutureSwitchError() {
        presenter.requestBootParams(pageCode, true);
    }
}
