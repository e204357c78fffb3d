/*
 * Pairs the two control channels with a label and a code (1 Bluetooth, 2 network). get maps a code
 * back to its constant.
 */
package com.rental.currentorder.enu;

public enum ControlType {
    BLUETOOTH("蓝牙", 0X01),
    NET("网络", 0X02);

    private String controlType;
    private int code;

    ControlType(String controlType, int code) {
        this.controlType = controlType;
        this.code = code;
    }

    public String getName(){
        return controlType;
    }

    public int getCode(){
        return code;
    }

    /**
     * Exact-match scan; any other code, such as 0 or 3, falls back to BLUETOOTH rather than
     * failing.
     */
    public static ControlType get(int code) {
        for (ControlType controlType: values()){
            if (controlType.getCode() == code){
                return controlType;
            }
        }
        return BLUETOOTH;
    }
}
