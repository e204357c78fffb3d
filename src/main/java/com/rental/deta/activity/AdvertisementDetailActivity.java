/*
 * Shows an ad page in a WebView, using the id, title and URL passed as intent extras, with a cover
 * over the content until loading reaches 100 percent. The left button logs a close event and
 * finishes. The share text opens BottomPopupWindow with the ad id and the share data taken from
 * the intent. Each resume logs a page-browse event with the ad id.
 */
package com.rental.deta.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rental.deta.R;
import com.rental.log.handler.DataGrabHandler;
import com.rental.popularize.activity.BottomPopupWindow;
import com.rental.popularize.data.ShareConvertData;
import com.rental.theme.activity.JStructsBase;

/**
 * 广告详情页面
 */
public class AdvertisementDetailActivity extends JStructsBase implements View.OnClickListener {

    /**
     * These are the intent extra keys that callers must use. A missing AD_ID leaves
     * mAdvertisementID null, and that null is then logged and forwarded as it is.
     */
    public static final String AD_ID = "ad_id";
    public static final String AD_TITLE = "ad_title";
    public static final String AD_URL = "ad_url";

    /**
     * WebChromeClient reports progress from 0 to 100, so this value means loading has finished.
     */
    private static final int FINISH = 100;
    private String mAdvertisementID = null;

    @Override
    protected void init() {
        rightBtnText.setText("分享");
        rightBtnText.setVisibility(View.VISIBLE);
        rightBtnText.setOnClickListener(this);
        leftBtn.setOnClickListener(this);
        // The page layout is inflated into the base class's container, so the findViewById call
        // below can find the webview.
        View.inflate(this, R.layout.activity_ad_detail, (ViewGroup) findViewById(R.id.container));
        WebView webView = (WebView) findViewById(R.id.webview);
        addCover();
        webView.getSettings().setJavaScriptEnabled(true);//支持js
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        // Remote debugging of web content is a process-wide setting, and it is turned on only when
        // the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        mAdvertisementID = getIntent().getStringExtra(AD_ID);
        String ad_title = getIntent().getStringExtra(AD_TITLE);
        title.setText(ad_title);
        // WebViewClient帮助WebView去处理一些页面控制和请求通知
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView itself load every link inside this page instead
                // of handing it to another app.
                return false;
            }
        });
        // WebChromeClient是辅助WebView处理Javascript的对话框，网站图标，网站title，加载进度等
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == FINISH) {
                    removeCover();
                }
            }
        });
        String mAdvertisementUrl = getIntent().getStringExtra(AD_URL);
        try {
            webView.loadUrl(mAdvertisementUrl);
        } catch (UnsatisfiedLinkError e) {
            removeCover();
        }
        // This may be null when the caller sent no share data, and it is still forwarded to the
        // share window.
        shareConvertData = (ShareConvertData) getIntent().getSerializableExtra(AD_SHARE_DATA);
    }


    @Override
    protected void onResume() {
        super.onResume();
        String arg = getArg(new String[]{"activityId"},new String[]{mAdvertisementID});
        DataGrabHandler.getInstance().browseAdvertisementDetailsPageDataGrab(this,arg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.leftButton:
                DataGrabHandler.getInstance().clickCloseAdvertisementDetailsPageActionDataGrab(this);
                finish();
                break;
            case R.id.rightBtnText:
                openBottomShareLayout();
                DataGrabHandler.getInstance().clickShareForAdvertisementDetailsPageActionDataGrab(this);
                break;
            default:
                break;
        }
    }

    //分享数据
    public static final String AD_SHARE_DATA = "AD_SHARE_DATA";
    private ShareConvertData shareConvertData = null;

    private void openBottomShareLayout() {
        Intent intent = new Intent(this, BottomPopupWindow.class);
        intent.putExtra("AD_SHARE_ID", mAdvertisementID);
        intent.putExtra("order_share_content", shareConvertData);
        startActivity(intent);
    }


}
