package com.rental.theme.utils;

import android.text.TextUtils;

/**
 * Utility for normalizing toast/error copy before showing it to end users.
 */
public class ToastMessageHelper {

    private static final String CITY_NOT_OPENED = "当前城市暂未开通！";
    private static final String DATA_NOT_FOUND = "data not found!";

    private ToastMessageHelper() {
    }

    /**
     * Null or empty is returned as is; only "data not found!", ignoring case and outer spaces,
     * becomes the city-not-opened text.
     */
    public static String normalize(String message) {
        if (TextUtils.isEmpty(message)) {
            return message;
        }
        return DATA_NOT_FOUND.equalsIgnoreCase(message.trim()) ? CITY_NOT_OPENED : message;
    }
}
