/*
 * Reports whether the CALL_PHONE permission is granted; it only checks and never asks the user.
 */
package com.rental.currentorder.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 通用工具
 */
public class CommUtils {

    /**
     * @return true 已经有电话权限 false 没有权限
     */
    public static boolean hasCallPhonePermission(Context context) {
        // Any result other than PERMISSION_GRANTED gives false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }
}
