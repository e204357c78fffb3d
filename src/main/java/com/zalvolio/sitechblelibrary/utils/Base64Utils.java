package com.zalvolio.sitechblelibrary.utils;

import android.util.Base64;

/**
 * Base64 helpers for the Bluetooth key the server hands out.
 */
public class Base64Utils {

    /**
     * Decodes a Base64 text; an empty or broken text gives an empty array.
     */
    public static byte[] decodeString(String base64) {
        // Text that is only whitespace, or the text "null", also counts as empty here.
        if (XTTextUtils.isStringEmpty(base64)) {
            return new byte[0];
        }
        try {
            // An empty result cannot be told apart from a broken input.
            return Base64.decode(base64, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            XTLogger.e("Base64Utils", "decodeString error " + e.getMessage());
            return new byte[0];
        }
    }
}
