/*
 * Treats null, zero-length text, zero-length arrays of any element type, and empty collections,
 * maps and SparseArrays as empty. Any other object, including a string of spaces, counts as not
 * empty.
 */
package com.rental.theme.utils;

import android.util.SparseArray;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 判断对象是否为空：null、空字符串、空数组、空集合、空Map
 */
public class EmptyUtils {

    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence && ((CharSequence) obj).toString().length() == 0) {
            return true;
        }
        // Array.getLength also covers primitive arrays such as int[], which a cast to Object[]
        // would not.
        if (obj.getClass().isArray() && Array.getLength(obj) == 0) {
            return true;
        }
        if (obj instanceof Collection && ((Collection) obj).isEmpty()) {
            return true;
        }
        if (obj instanceof Map && ((Map) obj).isEmpty()) {
            return true;
        }
        if (obj instanceof SparseArray && ((SparseArray) obj).size() == 0) {
            return true;
        }
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
