/*
 * Maps the answer-state codes 0 and 1 to two constants with labels; lookup is by exact code.
 */
package com.rental.histotyorder.enu;

/**
 * 短租违章订单状态
 */
public enum ReportAnswerStatus {

    /**
     * 未回答
     */
    REPORT_ANSWER("未回答", 0),
    /**
     * 已回答
     */
    REPORT_UNANSWERED("已回答", 1);

    ReportAnswerStatus(String name, int code) {
        this.name = name;
        this.code = code;
    }

    private String name;
    private int code;

    public String getName() {
        return this.name;
    }

    public int getCode() {
        return this.code;
    }

    public static ReportAnswerStatus get(int code) {
        ReportAnswerStatus[] list = values();
        for (int i = 0; i != list.length; i++) {
            if (list[i].code == code)
                return list[i];
        }
        // Any code other than 0 or 1 resolves to REPORT_UNANSWERED, the constant holding code 1.
        return REPORT_UNANSWERED;
    }

}
