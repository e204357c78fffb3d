/*
 * Checks whether the write-external-storage permission is granted and, when it is not, asks for it
 * through the activity stored in LogContext.availableActivity.
 */
package com.rental.log.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.rental.theme.setting.LogContext;

public class PermissionUtil {

    /**
     * 判断是否获取了权限
     *
     * @param context 上下文对象
     * @return 是否可以读存储
     */
    public static boolean check(Context context) {
        boolean canReadOrWriteStorage = true;
        //申请读写存储权限
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            canReadOrWriteStorage = false;
            // The request is asynchronous with code 101, so this call still returns false. Without
            // a stored activity nothing is requested.
            if (LogContext.availableActivity != null) {
                ActivityCompat.requestPermissions(LogContext.availableActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
            }
        }
        return canReadOrWriteStorage;
    }

}
