/*
 * Lists payment sources, each with a string key and a power-of-two code from 1 to 32. get matches
 * the code exactly, so a combined value such as 3 is not split and falls back to RENTAL.
 */
package com.rental.pay.enu;

public enum PaySourceType {
    RENTAL("source_rental",1),
    CHARGE("source_charge",2),
    RECHARGE("source_recharge",4),
    SELF_PAY("source_self",8),
    DEPOSIT("source_deposit",16),
    INVOICE("source_invoice",32);

    private String name;
    private int code;

    PaySourceType(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static PaySourceType get(int code) {
        for(PaySourceType type : values()) {
            if(type.code == code) {
                return type;
            }
        }
        return RENTAL;
    }
}
