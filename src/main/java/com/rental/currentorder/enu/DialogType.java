/*
 * Names dialog kinds with a description and a code; most codes are distinct single bits (1, 2, 4,
 * 8 up to 0x40). get maps a code back to its constant.
 */
package com.rental.currentorder.enu;

public enum DialogType {
    CANCEL_ORDER("取消订单", 0X01),
    RETURN_CAR("还车", 0X02),
    RETURN_CAR_SCAN("还车", 0X16),
    CHECK_DISTANCE("检查距离", 0X04),
    UN_LOCK("解锁", 0X08),
    TAKE_CAR("取车", 0X10),
    FIND_CAR("寻车", 0X20),
    START_ORDER("开始订单", 0X40);

    private String describe;
    private int code;

    DialogType(String describe, int code) {
        this.describe = describe;
        this.code = code;
    }

    public String getDescribe() {
        return describe;
    }

    public int getCode() {
        return code;
    }

    /**
     * Only exact equality counts, so combined values such as 3 are not split into parts; any
     * unmatched code returns CANCEL_ORDER.
     */
    public static DialogType get(int code){
        for (DialogType dialogType: values()){
            if (dialogType.getCode() == code){
                return dialogType;
            }
        }
        return CANCEL_ORDER;
    }
}
