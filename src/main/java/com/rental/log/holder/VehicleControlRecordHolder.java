/*
 * Plate number and vin shared process-wide; both are null until some code assigns them.
 */
package com.rental.log.holder;

public class VehicleControlRecordHolder {

    public static String plateNumber;

    public static String vin;

}
