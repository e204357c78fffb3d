/*
 * Labels deposit record types with codes 1, 2 and 4, each tied to a string resource for display.
 * get returns the matching constant and falls back to DEPOSIT_RECHARGE for an unknown code such as
 * 3.
 */
package com.rental.pay.enu;

import android.content.Context;

import com.rental.pay.R;

public enum RefundDepositType {
    DEPOSIT_RECHARGE("保证金充值",1, R.string.deposit_deposit_recharge),
    DEPOSIT_REFUND("保证金退款",2,R.string.deposit_deposit_refund),
    DEPOSIT_DEDUCTED("保证金抵扣",4,R.string.deposit_deposit_deduction);

    private String name;
    private int code;
    private int resources;

    private RefundDepositType(String name, int code, int resources) {
        this.name = name;
        this.code = code;
        this.resources = resources;
    }

    /**
     * Reads the label from the string resource, so the text follows the app's current locale
     * rather than the name stored in the constant.
     */
    public String getName(Context context) {
        return context.getResources().getString(resources);
    }

    public int getCode() {
        return code;
    }

    public static RefundDepositType get(int code) {
        for(RefundDepositType refundDepositType : values()) {
            if(refundDepositType.code == code) {
                return refundDepositType;
            }
        }
        return DEPOSIT_RECHARGE;
    }
}
