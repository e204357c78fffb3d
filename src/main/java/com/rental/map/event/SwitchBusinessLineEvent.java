/*
 * Carries one int business line, which defaults to 0; its setter returns void.
 */
package com.rental.map.event;

public class SwitchBusinessLineEvent {
    private int businessLine;

    public int getBusinessLine() {
        return businessLine;
    }

    public void setBusinessLine(int businessLine) {
        this.businessLine = businessLine;
    }
}
