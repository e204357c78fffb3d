/*
 * Hosts a progress web view for the help center. initData reads operationCode from the host intent
 * and lets UserHelpPresenter drive UserHelpViewImpl to load the content. initEvent links the web
 * view back to UserHelpActivity for refresh and title updates. Download requests and overridden
 * URLs are both sent out as ACTION_VIEW intents.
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
import com.rental.popularize.activity.UserHelpActivity;
import com.rental.popularize.presenter.UserHelpPresenter;
import com.rental.popularize.view.impl.UserHelpViewImpl;
import com.rental.theme.component.webview.IProgressWebView;
import com.rental.theme.component.webview.OnIWebViewListener;
import com.rental.theme.fragment.AbstractBaseFragment;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebView;

public class UserHelpFragment extends AbstractBaseFragment {

    private View view;

    private IProgressWebView webView;

    private UserHelpActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.web_progress, null);
        // The host is cast here, so it must be a UserHelpActivity; initData and initEvent use this
        // field.
        activity = (UserHelpActivity) getActivity();
        return view;
    }

    @Override
    protected void initView() {
        webView = (IProgressWebView) view.findViewById(R.id.webview);
    }

    @Override
    protected void initData() {
        // Falls back to 0 when the intent has no operationCode extra.
        int operationCode = activity.getIntent().getIntExtra("operationCode", 0);
        UserHelpViewImpl impl = new UserHelpViewImpl(activity, getContext(), webView, getFragmentManager());
        new UserHelpPresenter(getContext(), impl).show(operationCode);
    }

    @Override
    protected void initEvent() {
        // Only the first argument, the download URL, is used; the download is handed to an
        // ACTION_VIEW intent instead of being fetched here.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                handleEspeciallyUrl(s);//处理特殊url
            }
        });
        webView.setIWebViewListener(new OnIWebViewListener() {
            @Override
            public void onRefreshCloseView() {
                activity.refreshView();
            }

            @Override
            public void onRefreshTitleView(String currentTitle) {
                // An empty or null page title falls back to the help_center_title string.
                activity.setTitle(TextUtils.isEmpty(currentTitle) ? getResources().getString(R.string.help_center_title) : currentTitle);
            }

            @Override
            public void onOverrideUrl(String url) {
                // Every URL reported as overridden goes to the same external-intent handler as
                // downloads.
                handleEspeciallyUrl(url);//处理特殊url
            }
        });
    }

    /*分发处理特殊url*/
    private void handleEspeciallyUrl(String url) {
        // No handler check is made beforehand; a URL with no matching app is ignored when
        // startActivity throws ActivityNotFoundException.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app can open this url
        }
    }

    /**
     * Returns the IProgressWebView typed as the SDK WebView class.
     */
    public WebView getWebView(){return  webView;};
}
