/*
 * Classifies the device's active connection as no network, WIFI, 2G, 3G or 4G and returns the
 * matching label. getAPNType maps ConnectivityManager and TelephonyManager readings to a NetType
 * code, and NetType.get turns that code into its description.
 */
package com.rental.log.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetWorkUtil {
    private enum NetType {
        NET_TYPE_NO_NET(0, "无网络"),
        NET_TYPE_WIFI(1, "WIFI"),
        NET_TYPE_2G(2, "2G"),
        NET_TYPE_3G(3, "3G"),
        NET_TYPE_4G(4, "4G")
        ;

        private int type;
        private String typeDes;

        NetType(int type, String typeDes) {
            this.type = type;
            this.typeDes = typeDes;
        }

        /**
         * Linear search over the constants; an unknown code falls back to the no-network label.
         */
        public static String get(int type) {
            NetType[] netTypes = NetType.class.getEnumConstants();
            for (int i = 0; i != netTypes.length; ++i) {
                NetType netType = netTypes[i];
                if (netType.type == type) {
                    return netType.typeDes;
                }
            }
            return NET_TYPE_NO_NET.typeDes;
        }
    }

    public static String getAPNType(Context context) {
        // Returned only when context is null; every other path returns a NetType label.
        String netType = "Unknown";
        if (context == null) {
            return netType;
        }
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // Connections that are neither WIFI nor mobile keep this code and are reported as no
        // network.
        int type = NetType.NET_TYPE_NO_NET.type;
        if (networkInfo == null) {
            type = NetType.NET_TYPE_NO_NET.type;
        } else {
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                type = NetType.NET_TYPE_WIFI.type;
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                int nSubType = networkInfo.getSubtype();
                TelephonyManager mTelephony = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                // LTE counts as 4G only when not roaming; roaming LTE falls through to the final
                // else and is reported as 2G.
                if (nSubType == TelephonyManager.NETWORK_TYPE_LTE
                        && !mTelephony
                        .isNetworkRoaming()) {
                    type = NetType.NET_TYPE_4G.type;
                } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                        || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                        || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0
                        && !mTelephony.isNetworkRoaming()) {
                    type = NetType.NET_TYPE_3G.type;
                } else if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS
                        || nSubType == TelephonyManager.NETWORK_TYPE_EDGE
                        || nSubType == TelephonyManager.NETWORK_TYPE_CDMA
                        && !mTelephony.isNetworkRoaming()) {
                    type = NetType.NET_TYPE_2G.type;
                } else {
                    // Any other mobile subtype, including those the roaming checks above exclude,
                    // is reported as 2G.
                    type = NetType.NET_TYPE_2G.type;
                }
            }
        }
        netType = NetType.get(type);
        return netType;
    }
}
