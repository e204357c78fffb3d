/*
 * Shows the mall page named by the hosting MallActivity's intent in an IProgressWebView.
 * onCreateView inflates the layout and keeps the host, and initView finds the web view. initData
 * loads the url extra, and initEvent hands downloads to an outside viewer and sends title and
 * close-view refreshes back to the activity. Both initData and initEvent need webView from
 * initView.
 */
package com.rental.popularize.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rental.popularize.R;
import com.rental.popularize.activity.MallActivity;
import com.rental.theme.component.webview.IProgressWebView;
import com.rental.theme.component.webview.OnIWebViewListener;
import com.rental.theme.fragment.AbstractBaseFragment;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebView;

/**
 * 商城页面：在网页中打开宿主 Intent 的 "url" 所给的商城地址，标题与关闭按钮随网页刷新
 */
public class MallFragment extends AbstractBaseFragment {

    private View view;

    private IProgressWebView webView;

    private MallActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so nothing is attached here and the returned view is added by
        // the fragment machinery.
        view = inflater.inflate(R.layout.web_progress, null);
        // The cast throws ClassCastException if the host is not a MallActivity.
        activity = (MallActivity) getActivity();
        return view;
    }

    @Override
    protected void initView() {
        webView = (IProgressWebView) view.findViewById(R.id.webview);
    }

    @Override
    protected void initData() {
        String url = activity.getIntent().getStringExtra("url");
        // An empty or absent url extra loads nothing.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void initEvent() {
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads leave the web view: the url is offered to any app that can view it,
                // and when none can, the exception is only printed.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        webView.setIWebViewListener(new OnIWebViewListener() {
            @Override
            public void onRefreshCloseView() {
                activity.refreshView();
            }

            @Override
            public void onRefreshTitleView(String currentTitle) {
                // An empty page title falls back to the more_mall_title string.
                activity.setTitle(TextUtils.isEmpty(currentTitle) ? getResources().getString(R.string.more_mall_title) : currentTitle);
            }

            @Override
            public void onOverrideUrl(String url) {
            }
        });
    }

    public WebView getWebView() {
        return webView;
    }
}
