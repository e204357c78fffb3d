/*
 * Maps whether fragrance is used to a numeric code: getCode gives 0 for not used and 1 for used.
 */
package com.rental.branch.enu;

public enum FragranceUseType {

    /**
     * 不使用
     */
    FRAGRANCE_NOT_USE("不使用", 0),

    /**
     * 使用
     */
    FRAGRANCE_USE("使用", 1);

    private final int code;

    FragranceUseType(String text, int id) {
        this.code = id;
    }

    public int getCode() {
        return code;
    }
}
