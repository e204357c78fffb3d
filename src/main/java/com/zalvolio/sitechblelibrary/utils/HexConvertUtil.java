/*
 * Converts hex text to bytes and fails fast on an odd length or any character that is not a hex
 * digit.
 */
package com.zalvolio.sitechblelibrary.utils;

/**
 * Hex text to bytes, two characters a byte ("0A1B" -> {0x0A, 0x1B}).
 */
public class HexConvertUtil {

    public static byte[] decodeHex(char[] data) {
        int len = data.length;
        // An odd length is rejected before allocating; for example, "ABC" has 3 characters, so its
        // last digit would have no partner.
        if ((len & 0x01) != 0) {
            throw new IllegalArgumentException("Odd number of characters.");
        }
        byte[] out = new byte[len >> 1];
        for (int i = 0, j = 0; j < len; i++) {
            // High digit first: for "1B", 1 shifted left by 4 gives 16, and OR with 11 gives 27,
            // which is 0x1B. j advances twice for each output byte.
            int f = toDigit(data[j], j) << 4;
            j++;
            f = f | toDigit(data[j], j);
            j++;
            out[i] = (byte) (f & 0xFF);
        }
        return out;
    }

    private static int toDigit(char ch, int index) {
        // Character.digit accepts both letter cases, so "0a" and "0A" give the same byte.
        int digit = Character.digit(ch, 16);
        if (digit == -1) {
            throw new IllegalArgumentException("Illegal hexadecimal character " + ch + " at index " + index);
        }
        return digit;
    }
}
