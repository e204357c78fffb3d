/*
 * Deposit refund states, each with a display label and a code from 1 to 16, every code a distinct
 * power of two.
 */
package com.rental.userinfo.enu;

public enum  DepositType {
    NOT_DEPOSI("未退款",1),
    WAIT_REVIEW("待审核",2),
    WAIT_DEPOSI("待退款",4),
    ALREADY_DEPOSI("已退款",8),
    REVIEW_FAIL("审核驳回",16);

        private String name;
        private int code;
        DepositType(String name, int code){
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
         * Linear search by code; get(2) returns WAIT_REVIEW, while get(3) or get(0) matches
         * nothing and yields ALREADY_DEPOSI.
         */
        public static DepositType get(int code) {
            DepositType[] values  = DepositType.values();
            for (int i = 0; i != values.length; i++) {
                DepositType valuesItem = values[i];
            if(valuesItem.code == code) {
                return valuesItem;
            }
        }
        return ALREADY_DEPOSI;
    }
}
