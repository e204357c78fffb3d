/*
 * Holds one int bussinessCode, which is 0 until setBussinessCode is called; any int is accepted.
 */
package com.rental.theme.event;

public class TopMenuCardEvent {
    private int bussinessCode;

    public int getBussinessCode() {
        return bussinessCode;
    }

    public void setBussinessCode(int bussinessCode) {
        this.bussinessCode = bussinessCode;
    }
}
