/*
 * Holds a charging command and a phone number. START and STOP give the two command strings, but
 * setCommand accepts any string.
 */
package com.soltevio.netmodule.bean.order;

public class ChargeCommand {
    public static final String START = "1";
    public static final String STOP = "2";
    private String command;
    private String phoneNo;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}
