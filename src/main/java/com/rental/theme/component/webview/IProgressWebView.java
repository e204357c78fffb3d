/*
 * Web view with a 3 dp horizontal progress bar added as a child. JavaScript, DOM storage and
 * wide-viewport layout are turned on. The WebViewClient keeps each navigation inside this view and
 * reports it. When a page finishes, it hides the bar, reports the title, and signals the close
 * control if there is back history. The WebChromeClient drives the bar's progress and forwards
 * title changes. The listener is optional, and every callback checks it for null.
 */
package com.rental.theme.component.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import wendu.dsbridge.DWebView;

/**
 * 顶部带加载进度条的 WebView：页面的标题、跳转和可后退状态通过 OnIWebViewListener 通知
 */
public class IProgressWebView extends DWebView {

    private ProgressBar progressBar;
    private OnIWebViewListener listener;

    public IProgressWebView(Context context) {
        super(context);
        init(context);
    }

    public IProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        // Full width and 3 dp high, for example 6 px at density 2.
        addView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The listener hears the new URL before it loads.
                if (listener != null) {
                    listener.onOverrideUrl(url);
                }
                // Loading it here and returning true keeps navigation inside this view.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onRefreshTitleView(view.getTitle());
                    // The close control is signalled only when there is history to go back to.
                    if (view.canGoBack()) {
                        listener.onRefreshCloseView();
                    }
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar stays visible below 100 and hides at 100, so it also hides on full
                // progress alone.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                if (listener != null) {
                    listener.onRefreshTitleView(title);
                }
            }
        });
    }

    public void setIWebViewListener(OnIWebViewListener listener) {
        this.listener = listener;
    }
}
