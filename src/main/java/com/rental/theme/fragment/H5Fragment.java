/*
 * Shows a web page in an H5Activity, with the address taken from the Intent_Request_Url argument.
 * It overrides the initView, initData and initEvent hooks to find the web view, load the address
 * and attach listeners. An address found inside helpUrl is not loaded: a dialog instead offers to
 * call a number read from shared preferences, and either choice closes the activity. Downloads are
 * handed to an external viewer, and page titles update the activity title.
 */
package com.rental.theme.fragment;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.theme.R;
import com.rental.theme.activity.H5Activity;
import com.rental.theme.component.ConfirmDialog;
import com.rental.theme.component.webview.IProgressWebView;
import com.rental.theme.component.webview.OnIWebViewListener;
import com.rental.theme.event.JConfirmEvent;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.smtt.sdk.DownloadListener;

import rx.Observer;

public class H5Fragment extends AbstractBaseFragment {
	/**
	 * Argument key under which callers pass the address to load.
	 */
	public static final String Intent_Request_Url = "Intent_Request_Url";
	private IProgressWebView webView;
	private View view;
	private String url;
	private H5Activity activity;
	/**
	 * Several addresses joined with no separator; it is only used for the substring test in
	 * initData.
	 */
	private final String helpUrl = "https://mp.weixin.qq.com/mp/homepage?__biz=MzIxOTI1NzcwMA==&hid=9&sn=54f746a5568a19893bbd0771fb76a876" +
			"https://mp.weixin.qq.com/s/KS4alZzCij1ZefvSqvnLTw" +
			"https://mp.weixin.qq.com/s/e4Sd9UcfkSwJTYIYMPnMIg" +
			"https://mp.weixin.qq.com/s/LSZmMZQthck5mMKXV89fAQ" +
			"https://mp.weixin.qq.com/s?__biz=MzIxOTI1NzcwMA==&mid=502378784&idx=1&sn=90d74fced7ac10b12562c63d5109aa1c&scene=19#wechat_redirect" +
			"https://mp.weixin.qq.com/s?__biz=MzIxOTI1NzcwMA==&mid=502378787&idx=1&sn=11eee7b6c61d03fadef746df60ef24fb&scene=19#wechat_redirect" +
			"https://mp.weixin.qq.com/s?__biz=MzIxOTI1NzcwMA==&mid=502378781&idx=1&sn=1e3fe9966163dcfe06c7e6bb87d1e9ab&scene=19#wechat_redirect" +
			"https://mp.weixin.qq.com/s?__biz=MzIxOTI1NzcwMA==&mid=502378790&idx=1&sn=1c23f1ec23b08f5f082371d6d6694033&scene=19#wechat_redirect";
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.web_progress, null);
		// The cast requires the host activity to be an H5Activity.
		activity = (H5Activity) getActivity();


		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	@Override
	protected void initView() {
		webView = (IProgressWebView) view.findViewById(R.id.webview);
	}

	@Override
	protected void initData() {
		Bundle bundle=getArguments();
		// getArguments must not be null here, or this line throws.
		url=bundle.getString(Intent_Request_Url, null);
		// With an empty url and an attached activity, the activity finishes and loading stops;
		// with no activity, execution goes on.
		if(TextUtils.isEmpty(url)){
			if (activity != null) {
				activity.finish();
				return;
			}
		}
		// 帮助页链接改为弹出客服电话拨打
		if(helpUrl.contains(url)){
			toCallPhone();
		}else {
			webView.loadUrl(url);
		}
	}

	private ConfirmDialog tellPhoneDialog;

	public void toCallPhone() {
		// activity must be non-null here, since its resources supply the dialog texts.
		String title = activity.getResources().getString(R.string.hotline_title);
		String ok = activity.getResources().getString(R.string.hotline_ok);
		String cancle = activity.getResources().getString(R.string.hotline_cancle);
		tellPhoneDialog = new ConfirmDialog();
		JConfirmEvent confirmEvent = new JConfirmEvent() {
			@Override
			public void executeConfirm(){
				// Acts only while the dialog is still showing.
				if (tellPhoneDialog.isVisible()){
					RxPermissions rxPermissions = new RxPermissions(activity);
					rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Observer<Boolean>() {
						@Override
						public void onCompleted() {

						}

						@Override
						public void onError(Throwable e) {

						}

						@Override
						public void onNext(Boolean aBoolean) {
							// Once permission is granted, dials the number saved under
							// serviceTell; the default "" gives the bare URI "tel:".
							if(aBoolean){
								Object lastCallPhone = SharePreferencesUtil.get(activity, "serviceTell", "");
								String phone = lastCallPhone.toString();
								Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+phone));
								activity.startActivity(intent);
								tellPhoneDialog.dismiss();
							}
							// The activity finishes whether or not the permission was granted.
							activity.finish();
						}
					});
				}
			}

			@Override
			public void executeMiddle() {
			}
			@Override
			public void executeCancel(){
				if (tellPhoneDialog.isVisible()){
					tellPhoneDialog.dismiss();
				}
				// Cancelling also closes the activity, so the help address never shows a page.
				activity.finish();
			}
		};
		tellPhoneDialog.setEvent(confirmEvent);
		tellPhoneDialog.setTitle(title);
		tellPhoneDialog.setConfirm(ok);
		tellPhoneDialog.setCancel(cancle);
		tellPhoneDialog.show(getFragmentManager(), "");
	}

	@Override
	protected void initEvent() {
		webView.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent,
										String contentDisposition, String mimetype, long contentLength) {
				// Hands the download address to any app that can view it; if none can, the
				// exception is printed and nothing else happens.
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		});
		webView.setIWebViewListener(new OnIWebViewListener() {
			@Override
			public void onRefreshTitleView(String title) {
				if (activity != null) {
					// A null or empty title becomes an empty string.
					activity.setTitle(TextUtils.isEmpty(title) ? "" : title);
				}
			}

			@Override
			public void onRefreshCloseView() {
			}

			@Override
			public void onOverrideUrl(String url) {
			}
		});
	}
}
