/*
 * Returns true for any non-null object, with no emptiness check.
 */
package com.rental.theme.utils;

/**
 * 判空工具
 */
public class JudgeNullUtil {

    public static boolean isObjectNotNull(Object object) {
        return object != null;
    }
}
