/*
 * Holds one static check of whether the phone-call permission is granted; the private constructor
 * throws to stop instantiation.
 */
package com.rental.popularize.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 权限判断
 */
public final class CommUtils {

    private CommUtils() {
        throw new IllegalAccessError("Utility class");
    }

    public static boolean hasCallPhonePermission(Context context) {
        // Compares against PERMISSION_GRANTED, so a denied permission and an undeclared one both
        // give false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }
}
