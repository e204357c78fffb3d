/*
 * Defines the audit states of a personal verification, each with a label and a power-of-two code;
 * get maps a stored code back to its state.
 */
package com.rental.personal.enu;

public enum PersonalAudit {

    /**
     * 未认证
     */
    NOT_AUDIT("未认证", 1),
    /**
     * 等待认证
     */
    WAIT_AUDIT("等待认证", 2),
    /**
     * 已认证
     */
    ALREADY_AUDIT("已认证", 4),
    /**
     * 认证失败
     */
    AUDIT_FAIL("认证失败", 8),
    /**
     * 已过期
     */
    LICENSE_EXPIRY("已过期", 16),

    ;

    private String name;

    private int code;

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    PersonalAudit(String name, int code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Unknown codes fall back to NOT_AUDIT.
     */
    public static PersonalAudit get(int code) {
        // Matching uses exact equality, so a combined value such as 6 (2|4) returns NOT_AUDIT
        // rather than either state.
        for (PersonalAudit personalAudit : PersonalAudit.values()) {
            if (personalAudit.code == code) {
                return personalAudit;
            }
        }
        return PersonalAudit.NOT_AUDIT;
    }
}
