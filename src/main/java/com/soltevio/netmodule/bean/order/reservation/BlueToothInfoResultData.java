/*
 * Carries four Bluetooth connection values as plain strings with paired getters and setters;
 * nothing is parsed, checked or derived.
 */
package com.soltevio.netmodule.bean.order.reservation;

/**
 * Defines no equals or hashCode, so two instances with the same values compare by reference; every
 * field starts null until set.
 */
public class BlueToothInfoResultData {

    private String blueToothKey;
    private String blueToothName;
    private String blueToothPassword;
    private String blueToothType;

    public String getBlueToothKey() {
        return blueToothKey;
    }

    public void setBlueToothKey(String blueToothKey) {
        this.blueToothKey = blueToothKey;
    }

    public String getBlueToothName() {
        return blueToothName;
    }

    public void setBlueToothName(String blueToothName) {
        this.blueToothName = blueToothName;
    }

    public String getBlueToothPassword() {
        return blueToothPassword;
    }

    public void setBlueToothPassword(String blueToothPassword) {
        this.blueToothPassword = blueToothPassword;
    }

    public String getBlueToothType() {
        return blueToothType;
    }

    public void setBlueToothType(String blueToothType) {
        this.blueToothType = blueToothType;
    }
}
