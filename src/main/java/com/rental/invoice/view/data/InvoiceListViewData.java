/*
 * Holds one invoice list row as plain strings: the payment amount, booking time, vehicle model
 * name, vno and an id. The class only stores and returns these values.
 */
package com.rental.invoice.view.data;

public class InvoiceListViewData {
    /**
     * The amount is kept as a String, so any sum over selected rows needs a numeric conversion
     * first.
     */
    private String actualPayment;
    private String bookTime;
    private String vehicleModelName;
    private String vno;
    private String id;

    public String getBookTime() {
        return bookTime;
    }

    public void setBookTime(String bookTime) {
        this.bookTime = bookTime;
    }

    public String getVehicleModelName() {
        return vehicleModelName;
    }

    public void setVehicleModelName(String vehicleModelName) {
        this.vehicleModelName = vehicleModelName;
    }


    public String getVno() {
        return vno;
    }

    public void setVno(String vno) {
        this.vno = vno;
    }

    public String getActualPayment() {
        return actualPayment;
    }

    public void setActualPayment(String actualPayment) {
        this.actualPayment = actualPayment;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
