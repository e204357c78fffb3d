/*
 * Deposit states with power-of-two codes from 1 to 64. UserDepositConvert starts from
 * ALREADY_DEPOSIT as its default status.
 */
package com.rental.pay.enu;

public enum UserDepositStatus {
    NOT_DEPOSIT("已到账",1),WAIT_REVIEW("待审核",2),WAIT_DEPOSIT("待退款",4),ALREADY_DEPOSIT("已退款",8),REVIEW_FAIL("审核驳回",16),CANCEL_APPLY("取消申请",32),IN_REFUND("申请退款中",64);

    private String name;
    private int code;

    UserDepositStatus(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    /**
     * Matches exact codes only: a combined value such as 3, or any unlisted code, returns
     * ALREADY_DEPOSIT.
     */
    public static UserDepositStatus get(int code) {
        for(UserDepositStatus status : values()){
            if(status.code==code)
                return status;
        }
        return ALREADY_DEPOSIT;
    }
}
