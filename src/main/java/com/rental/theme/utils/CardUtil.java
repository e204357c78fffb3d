/*
 * Checks an 18-character ID number: the first 17 digits are weighted, summed, and the sum mod 11
 * picks the expected check character from a table.
 */
package com.rental.theme.utils;

import android.text.TextUtils;

/**
 * 身份证号校验（18位，含校验位）
 */
public class CardUtil {
    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean checkCardNo(String cardNo) {
        if (TextUtils.isEmpty(cardNo) || cardNo.length() != 18) {
            return false;
        }
        int sum = 0;
        // Any non-digit among the first 17 characters rejects the number at once.
        for (int i = 0; i < 17; i++) {
            char c = cardNo.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            sum += (c - '0') * WEIGHT[i];
        }
        // A lowercase x passes, because the last character is upper-cased before the comparison.
        return Character.toUpperCase(cardNo.charAt(17)) == CHECK[sum % 11];
    }
}
