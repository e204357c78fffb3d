/*
 * Maps whether fragrance is supported to a numeric code: getCode gives 0 for not supported and 1
 * for supported.
 */
package com.rental.branch.enu;

public enum FragranceSupportType {

    /**
     * 不支持加香
     */
    FRAGRANCE_NOT_SUPPORT("不支持", 0),

    /**
     * 支持
     */
    FRAGRANCE_SUPPORT("支持", 1);

    private final int code;

    FragranceSupportType(String text, int id) {
        this.code = id;
    }

    public int getCode() {
        return code;
    }
}
