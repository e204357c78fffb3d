package com.rental.popularize.manager.listener;

/**
 * @Desc 第三方广告回调接口
 */

public interface OnBannerListener {

    /**
     * banner广告加载成功
     */
    void onBannerLoadSuccess();

    /**
     * banner广告被关闭
     */
    void onBannerClose();
}
