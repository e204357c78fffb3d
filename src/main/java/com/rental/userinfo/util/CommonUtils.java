package com.rental.userinfo.util;

import android.text.TextUtils;

import java.util.Collection;

/**
 * Emptiness checks shared by the user centre and the order screens.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String info) {
        // A string of spaces counts as not empty.
        return TextUtils.isEmpty(info);
    }

    /**
     * True for a null or empty collection.
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
