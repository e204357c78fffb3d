/*
 * Maps order kinds to codes 2 and 16. get returns the constant with the matching code and falls
 * back to RENTAL, so get(5) yields RENTAL.
 */
package com.rental.pay.enu;

public enum CarReportOrderType {
    RENTAL("RENTAL", 2),
    BOOK("RESERVATION", 16);

    private String name;
    private int code;

    CarReportOrderType(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static CarReportOrderType get(int code) {
        for(CarReportOrderType reportType:values()) {
            if(reportType.code == code) {
                return reportType;
            }
        }
        return RENTAL;
    }


}
