/*
 * Shows the user protocol page in a WebView and covers it while loading. initData builds a
 * presenter whose model fetches the protocol data and passes the result to a view implementation
 * that holds the same WebView and activity. initEvent installs the WebView clients, then starts
 * the request and adds the activity's cover. The cover is removed only when the WebView reports
 * full progress.
 */
package com.rental.aboutus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rental.aboutus.R;
import com.rental.aboutus.activity.UserProtocolActivity;
import com.rental.aboutus.presenter.UserProtocolPresenter;
import com.rental.aboutus.view.impl.UserProtocolViewImpl;
import com.rental.theme.fragment.AbstractBaseFragment;

public class   UserProtocolFragment extends AbstractBaseFragment{
    /**
     * WebChromeClient reports progress on a 0–100 scale, so 100 means the page has fully loaded.
     */
    private static final int FINISH = 100;
    private View view;
    private WebView userProtocolWebView;
    private UserProtocolPresenter userProtocolPresenter;
    private UserProtocolActivity userProtocolActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return view = inflater.inflate(R.layout.frag_user_protocol, null);
    }

    @Override
    protected void initView() {
        userProtocolWebView = (WebView) view.findViewById(R.id.webview);
    }

    @Override
    protected void initData() {
        userProtocolActivity = (UserProtocolActivity) getActivity();
        UserProtocolViewImpl viewImpl =new UserProtocolViewImpl(userProtocolActivity, userProtocolWebView);
        userProtocolPresenter = new UserProtocolPresenter(userProtocolActivity, viewImpl);
    }

    @Override
    protected void initEvent() {
        userProtocolWebView .setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView, and returning true marks the
                // navigation as handled, so links stay inside the app.
                view.loadUrl(url);
                return true;
            }
        });

        userProtocolWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
               if(newProgress == FINISH){
                  userProtocolActivity.removeCover();
               }
            }
        });

        // The model delivers its result on the main thread, so no callback can run before this
        // method returns and the cover is added.
        userProtocolPresenter.request();
        userProtocolActivity.addCover();
    }
}
