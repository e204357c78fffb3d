/*
 * Maps a numeric used/unused flag for HkrCoin to a constant that also carries the same value as
 * text, such as 1 and "1" for USED.
 */
package com.rental.pay.type;

public enum IsUsedHkrCoinType {
    USED(1, "1"),UNUSED(0, "0");

    private int code;
    private String codeName;

    IsUsedHkrCoinType(int code, String codeName) {
        this.code = code;
        this.codeName = codeName;
    }

    public int getCode() {
        return code;
    }

    public String getCodeName() {
        return codeName;
    }

    /**
     * Checks each constant's numeric code in turn and falls back to UNUSED when none match, so
     * get(5) returns UNUSED, just as get(0) does.
     */
    public static IsUsedHkrCoinType get(int code) {
        IsUsedHkrCoinType[] values = values();
        for (int i = 0; i != values.length; i++) {
            IsUsedHkrCoinType isUsedHkrCoinType = values[i];
            if (isUsedHkrCoinType.code == code) {
                return isUsedHkrCoinType;
            }
        }
        return UNUSED;
    }
}
