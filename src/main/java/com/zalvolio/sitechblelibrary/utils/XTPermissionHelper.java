/*
 * Finds which of the given runtime permissions are not yet granted and requests them. Below
 * Android 6.0 (API 23), both steps do nothing.
 */
package com.zalvolio.sitechblelibrary.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions the Bluetooth search needs.
 */
public class XTPermissionHelper {

    /** The permissions of the list that are not granted yet. */
    public static List<String> getNeedRequestPermissionNameList(Activity activity, String[] permissions) {
        List<String> need = new ArrayList<>();
        // An empty list tells callers there is nothing to request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return need;
        }
        for (String p : permissions) {
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                need.add(p);
            }
        }
        return need;
    }

    public static void requestPermissons(Activity activity, List<String> permissions, int requestCode) {
        // An empty list makes no request, so the activity gets no permission-result callback for
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !permissions.isEmpty()) {
            activity.requestPermissions(permissions.toArray(new String[0]), requestCode);
        }
    }
}
