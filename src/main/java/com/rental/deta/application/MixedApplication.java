/*
 * Sets up process-wide state when the application starts: a static instance, a crash handler,
 * activity lifecycle counting, the database, the resource table and the weex engine, in that
 * order. The other public init methods are not called by onCreate and run only when something
 * invokes them; four of them only write a log line.
 */
package com.rental.deta.application;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.brarolix.hkr.collect.Collector;
import com.rental.deta.activity.ExceptionHandle;
import com.rental.deta.adapter.ImageAdapter;
import com.rental.deta.resource.ResourceMaker;
import com.rental.deta.weex.module.AliyunOSSModule;
import com.rental.deta.weex.module.BuyVehicleModule;
import com.rental.deta.weex.module.DeepDriveModule;
import com.rental.deta.weex.module.DriveReportModule;
import com.rental.deta.weex.module.InvoiceOrderListWeexModule;
import com.rental.deta.weex.module.InvoiceWeexModule;
import com.rental.deta.weex.module.VideoRecoderStatusModule;
import com.rental.deta.weex.module.WeexNetModule;
import com.rental.log.manager.LogManager;
import com.rental.persistencelib.DBManager;
import com.rental.theme.application.BaseApplication;
import com.rental.theme.component.LifecycleData;
import com.taobao.weex.InitConfig;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;

import java.io.File;

/**
 * 应用入口：创建页面依赖的全局对象（数据库、资源表），
 * 其余初始化在用户同意协议后由 BootActivity 逐项调用
 */
public class MixedApplication extends BaseApplication {

    private static final String TAG = "MixedApplication";
    /**
     * Null until onCreate assigns it, so getInstance cannot be relied on before the application
     * has been created.
     */
    private static MixedApplication instance;

    public static MixedApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 全局异常捕获：未捕获的异常打开崩溃页
        final ExceptionHandle exceptionHandle = new ExceptionHandle(this);
        // Installed before the database and weex set-up, so a crash in those later steps already
        // reaches this handler; it becomes the default for every thread in the process.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> exceptionHandle.doAfter(ex));
        // 前后台状态：页面的生命周期计数
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Start, resume, pause and stop each bump a LifecycleData counter; create,
                // save-state and destroy are ignored.
                LifecycleData.addStart();
            }

            @Override
            public void onActivityResumed(Activity activity) {
                LifecycleData.addResume();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                LifecycleData.addPause();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                LifecycleData.addStop();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // 数据库
        DBManager.getInstance(this);
        // 资源表
        ResourceMaker.init(this);
        // Runs last, after the database and resource table have been set up.
        initWeex();
    }

    /**
     * weex 引擎及页面调用的原生模块
     */
    private void initWeex() {
        // The engine is initialised with the image adapter before any module is registered.
        WXSDKEngine.initialize(this, new InitConfig.Builder().setImgAdapter(new ImageAdapter()).build());
        // All registrations share one try, so if one throws WXException the ones after it are
        // skipped and only the error is logged; each name is what weex pages use to require that
        // module.
        try {
            WXSDKEngine.registerModule("aliyunOSS", AliyunOSSModule.class);
            WXSDKEngine.registerModule("buyVehicle", BuyVehicleModule.class);
            WXSDKEngine.registerModule("deepDrive", DeepDriveModule.class);
            WXSDKEngine.registerModule("driveReport", DriveReportModule.class);
            WXSDKEngine.registerModule("invoiceOrderList", InvoiceOrderListWeexModule.class);
            WXSDKEngine.registerModule("invoice", InvoiceWeexModule.class);
            WXSDKEngine.registerModule("videoRecoderStatus", VideoRecoderStatusModule.class);
            WXSDKEngine.registerModule("weexNet", WeexNetModule.class);
        } catch (WXException e) {
            Log.e(TAG, "registerModule", e);
        }
    }

    /**
     * 推送：本版本未集成推送服务，只记录调用
     */
    public void registerPush() {
        Log.i(TAG, "registerPush: no push service in this build");
    }

    /**
     * 友盟统计：页面统计由 MobclickAgent 在各页面中调用，这里无需额外初始化
     */
    public void initUmeng() {
        Log.i(TAG, "initUmeng");
    }

    /**
     * 数据采集
     */
    public void initStatisticsDataAPI() {
        // Only the side effect of getInstance is used; the returned object is not kept.
        Collector.getInstance(this);
    }

    /**
     * 调试工具：本版本未集成
     */
    public void initDoraemonKit() {
        Log.i(TAG, "initDoraemonKit: not part of this build");
    }

    /**
     * MultiDex：minSdk 21 以上由系统加载全部 dex
     */
    public void initMultiDex() {
        Log.i(TAG, "initMultiDex: native multidex");
    }

    /**
     * 日志：写入应用文件目录下的 log/，定时上传
     */
    public void initLogManager() {
        // The directory string is built from the app's files directory and made to end with a
        // separator.
        LogManager.init(this, getFilesDir().getAbsolutePath() + File.separator + "log" + File.separator);
    }
}
