/*
 * Page states that a mall view implements: loading shown, loading hidden, or a network error.
 */
package com.rental.theme.view.mall;

/**
 * 加载中、网络错误的页面状态
 */
public interface ILoadingView {
    void showLoading();

    void hideLoading();

    void showNetError();
}
