/*
 * Mutable holder of four public string fields, all null until assigned.
 */
package com.rental.popularize.view.data;

public class BookOrderRealTimeData {
    public String mileage;
    public String price;
    public String minutes;
    public String vehicleMileage;
}
