/*
 * States of the main-tab button, with codes 1 to 3; only the code is stored, not the label.
 */
package com.rental.deta.enu;

public enum MainTabButonStatusType {
    RENTAL_NOW("现在用车", 1),
    BOOK_CAR("预约用车", 2),
    SMART_CHANGE("智能充电", 3);

    private final int code;


    private MainTabButonStatusType(String text, int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
