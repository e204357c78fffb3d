/*
 * Gives the two actions of the scan-return button codes 1 and 2. get maps a code back to its
 * action.
 */
package com.rental.currentorder.enu;

public enum ScanReturnCarButtonClickType {

    SCAN_CHARGE("扫码充电", 0X01),
    CONFIRM_RETURN("确认还车", 0X02);

    private String returnType;
    private int code;

    ScanReturnCarButtonClickType(String returnType, int code) {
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
     * The argument is compared with each code; anything other than 1 returns CONFIRM_RETURN,
     * including 0.
     */
    public static ScanReturnCarButtonClickType get(int relationShip){
        for (ScanReturnCarButtonClickType scanReturnCarButtonClickType : values()){
            if (scanReturnCarButtonClickType.getCode() == relationShip){
                return scanReturnCarButtonClickType;
            }
        }
        return CONFIRM_RETURN;
    }

}
