package com.rental.theme.component.webview;

/**
 * IProgressWebView 的页面回调
 */
public interface OnIWebViewListener {

    //页面标题变化
    void onRefreshTitleView(String title);

    //页面可以后退时，显示关闭按钮
    void onRefreshCloseView();

    //页面跳转到新的地址
    void onOverrideUrl(String url);
}
