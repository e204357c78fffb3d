/*
 * Returns true only when the system reports an active network that is connected; a missing
 * ConnectivityManager or no active network gives false.
 */
package com.soltevio.framework.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具
 */
public class NetUtils {

    /**
     * 判断网络是否连接
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no default network, which also
            // yields false.
            if (info != null && info.isConnected()) {
                return true;
            }
        }
        return false;
    }
}
