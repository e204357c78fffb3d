/*
 * Adapts ILogOffView onto a LogOffActivity and shows dialog fragments through the supplied
 * FragmentManager. Chained setters supply the activity and the manager, and build creates the
 * three dialog instances that every later show call reuses, so build must run first. A list of
 * failure items appears in a log-off failure dialog, and a single text appears in a plain notice.
 * The cancel button of the confirmation dialog leads to a phone call to customer service, but only
 * once the CALL_PHONE permission is granted.
 */
package com.rental.login.view.impl;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.login.activity.LogOffActivity;
import com.rental.login.view.ILogOffView;
import com.rental.theme.component.LogOffConfirmDialog;
import com.rental.theme.component.LogOffDialog;
import com.rental.theme.component.TNoticeDialog;
import com.rental.theme.event.JConfirmEvent;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;

import rx.Observer;

public class LogOffViewImpl implements ILogOffView {
    private LogOffActivity activity;
    private FragmentManager fragmentManager;
    private TNoticeDialog noticeDialog;
    private LogOffConfirmDialog confirmDialog;
    private LogOffDialog logOffDialog;
    public LogOffViewImpl setActivity(LogOffActivity activity) {
        this.activity = activity;
        return this;
    }
    public LogOffViewImpl setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }
    /**
     * Each dialog is created once here and reused by every show call below.
     */
    public LogOffViewImpl build() {
        noticeDialog = new TNoticeDialog();
        confirmDialog = new LogOffConfirmDialog();
        logOffDialog = new LogOffDialog();
        return this;
    }

    @Override
    public void showLoading() {
        // The cover on the activity stands for loading; hideLoading removes it again.
        activity.addCover();
    }

    @Override
    public void hideLoading() {
        activity.removeCover();
    }

    /**
     * 显示提示框
     */
    @Override
    public void showNoticeDialog(ArrayList<String> message) {
        // The failure items reach the dialog as fragment arguments under the key logOffErrorItems.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("logOffErrorItems",message);
        logOffDialog.setArguments(bundle);
        // Only confirm does anything here, and it just dismisses the dialog; cancel and middle are
        // no-ops.
        logOffDialog.setEvent(new JConfirmEvent() {
            @Override
            public void executeConfirm() {
                logOffDialog.dismiss();
            }

            @Override
            public void executeCancel() {

            }

            @Override
            public void executeMiddle() {

            }
        });
        // The title, the explanation that the listed items block the request, and the acknowledge
        // button all use fixed Chinese strings.
        logOffDialog.setTitle("注销失败");
        logOffDialog.setExplain("有以上内容不能申请注销账号");
        logOffDialog.setConfirm("知道了");
        logOffDialog.show(fragmentManager, "layer");
    }

    @Override
    public void showNoticeDialog(String message) {
        // The message becomes the notice title, paired with a fixed acknowledge button.
        noticeDialog
                .title(message)
                .confirmText("知道了")
                .show(fragmentManager, "layer");
    }

    /**
     * 确认注销dialog
     */
    @Override
    public void showConfirmDialog(String title,String money, String time) {
        // Confirm only dismisses the dialog, while cancel is labelled for contacting customer
        // service and starts a call through contactCustomer.
        confirmDialog.setConfirm("知道了");
        confirmDialog.setCancel("联系客服");
        confirmDialog.setTitle(title);
        // The parameter named money is shown as the subtitle and time as the note; the interface
        // calls these remarks and number.
        confirmDialog.setSubTitle(money);
        confirmDialog.setNote(time);
        confirmDialog.setEvent(new JConfirmEvent() {
            @Override
            public void executeConfirm() {
                confirmDialog.dismiss();
            }

            @Override
            public void executeCancel() {
                contactCustomer();
            }

            @Override
            public void executeMiddle() {

            }
        });
        confirmDialog.show(fragmentManager, "layer");
    }

    @Override
    public void showConfirmDialog(String message) {
        

    }

    /**
     * Requests CALL_PHONE through RxPermissions; only a granted result places the call, and a
     * denial or an error does nothing.
     */
    private void contactCustomer() {
        //获取拨号权限
        new RxPermissions(activity)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean isPermission) {
                        if(true == isPermission) {//设置中有权限同意的情况
                            // Reads the service number stored under serviceTell in shared
                            // preferences, with an empty string when nothing is stored.
                            String phone = SharePreferencesUtil.get(activity, "serviceTell", "").toString();
                            String phone1 = SharePreferencesUtil.get(activity, "serviceTell", "").toString();
                            // When no number is stored, the fixed default number below is dialled
                            // instead.
                            if("".equals(phone) && "".equals(phone1)){
                                phone = "0000-00000000";
                            }else if("".equals(phone)){
                                phone = phone1;
                            }

                            // ACTION_CALL dials directly instead of opening the dialer, which is
                            // why the permission is requested first; the confirmation dialog is
                            // dismissed afterwards.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phone));
                            activity.startActivity(intent);
                            confirmDialog.dismiss();
                        }
                    }
                });
    }
}
