package com.rental.aboutus.view;

import com.soltevio.netmodule.bean.system.AppVersion;

/**
 * 检查是否更新界面操作接口
 * */
public interface IUpdateView {

    /**
     * 草拟版本提示强制更新操作
     * @param appVerson 最新版本信息
     * */
    void showForceUpdate(AppVersion appVerson);

    /**
     * 草拟版本提示非强制更新操作
     * @param appVerson 最新版本信息
     * */
    void showNoticeUpdate(AppVersion appVerson);

    /**
     * 已是最新版本提示不需更新操作
     * */
    void showNoUpdate();

    /**
     * Shown when the update check request fails.
     */
    void showNetError();

    /**
     * 显示正在加载界面
     * */
    void showLoadingView();

    /**
     * 隐藏正在加载界面
     * */
    void hideLoadingView();


    /**
     * Called once the request has finished, after success or fail.
     */
    void complete();

}
