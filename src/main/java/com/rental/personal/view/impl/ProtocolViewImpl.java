/*
 * Shows a protocol page in the given WebView. showProtocolPage turns on JavaScript and network
 * images, loads the URL from the view data and installs a client for link handling; showNetError
 * shows the net_error notice.
 */
package com.rental.personal.view.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rental.personal.R;
import com.rental.personal.view.IProtocolView;
import com.rental.personal.view.data.ProtocolViewData;
import com.rental.theme.component.JMessageNotice;

public class ProtocolViewImpl implements IProtocolView {

	private Context mContext;
	// webview
	private WebView mWebView;
	

	public ProtocolViewImpl(Context context, WebView webView) {
		mContext = context;
		mWebView = webView;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void showProtocolPage(final ProtocolViewData viewData) {
		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setBlockNetworkImage(false);
		mWebView.loadUrl(viewData.getUrl());
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return false;
			}
		});
		
	}

	@Override
	public void showNetError() {
		new JMessageNotice(mContext, mContext.getResources().getString(
				R.string.net_error)).show();
	}

	
	
}
