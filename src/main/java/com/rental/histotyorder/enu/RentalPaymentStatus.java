/*
 * Maps payment status codes 0 to 3 to constants with labels.
 */
package com.rental.histotyorder.enu;

/**
 * @desc ：支付状态枚举
 */
public enum RentalPaymentStatus {

    /**
     * 受理中
     */
    ACCEPTANCE("受理中", 0),
    /**
     * 已缴费
     */
    PAYMENT_SUCCESS("已缴费", 1),
    /**
     * 已退款
     */
    REFUND("已退款", 2),
    /**
     * 待缴费
     */
    PENDING_PAYMENT("待缴费", 3);

    RentalPaymentStatus(String name, int code) {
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

    public static RentalPaymentStatus get(int code) {
        RentalPaymentStatus[] list = values();
        for (int i = 0; i != list.length; i++) {
            if (list[i].code == code)
                return list[i];
        }
        // An unknown code, such as 4 or -1, resolves to ACCEPTANCE, the constant with code 0, so
        // callers never receive null.
        return ACCEPTANCE;
    }

}
