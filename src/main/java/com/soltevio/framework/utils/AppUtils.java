/*
 * Reads the app's own package info from PackageManager to return its version name.
 */
package com.soltevio.framework.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息工具
 */
public class AppUtils {

    /**
     * 当前应用的版本名称，取不到时为空串
     */
    public static String getVersionName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // A null versionName also becomes the empty string, so callers never get null.
            return packageInfo.versionName == null ? "" : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only logged and falls through to the empty string below.
            e.printStackTrace();
        }
        return "";
    }
}
