/*
 * Stand-in for the UnionPay SDK (not the real library): billing. The device has no SE pay, and a
 * pay call opens a stand-in plugin screen that answers "cancel" in the extra "pay_result" to the
 * caller's onActivityResult; only a test's own call to setStandInPayResult makes it answer
 * otherwise.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {

    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;
    /** The request code the plugin answers with. */
    public static final int REQUEST_CODE = 10;

    private static volatile String standInPayResult = "cancel";

    /** Starts a UnionPay payment for the trade number tn. */
    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        // mode, spId and sysProvider are ignored; UnionPay uses mode to choose production or test.
        return start(context, tn);
    }

    /** Starts a payment through the device's SE pay of the given type. */
    public static int startSEPay(Context context, String spId, String sysProvider, String tn, String mode, String seType) {
        return start(context, tn);
    }

    /** No SE pay here: always answered through onError. */
    public static int getSEPayInfo(Context context, UPQuerySEPayInfoCallback callback) {
        callback.onError(null, null, "01", "SE pay not supported");
        return PLUGIN_VALID;
    }

    /** For tests: what the stand-in plugin answers ("success", "fail", "cancel"); null is "cancel". */
    public static void setStandInPayResult(String result) {
        standInPayResult = result == null ? "cancel" : result;
    }

    static String standInPayResult() {
        return standInPayResult;
    }

    private static int start(Context context, String tn) {
        if (!(context instanceof Activity)) {
            return PLUGIN_NOT_FOUND;
        }
        Intent intent = new Intent(context, UPPayStandInActivity.class);
        intent.putExtra("tn", tn);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        return PLUGIN_VALID;
    }
}
