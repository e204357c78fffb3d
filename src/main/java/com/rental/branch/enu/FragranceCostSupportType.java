/*
 * Maps whether fragrance cost is supported to a numeric code: getCode gives 0 for not supported
 * and 1 for supported.
 */
package com.rental.branch.enu;

public enum FragranceCostSupportType {

    /**
     * 不支持
     */
    COST_NOT_SUPPORT("不支持", 0),

    /**
     * 支持
     */
    COST_SUPPORT("支持", 1);

    private final int code;

    FragranceCostSupportType(String text, int id) {
        this.code = id;
    }

    public int getCode() {
        return code;
    }
}
