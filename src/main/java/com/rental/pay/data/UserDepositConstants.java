/*
 * Holds string keys for deposit status and amount; the constants method has an empty body.
 */
package com.rental.pay.data;

/**
 * 我的保证金状态常量
 */

public class UserDepositConstants {

    /**保证金状态 */
    public static final String DEPOSIT_STATUS = "deposit_status";
    /**保证金金额 */
    public static final String DEPOSIT_VALUE = "deposit_value";

    public void constants() {
    }
}
