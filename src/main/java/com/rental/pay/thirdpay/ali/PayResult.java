package com.rental.pay.thirdpay.ali;

import android.text.TextUtils;

/**
 * Alipay's answer to a pay call, a string of the form
 * "resultStatus={9000};memo={...};result={...}". Only the result status is read: "9000" paid,
 * "8000" still being processed, anything else (e.g. "6001" cancelled) not paid.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            // Empty or null input leaves the status null, which counts as not paid.
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus")) {
                // If the segment appears more than once, the last one wins.
                resultStatus = gatValue(resultParam, "resultStatus");
            }
        }
    }

    private String gatValue(String content, String key) {
        String prefix = key + "={";
        // lastIndexOf keeps any inner braces. "resultStatus={9000}" gives "9000".
        int end = content.lastIndexOf("}");
        // With no closing brace, null is returned. "resultStatus={}" gives "", since its brace
        // sits at 14, the prefix length.
        if (!content.startsWith(prefix) || end < prefix.length()) {
            return null;
        }
        return content.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
