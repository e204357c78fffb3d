package com.rental.popularize.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.util.Collection;
import java.util.UUID;

/**
 * 推广模块工具类：空值判断、网络状态、分享缩略图压缩
 */
public final class CommonUtils {

    private CommonUtils() {
        throw new IllegalAccessError("Utility class");
    }

    /**
     * Null or empty counts as empty.
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Null, empty or the text "none" (any case) counts as no value.
     */
    public static boolean isEmptyAndNone(String info) {
        // trim applies only to the "none" test, so a text of spaces alone is not empty.
        return TextUtils.isEmpty(info) || "none".equalsIgnoreCase(info.trim());
    }

    /**
     * A random id without dashes, used as a file name for uploads.
     */
    public static String getUuid() {
        // 36 characters minus the 4 dashes leaves 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * True when any network is connected.
     */
    public static boolean isConnectInternet(Context mContext) {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service counts as no network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when the connected network is Wi-Fi.
     */
    public static boolean isWifiConnected(Context mContext) {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * JPEG bytes of the bitmap, lowering the quality until they fit in maxKb kilobytes (WeChat
     * refuses thumbnails over 32 KB). The bitmap is recycled afterwards.
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        // Quality drops in steps of 10 and stops at 10, so there are at most ten compressions. The
        // result can still be over the limit. maxKb 32 gives 32768 bytes.
        while (output.toByteArray().length > maxKb * 1024 && quality > 10) {
            // Without reset the next attempt would be appended to the previous bytes.
            output.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }
        // The bitmap is unusable after this call; callers must not draw it again.
        bitmap.recycle();
        return output.toByteArray();
    }
}
