package com.zalvolio.sitechblelibrary.utils;

/**
 * Text checks.
 */
public class XTTextUtils {

    /** True for null, "" and the text "null". */
    public static boolean isStringEmpty(String s) {
        // Leading and trailing spaces are ignored, and "NULL" counts in any letter case.
        return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
    }
}
