/*
 * Displays help content in a web view, or offers a hotline call when the payload matches the
 * built-in address text. The call path shows a confirm dialog. Confirming requests the phone
 * permission with RxPermissions, showing an explanatory dialog first if it is not yet granted.
 * Once granted, it dials the number stored in shared preferences under serviceTell. Cancelling, or
 * receiving the permission result, finishes the activity.
 */
package com.rental.popularize.view.impl;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.mall.StringData;
import com.rental.popularize.R;
import com.rental.popularize.activity.UserHelpActivity;
import com.rental.popularize.utils.CommUtils;
import com.rental.popularize.view.IUserHelpView;
import com.rental.theme.component.ConfirmDialog;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.webview.IProgressWebView;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.view.DialogPermissonExt;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observer;

public class UserHelpViewImpl implements IUserHelpView {
    /**
     * The addresses are joined into one string with no separator, and showContent tests a payload
     * with contains. A payload therefore matches if it equals any address or any other part of the
     * joined text.
     */
    private final String helpUrl = "https://mp.weixin.qq.com/mp/homepage?__biz=MzIxOTI1NzcwMA==&hid=9&sn=54f746a5568a19893bbd0771fb76a876" +
            "https://mp.weixin.qq.com/s/KS4alZzCij1ZefvSqvnLTw" + "https://mp.weixin.qq.com/s/e4Sd9UcfkSwJTYIYMPnMIg"
            + "https://mp.weixin.qq.com/s/LSZmMZQthck5mMKXV89fAQ" +
            "https://mp.weixin.qq.com/s?__biz=MzIxOTI1NzcwMA==&mid=502378784&idx=1&sn=90d74fced7ac10b12562c63d5109aa1c&scene=19#wechat_redirect" +
            "https://mp.weixin.qq.com/s?__biz=MzIxOTI1NzcwMA==&mid=502378787&idx=1&sn=11eee7b6c61d03fadef746df60ef24fb&scene=19#wechat_redirect" +
            "https://mp.weixin.qq.com/s?__biz=MzIxOTI1NzcwMA==&mid=502378781&idx=1&sn=1e3fe9966163dcfe06c7e6bb87d1e9ab&scene=19#wechat_redirect" +
            "https://mp.weixin.qq.com/s?__biz=MzIxOTI1NzcwMA==&mid=502378790&idx=1&sn=1c23f1ec23b08f5f082371d6d6694033&scene=19#wechat_redirect";
    private UserHelpActivity activity;
    private Context context;
    private IProgressWebView webView;

    private FragmentManager manager;
    private ConfirmDialog tellPhoneDialog;
    /**
     * Permission-explanation dialog, set only when the phone permission is missing and dismissed
     * in each RxPermissions callback.
     */
    AlertDialog dialog;

    public UserHelpViewImpl(UserHelpActivity activity, Context context, IProgressWebView webView, FragmentManager manager) {
        this.activity = activity;
        this.context = context;
        this.webView = webView;
        this.manager = manager;
    }

    @Override
    public void showNetError() {
        JMessageNotice messageNotice = new JMessageNotice(context, context.getResources().getString(R.string.net_error));
        messageNotice.show();
    }

    /**
     * A null result shows the network-error notice; otherwise the payload either opens the hotline
     * dialog or is loaded as a URL.
     */
    @Override
    public void showContent(StringData data) {
        if (data != null) {
            if (helpUrl.contains(data.getPayload())) {
                toCallPhone();
            } else {
                webView.loadUrl(data.getPayload());
            }
        } else {
            JMessageNotice messageNotice = new JMessageNotice(context, context.getResources().getString(R.string.net_error));
            messageNotice.show();
        }

    }


    /**
     * Builds a fresh ConfirmDialog on every call and reassigns tellPhoneDialog, so the callbacks
     * act on the newest dialog.
     */
    public void toCallPhone() {
        String title = context.getResources().getString(R.string.hotline_title);
        String ok = context.getResources().getString(R.string.hotline_ok);
        String cancel = context.getResources().getString(R.string.hotline_cancle);
        tellPhoneDialog = new ConfirmDialog();
        tellPhoneDialog.setEvent(new JConfirmEvent() {
            @Override
            public void executeCancel() {
                // Cancel finishes the activity whether or not the dialog was still visible.
                if (tellPhoneDialog.isVisible()) {
                    tellPhoneDialog.dismiss();
                }

                activity.finish();
            }

            @Override
            public void executeConfirm() {
                // The permission flow runs only while the dialog is visible; a confirm that
                // arrives after it was hidden does nothing.
                if (tellPhoneDialog.isVisible()) {
                    //弹窗解释打电话
                    if (!CommUtils.hasCallPhonePermission(context)) {
                        DialogPermissonExt ext = new DialogPermissonExt();
                        dialog = ext.getDialog(context,"申请获取电话权限\n在下方弹窗允许后，致电客服人员，为您提供服务");
                    }
                    //使用RxPermissions框架动态获取打电话权限
                    final RxPermissions rxPermissions = new RxPermissions(activity);
                    rxPermissions.request(Manifest.permission.CALL_PHONE)
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onCompleted() {

                                    // The explanation dialog is closed however the request ends,
                                    // whether it completes, fails or emits.
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    // The call is placed only when permission is granted, using
                                    // ACTION_CALL with the stored serviceTell number. The activity
                                    // finishes either way.
                                    if (aBoolean) {
                                        String number = SharePreferencesUtil.get(context, "serviceTell", "").toString();
                                        Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                                        context.startActivity(call);
                                        tellPhoneDialog.dismiss();
                                    }
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    activity.finish();
                                }
                            });
                }
            }

            @Override
            public void executeMiddle() {

            }
        });
        tellPhoneDialog.setTitle(title);
        tellPhoneDialog.setConfirm(ok);
        tellPhoneDialog.setCancel(cancel);
        tellPhoneDialog.show(manager, "");
    }
}
