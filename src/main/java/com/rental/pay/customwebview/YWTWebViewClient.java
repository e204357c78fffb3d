package com.rental.pay.customwebview;

import com.rental.pay.type.YWTPayParamKeyName;
import com.rental.pay.view.IYWTPage;
import com.rental.theme.component.webview.OnIWebViewListener;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Web view client of the YWT (bank) H5 pay page. It passes each finished page's title and back
 * state to the listener, and when the bank page sends the browser to the successful-payment
 * callback (a URL carrying the successful callback key) it tells the page the payment is done.
 */
public class YWTWebViewClient extends WebViewClient {
    private IYWTPage page;
    private OnIWebViewListener listener;

    public YWTWebViewClient(IYWTPage page, OnIWebViewListener listener) {
        this.page = page;
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The key may appear anywhere in the URL; a null URL skips this check.
        if (url != null && url.contains(YWTPayParamKeyName.SUCCESSFUL_CALLBACK_URL.getCodeName())) {
            page.ywtPaySuccessful();
            // Returning true stops the web view from loading the callback page.
            return true;
        }
        if (listener != null) {
            listener.onOverrideUrl(url);
        }
        // false lets the web view load every other URL itself.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The parent runs first, and the title is read once the page has finished.
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.onRefreshTitleView(view.getTitle());
            listener.onRefreshCloseView();
        }
    }
}
