package com.zalvolio.sitechblelibrary.utils;

/**
 * Ids for the Bluetooth link.
 */
public class XTIDUtil {

    /** The serial-port (SPP) service id that the car's RFCOMM socket is opened on. */
    private static final String SPP_UUID = "00001101-0000-1000-8000-00805F9B34FB";

    /**
     * Returns the service UUID, which is the same for every device.
     */
    public static String getDeviceID() {
        return SPP_UUID;
    }
}
