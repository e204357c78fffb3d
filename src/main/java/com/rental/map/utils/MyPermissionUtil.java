/*
 * Requests the camera permission through RxPermissions and reports the grant result to a
 * caller-supplied callback. While the stored "isFirstCamera" preference is still true, an
 * explanatory dialog is created before the system request. That dialog is kept in a static field.
 * Completion, error and each result dismiss it. Each result also clears the preference, so later
 * requests skip creating a new dialog.
 */
package com.rental.map.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.theme.view.DialogPermissonExt;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observer;

public class MyPermissionUtil {
    public interface PermissionCallBack{
        void callBack(boolean ret);
    }

    /**
     * Static and shared by every call; it is assigned only when the first-time flag is true and is
     * otherwise left holding its earlier value.
     */
    static   AlertDialog dialog;

    /**
     * 请求相机权限，首次请求时先弹出说明框
     */
    public static void getPermisson(Activity context,PermissionCallBack callBack){
        RxPermissions rxPermissions = new RxPermissions(context);
        context.shouldShowRequestPermissionRationale("android.permission.CAMERA");
        // The preference defaults to true when absent, so the explanatory dialog is created on the
        // first request.
        final boolean isFirst = (boolean)SharePreferencesUtil.get(context, "isFirstCamera", true);
        if (isFirst) {
            DialogPermissonExt dialogPermissonExt = new DialogPermissonExt();
            dialog = dialogPermissonExt.getDialog(context, "申请获取相机权限\n在下方弹窗允许后，能够使用扫一扫功能");
        }



        rxPermissions.request("android.permission.CAMERA")
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {
                        if (dialog!=null)
                            dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (dialog!=null)
                            dialog.dismiss();
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        callBack.callBack(granted);
                        // The flag is cleared after the callback for any result, whether the
                        // permission was granted or denied.
                        SharePreferencesUtil.put(context, "isFirstCamera", false);
                        if (dialog!=null)
                            dialog.dismiss();
                    }
                });
    }
}
