package com.brarolix.hkr.collect.util;

import java.util.UUID;

/**
 * Small helpers of the collector.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** A random id without dashes. */
    public static String getUuid() {
        // Gives 32 hex characters: the 36-character UUID text minus its four dashes.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
