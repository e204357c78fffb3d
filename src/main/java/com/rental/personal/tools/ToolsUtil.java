package com.rental.personal.tools;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Small formatting helpers for amounts.
 */
public class ToolsUtil {

    private ToolsUtil() {
    }

    /**
     * Formats an amount in yuan with two decimals ("12.5" gives "12.50"). An empty value gives
     * "0.00"; text that is not a number comes back unchanged.
     */
    public static String formatePrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "0.00";
        }
        try {
            // Surrounding spaces are trimmed first. HALF_UP turns "1.005" into "1.01" and "-1.005"
            // into "-1.01".
            return new BigDecimal(price.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }
}
