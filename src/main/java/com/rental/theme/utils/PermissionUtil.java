/*
 * Gets fine location permission and reports the result through OnGrantPermissionCallBack.
 * showLocationTipDialog answers true at once when permission is already held. Otherwise it shows
 * an explanation dialog. Confirm dismisses the dialog and calls checkLocationPermission, which
 * requests the permission through RxPermissions and passes its answer on. Cancel dismisses the
 * dialog and reports false. The FragmentManager is used to show the dialog.
 */
package com.rental.theme.utils;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.rental.theme.component.ConfirmDialog;
import com.rental.theme.event.JConfirmEvent;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

/**
 * 定位权限
 */
public class PermissionUtil {

    /**
     * Receives the outcome of a location permission check as a single boolean.
     */
    public interface OnGrantPermissionCallBack {
        void granted(boolean granted);
    }

    /**
     * 申请定位权限，结果交给 callBack
     */
    public static void checkLocationPermission(FragmentActivity activity, FragmentManager fm,
                                               final OnGrantPermissionCallBack callBack) {
        new RxPermissions(activity)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        // RxPermissions emits true only when the requested permission was granted;
                        // the Boolean is unboxed here.
                        callBack.granted(granted);
                    }
                });
    }

    /**
     * 已有定位权限时直接回调；否则先说明用途，确认后再申请，取消则回调未授权
     */
    public static void showLocationTipDialog(final FragmentActivity activity, final FragmentManager fm,
                                             final OnGrantPermissionCallBack callBack) {
        // Checking first means users who already allowed location never see the explanation
        // dialog.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            callBack.granted(true);
            return;
        }
        final ConfirmDialog dialog = new ConfirmDialog();
        dialog.setTitle("需要获取您的位置，用于查找附近的网点和车辆");
        dialog.setConfirm("去授权");
        dialog.setCancel("暂不");
        dialog.setEvent(new JConfirmEvent() {
            @Override
            public void executeConfirm() {
                // The dialog is dismissed before the system prompt is requested, so the two are
                // not on screen together.
                dialog.dismiss();
                checkLocationPermission(activity, fm, callBack);
            }

            @Override
            public void executeCancel() {
                dialog.dismiss();
                callBack.granted(false);
            }

            // Left empty because only the confirm and cancel buttons are labelled here.
            @Override
            public void executeMiddle() {
            }
        });
        dialog.show(fm, "location_tip");
    }
}
