/*
 * Names the two confirm actions of a refund dialog: querying refund status (0) and applying for a
 * refund (1). get maps a code to its constant and falls back to QUERY_STATUS for any other code.
 */
package com.rental.pay.enu;

public enum DialogConfirmType {
    QUERY_STATUS("查询退款状态",0),
    APPLY_REFUND("申请退款",1);

    private DialogConfirmType(String name, int code) {
        this.name = name;
        this.code = code;
    }

    private String name;
    private int code;

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public static DialogConfirmType get(int code) {
        for(DialogConfirmType type:values()) {
            if(type.code == code) {
                return type;
            }
        }
        return QUERY_STATUS;
    }

}
