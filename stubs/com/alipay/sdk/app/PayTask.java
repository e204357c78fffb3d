/*
 * Stand-in for the Alipay SDK (not the real library): billing. No payment is made; pay() answers
 * that the user cancelled ("6001") unless a test has set another answer through
 * setStandInResultStatus.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** Cancelled by the user, in Alipay's result codes. */
    public static final String CANCELLED = "6001";

    private static volatile String standInResultStatus = CANCELLED;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Answers in Alipay's form "resultStatus={..};memo={..};result={..}". Only a test's own call to
     * setStandInResultStatus changes the status from cancelled.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        // Returns at once; Alipay's pay() blocks until the user finishes paying.
        String status = standInResultStatus;
        String memo = CANCELLED.equals(status) ? "用户中途取消" : "";
        return "resultStatus={" + status + "};memo={" + memo + "};result={}";
    }

    /** For tests: the result status the next pay() calls answer; null brings back cancelled. */
    public static void setStandInResultStatus(String status) {
        standInResultStatus = status == null ? CANCELLED : status;
    }
}
