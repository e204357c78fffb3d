/*
 * Plain holder, not an envelope, that gathers five separately fetched responses into one object.
 * Each field stays null until its setter runs, so readers must null-check each one, and each keeps
 * its own code and message.
 */
package com.soltevio.netmodule.bean.app;

import com.soltevio.netmodule.bean.map.FutureSwitch;
import com.soltevio.netmodule.bean.order.AppStyleData;
import com.soltevio.netmodule.bean.rentalandsale.ShareCarConfigData;
import com.soltevio.netmodule.bean.user.UserOperationGuideData;

/**
 * 启动时一次拉取的数据：功能开关、样式、广告、操作指引、顺风车配置，各自保留原始响应
 */
public class AppBootData {
    /**
     * Feature-switch response.
     */
    private FutureSwitch futureSwitch;
    /**
     * App style response.
     */
    private AppStyleData appStyle;
    /**
     * Full ad response, envelope included, not just its payload.
     */
    private AdInfoData adInfoData;
    /**
     * Operation guide response.
     */
    private UserOperationGuideData userOperationGuideData;
    /**
     * Ride-share configuration response.
     */
    private ShareCarConfigData shareCarConfigData;

    public FutureSwitch getFutureSwitch() {
        return futureSwitch;
    }

    public void setFutureSwitch(FutureSwitch futureSwitch) {
        this.futureSwitch = futureSwitch;
    }

    public AppStyleData getAppStyle() {
        return appStyle;
    }

    public void setAppStyle(AppStyleData appStyle) {
        this.appStyle = appStyle;
    }

    public AdInfoData getAdInfoData() {
        return adInfoData;
    }

    public void setAdInfoData(AdInfoData adInfoData) {
        this.adInfoData = adInfoData;
    }

    public UserOperationGuideData getUserOperationGuideData() {
        return userOperationGuideData;
    }

    public void setUserOperationGuideData(UserOperationGuideData userOperationGuideData) {
        this.userOperationGuideData = userOperationGuideData;
    }

    public ShareCarConfigData getShareCarConfigData() {
        return shareCarConfigData;
    }

    public void setShareCarConfigData(ShareCarConfigData shareCarConfigData) {
        this.shareCarConfigData = shareCarConfigData;
    }
}
