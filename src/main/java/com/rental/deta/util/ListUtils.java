/*
 * Compares two raw lists as unordered collections: the same reference or two nulls count as equal,
 * and a single null does not. Otherwise the sizes must match and every element of each list must
 * be found in the other.
 */
package com.rental.deta.util;

import java.util.List;

public class ListUtils {
    public static boolean isListEqual(List list1,List list2) {
        if (list1 == list2) {
            return true;
        }
        if (list1 == null && list2 == null) {
            return true;
        }
        if (list1 != null && list2 != null) {
            if (list1.size() != list2.size()) {
                return false;
            }
            for (Object object1 : list1) {
                // Membership uses each element's equals, so order is ignored.
                if (!list2.contains(object1)) {
                    return false;
                }
            }
            for (Object object2 : list2) {
                if (!list1.contains(object2)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
