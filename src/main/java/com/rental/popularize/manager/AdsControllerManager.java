/*
 * Routes requests to show splash, interstitial and banner ads by an integer source code, through
 * one lazily created shared instance reached with getInstance. Each show method compares the code
 * against the AdSourceType codes in a fixed order, and the first match wins. For the splash ad, a
 * code matching none of the four named sources builds an AdSplash into the given container and
 * relays its events to the caller's OnSplashListener. Every other branch, in all three show
 * methods, only writes an error-level log line naming the source.
 */
package com.rental.popularize.manager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.rental.popularize.customize.AdSplash;
import com.rental.popularize.customize.OnCustomizeAdListener;
import com.rental.popularize.enu.AdSourceType;
import com.rental.popularize.manager.listener.OnBannerListener;
import com.rental.popularize.manager.listener.OnInterstitialListener;
import com.rental.popularize.manager.listener.OnSplashListener;

import java.util.Map;

/**
 * @Desc 管理调用广告的handler类
 */

public class AdsControllerManager {

    private final static String TAG = "AdsControllerManager";

    /**
     * Shared instance, created by the first getInstance call and never reset or replaced
     * afterwards.
     */
    private static AdsControllerManager instance;

    /**
     * The outer null check skips locking once the instance exists. The inner check, made while
     * holding the class lock, stops two threads that both saw null from each creating an instance.
     */
    public static AdsControllerManager getInstance() {
        if (instance == null) {
            synchronized (AdsControllerManager.class) {
                if (instance == null) {
                    instance = new AdsControllerManager();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so the only way to get an instance is getInstance.
     */
    private AdsControllerManager() {

    }

    /**
     * Returns the same instance, so it can be chained as getInstance().init(context); the context
     * is not kept.
     */
    public AdsControllerManager init(Context context) {
        return this;
    }


    /**
     * 展示第三方开屏广告
     *
     * @param sourceType 广告来源
     * @param activity
     * @param adsContainer 广告容器
     * @param adId 广告ID
     * @param ids 第三方广告参数
     * @param listener 第三方广告回调
     */
    public void showSplashAd(int sourceType, Activity activity, ViewGroup adsContainer, String adId, Map<Integer, String> ids,
                             OnSplashListener listener) {
        // The codes are tested in the order AdHub, AdBright, Baidu, Tencent. Any other value,
        // including an unknown one, reaches the AdSplash branch below.
        if (sourceType == (AdSourceType.SOURCE_ADHUB.getCode())) {
            Log.e(TAG, "AdHub showSplashAd");
        } else if (sourceType == AdSourceType.SOURCE_ADBRIGHT.getCode()) {
            Log.e(TAG, "AdBright showSplashAd");
        } else if (sourceType == AdSourceType.SOURCE_BAIDU.getCode()) {
            Log.e(TAG, "百度 showSplashAd");
        } else if (sourceType == AdSourceType.SOURCE_TENCENT.getCode()) {
            Log.e(TAG, "腾讯 showSplashAd");
        } else {
            // A new AdSplash is made on each call, so nothing from an earlier splash is reused.
            AdSplash adSplash = new AdSplash();
            // build(activity) must come before show, which puts the ad into adsContainer. Only
            // four of the six OnSplashListener methods are reached here (exposure, dismiss, click
            // and load-failed); onAdLoadSucceeded and onAdShow are never called. Every relayed
            // call passes an empty id and the source name "kor", and each one first checks for a
            // null listener, so passing null is allowed.
            adSplash.build(activity).show(adsContainer, new OnCustomizeAdListener() {
                @Override
                public void onAdShow() {
                    // The customize ad's show event is reported to the caller as an exposure, not
                    // through onAdShow.
                    if (listener != null) {
                        listener.onAdExposure("", "kor");
                    }
                }

                @Override
                public void onAdDismissed() {
                    if (listener != null) {
                        listener.onAdDismiss("", "kor");
                    }
                }

                @Override
                public void onAdClick() {
                    if (listener != null) {
                        listener.onAdClicked("", "kor");
                    }
                }

                @Override
                public void onAdLoadFailed() {
                    if (listener != null) {
                        listener.onAdLoadFailed("", "kor");
                    }
                }
            });
        }
    }

    /**
     * 展示第三方插屏广告
     *
     * @param sourceType 广告来源
     * @param activity
     * @param adsContainer 广告容器
     * @param adId 广告ID
     * @param ids 第三方广告参数
     * @param customListener 第三方广告回调
     */
    public void showInterstitialAd(int sourceType, Activity activity, ViewGroup adsContainer, String adId, Map<Integer, String> ids,
                                   OnInterstitialListener customListener) {
        // This method has no AdHub branch. The AdHub code therefore falls through to the final
        // branch, the same as any unknown code.
        if (sourceType == AdSourceType.SOURCE_ADBRIGHT.getCode()) {
            Log.e(TAG, "AdBright showInterstitialAd");
        } else if (sourceType == AdSourceType.SOURCE_BAIDU.getCode()) {
            Log.e(TAG, "百度 showInterstitialAd");
        } else if (sourceType == AdSourceType.SOURCE_TENCENT.getCode()) {
            Log.e(TAG, "腾讯 showInterstitialAd");
        } else {
            Log.e(TAG, "自营 showInterstitialAd");
        }
    }

    /**
     * 展示第三方Banner广告
     *
     * @param sourceType 广告来源
     * @param activity
     * @param adId 广告ID
     * @param bannerAdsContainer 广告容器
     * @param realWidth 宽
     * @param realHeightRadio 高宽的比例
     * @param ids 第三方广告参数
     * @param customListener 第三方广告回调
     */
    public void showBannerAd(int sourceType, Activity activity, String adId, ViewGroup bannerAdsContainer, int realWidth,
                             float realHeightRadio, Map<Integer, String> ids, OnBannerListener customListener) {
        // Unlike showInterstitialAd, this method tests AdHub first, so its AdHub code gets its own
        // log branch.
        if (sourceType == (AdSourceType.SOURCE_ADHUB.getCode())) {
            Log.e(TAG, "AdHub showBannerAd");
        } else if (sourceType == AdSourceType.SOURCE_ADBRIGHT.getCode()) {
            Log.e(TAG, "AdBright showBannerAd");
        } else if (sourceType == AdSourceType.SOURCE_BAIDU.getCode()) {
            Log.e(TAG, "百度 showBannerAd");
        } else if (sourceType == AdSourceType.SOURCE_TENCENT.getCode()) {
            Log.e(TAG, "腾讯 showBannerAd");
        } else {
            Log.e(TAG, "自营 showBannerAd");
        }
    }

    public void destroyBanner() {

    }



}
