/*
 * Enumerates the eight image-tag categories of a drive report, giving each a fixed integer code
 * from 0 through 7 in declaration order.
 */
package com.rental.deta.enu;

public enum DriveReportType {
    // 图片标签类型 0：外观，1：内饰，2：空间，3：舒适度 ，4：油耗，5：操控，6：动力，7：配置
    APPEARANCE("外观", 0),
    DECORATION("内饰", 1),
    SPACE("空间", 2),
    COMFORT_DEGREE("舒适度", 3),
    OIL_CONSUMPTION("油耗", 4),
    MANIPULATE("操控", 5),
    POWER("动力", 6),
    CONFIGURE("配置", 7),
    ;

    /**
     *
     * @param comment 备注
     * @param code
     */
    DriveReportType(String comment, int code) {
        this.code = code;
    }

    public int code;

    /**
     * Returns the tag's integer, for example 4 for OIL_CONSUMPTION.
     */
    public int getCode() {
        return code;
    }
}
