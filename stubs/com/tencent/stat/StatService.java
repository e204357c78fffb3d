/* Stand-in for tencent stat (MTA, not the real library): starts nothing. */
package com.tencent.stat;

import android.content.Context;

public final class StatService {
    private StatService() {
    }

    public static boolean startStatService(Context context, String appKey, String sdkVersion) throws MtaSDkException {
        // Never throws, unlike MTA, which can throw MtaSDkException.
        return true;
    }
}
