package com.rental.personal.view;

/**
 * <p>文件描述：<p> 我的钱包View
 */
public interface IMyWelletView {

    /**
     * 显示正在加载页面
     */
    void showLoading();

    /**
     * 隐藏正在加载页面
     */
    void hideLoading();
}
