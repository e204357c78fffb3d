package com.rental.popularize.manager.listener;

/**
 * @Desc 第三方广告回调接口
 */

public interface OnInterstitialListener {

    /**
     * 插屏广告加载失败
     */
    void onInterstitialFailed();
}
