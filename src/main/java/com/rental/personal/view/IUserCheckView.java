package com.rental.personal.view;

/**
 * <p>文件描述：<p> 用户审核View
 */
public interface IUserCheckView {
    /**
     * 展示加载页面
     */
    void showLoading();

    /**
     * 隐藏加载页面
     */
    void hideLoading();

    /**
     * 网络错误页面
     */
    void showNetError();

    /**
     * 完成返回页面
     */
    void finishBack();
}
