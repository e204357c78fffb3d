/*
 * Carries the fields of a vehicle booking request as a bean with no behavior. The two times stay
 * strings, while cardVehicleId, aerUserFlag and source are boxed Integers that stay null until
 * set.
 */
package com.soltevio.netmodule.bean.order;

public class BookVehiclePramerer {
    private String bookingStartTime;
    private String bookingEndTime;
    private Integer cardVehicleId;
    /**
     * Unboxing any of these Integers while it is null, as in int flag = getAerUserFlag(), throws
     * NullPointerException, so check for null first.
     */
    private Integer aerUserFlag;

    private Integer source;

    public Integer getAerUserFlag() {
        return aerUserFlag;
    }

    public void setAerUserFlag(Integer aerUserFlag) {
        this.aerUserFlag = aerUserFlag;
    }

    public Integer getCardVehicleId() {
        return cardVehicleId;
    }

    public void setCardVehicleId(Integer cardVehicleId) {
        this.cardVehicleId = cardVehicleId;
    }

    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public String getBookingStartTime() {
        return bookingStartTime;
    }

    public void setBookingStartTime(String bookingStartTime) {
        this.bookingStartTime = bookingStartTime;
    }

    public String getBookingEndTime() {
        return bookingEndTime;
    }

    public void setBookingEndTime(String bookingEndTime) {
        this.bookingEndTime = bookingEndTime;
    }
}
