package com.rental.popularize.customize;

/**
 * @Desc 自营广告回调接口
 */
public interface OnCustomizeAdListener {

    /**
     * 广告展示
     */
    void onAdShow();

    /**
     * 广告消失
     */
    void onAdDismissed();

    /**
     * 广告点击
     */
    void onAdClick();

    /**
     * 广告加载失败
     */
    void onAdLoadFailed();
}
