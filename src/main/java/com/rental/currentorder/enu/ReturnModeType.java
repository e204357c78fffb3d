/*
 * Lists return modes with bit-style codes from 1 to 0x20; declaration order differs from code
 * order. ReturnCarVerifyDialogFragment compares four of these codes to decide whether row 5 is
 * shown.
 */
package com.rental.currentorder.enu;

public enum ReturnModeType {

    SELF_SUPPORT("自营车桩认证", 0X01),
    OTHER_SUPPORT("第三方车桩认证", 0X04),
    OTHER_SCAN("第三方扫码", 0X08),
    BLUETOOTH_I_BEACON("蓝牙iBeacon", 0X02),
    GPS_SUPPORT("GPS还车", 0X10),
    GPS_SUPPORT_BLUETOOTH("GPS还车+蓝牙还车", 0X20);

    private String returnType;
    private int code;

    ReturnModeType(String returnType, int code) {
        this.returnType = returnType;
        this.code = code;
    }

    public String getName(){
        return returnType;
    }

    public int getCode(){
        return code;
    }

    /**
     * The codes are unique, so declaration order does not change the result; any unmatched value
     * returns SELF_SUPPORT.
     */
    public static ReturnModeType get(int returnMode){
        for (ReturnModeType returnModeType : values()){
            if (returnModeType.getCode() == returnMode){
                return returnModeType;
            }
        }
        return SELF_SUPPORT;
    }
}
