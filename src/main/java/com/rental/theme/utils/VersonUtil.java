/*
 * Looks up this app's PackageInfo and returns its version name or version code, falling back to ""
 * or 0 when the lookup fails.
 */
package com.rental.theme.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用版本
 */
public class VersonUtil {

    //版本名，取不到时为空串
    public static String getVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    //版本号，取不到时为0
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flag 0 asks for no extra sections. A name-not-found failure becomes null, and each
            // caller turns that into its default.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
