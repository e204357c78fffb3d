/*
 * Holds the string keys for the user service agreement and recharge service agreement.
 */
package com.rental.personal.constants;

public final class ParamConstants {
    /**
     * 用户服务协议 key
     */
    public static final String USER_PROTOCO = "1";
    /**
     * 充值服务协议 key
     */
    public static final String RECHARGE_PROTOCO = "2";

    private ParamConstants() {
    }
}
