/*
 * Ties each photo slot index to a label. get finds a slot by index with a linear scan over values.
 */
package com.rental.commonlib.enu;

/**
 * 车况上报的照片位置，顺序即照片格子的位置
 */
public enum VehicleConditionReportEnu {
    LEFT_FRONT(0, "左前方"),
    RIGHT_FRONT(1, "右前方"),
    LEFT_REAR(2, "左后方"),
    RIGHT_REAR(3, "右后方"),
    INTERIOR(4, "车内"),
    OTHER(5, "其他");

    /**
     * get compares this field, not the ordinal, so reordering the constants does not change which
     * index maps to which slot.
     */
    private final int position;
    private final String des;

    VehicleConditionReportEnu(int position, String des) {
        this.position = position;
        this.des = des;
    }

    public String getDes() {
        return des;
    }

    // 超出范围的位置归为“其他”
    public static VehicleConditionReportEnu get(int position) {
        // For example, get(2) returns LEFT_REAR, while get(5), get(9) and get(-1) all return
        // OTHER.
        for (VehicleConditionReportEnu item : values()) {
            if (item.position == position) {
                return item;
            }
        }
        return OTHER;
    }
}
