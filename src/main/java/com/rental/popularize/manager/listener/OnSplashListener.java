package com.rental.popularize.manager.listener;

/**
 * @Desc 第三方广告回调接口
 */

public interface OnSplashListener {

    /**
     * 广告加载成功后调用
     *
     * @param idstr
     * @param adSourceName
     */
    void onAdLoadSucceeded(String idstr, String adSourceName);

    /**
     * 广告展示回调，传入广告id和广告来源
     *
     * @param idstr
     * @param adSourceName
     */
    void onAdShow(String idstr, String adSourceName);

    /**
     * 曝光
     *
     * @param idstr
     * @param adSourceName
     */
    void onAdExposure(String idstr, String adSourceName);

    /**
     * 广告点击回调，传入广告id和广告来源
     *
     * @param idstr
     * @param adSourceName
     */
    void onAdClicked(String idstr, String adSourceName);

    /**
     * 广告消失的回调
     *
     * @param idstr
     * @param adSourceName
     */
    void onAdDismiss(String idstr, String adSourceName);

    /**
     * 开屏加载失败的回调，传入加载失败的广告id和广告来源
     */
    void onAdLoadFailed(String idstr, String adSourceName);
}
