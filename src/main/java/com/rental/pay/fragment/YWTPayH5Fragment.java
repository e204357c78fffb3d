/*
 * Runs the YWT H5 payment inside a web view. It POSTs a form body built from the fragment
 * arguments to the URL given there. YWTWebViewClient reports page events through
 * mOnIWebViewListener and reports success through the IYWTPage callback. On success it opens the
 * pay-success route with the price, payment id and order id taken from the arguments, then
 * finishes the host. The host activity must be a YWTPayH5Activity, because both the cast and the
 * listener calls depend on it.
 */
package com.rental.pay.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chenenyu.router.Router;
import com.rental.pay.R;
import com.rental.pay.activity.YWTPayH5Activity;
import com.rental.pay.customwebview.YWTWebViewClient;
import com.rental.pay.type.PayWayType;
import com.rental.pay.type.YWTPayParamKeyName;
import com.rental.pay.view.IYWTPage;
import com.rental.theme.component.webview.IProgressWebView;
import com.rental.theme.component.webview.OnIWebViewListener;
import com.rental.theme.fragment.AbstractBaseFragment;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebView;

/**
 * YWT支付h5页面
 */
public class YWTPayH5Fragment extends AbstractBaseFragment implements IYWTPage {

    private View view;
    private YWTPayH5Activity activity;
    private Bundle bundle;

    private IProgressWebView onNetPayH5WebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_all_net_pay_h5, null);
        bundle = getArguments();
        // This cast fails with ClassCastException for any other host activity; the listener below
        // calls refreshView and setTitle on the result.
        activity = (YWTPayH5Activity) getActivity();

        return view;
    }

    @Override
    protected void initView() {
        // 获取webView
        onNetPayH5WebView = (IProgressWebView) view.findViewById(R.id.webview);
        onNetPayH5WebView.setWebViewClient(new YWTWebViewClient(this, mOnIWebViewListener));
    }

    @Override
    protected void initData() {
        // 参数以JsonKey=JsonValue的键值对形式加载
        String jsonKey = "jsonRequestData";
        String jsonValue = bundle.getString(YWTPayParamKeyName.DATA_KEYNAME.getCodeName());
        // The value is appended as-is. A data value of {"a":1} becomes the body
        // jsonRequestData={"a":1}, and a missing value becomes jsonRequestData=null through string
        // concatenation.
        String jsonRequestData = jsonKey + "=" + jsonValue;

        // 请求提交
        onNetPayH5WebView.postUrl(bundle.getString(YWTPayParamKeyName.URL_KEYNAME.getCodeName()), jsonRequestData.getBytes());
    }

    @Override
    protected void initEvent() {
        // webView添加下载监听
        onNetPayH5WebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Download links are passed to whichever app handles ACTION_VIEW; if none exists,
                // only a stack trace is printed.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        // webview回调监听
        onNetPayH5WebView.setIWebViewListener(mOnIWebViewListener);
    }


    /**
     * h5监听接口
     */
    private OnIWebViewListener mOnIWebViewListener = new OnIWebViewListener() {
        @Override
        public void onRefreshCloseView() {
            // 刷新关闭
            activity.refreshView();
        }

        @Override
        public void onRefreshTitleView(String webTitile) {
            // 刷新title，显示h5发送过来的title
            activity.setTitle(TextUtils.isEmpty(webTitile) ? getResources().getString(R.string.pay_ywt_pay) : webTitile);
        }

        @Override
        public void onOverrideUrl(String url) {

        }
    };

    /**
     * 支付成功处理方法
     */
    @Override
    public void ywtPaySuccessful() {
        // This local bundle shadows the field, so this.bundle is used below to read the fragment
        // arguments.
        Bundle bundle = new Bundle();
        bundle.putString("pay_type", String.valueOf(PayWayType.YWT.getCode()));
        bundle.putString("price", this.bundle.getString("price"));
        bundle.putString("payment_id", this.bundle.getString("payment_id"));
        bundle.putString("order_id", this.bundle.getString("order_id"));
        Router.build("paySuccess").with(bundle).go(this);
        // 支付成功，关闭页面
        getActivity().finish();
    }

    /**
     * 获取当前使用的WebView
     **/
    public WebView getWebView() {
        // Returns the same view found in initView, typed as the X5 WebView.
        return onNetPayH5WebView;
    }


}
