/*
 * Gives the two return-button layouts codes 1 and 2. get maps a code back to its layout.
 */
package com.rental.currentorder.enu;

public enum ReturnCarButtonViewType {

    STOP_USE_CAR("结束用车", 0X01),
    SCAN_RETURN_CAR("扫码还车", 0X02);

    private String name;
    private int code;

    ReturnCarButtonViewType(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public String getName(){
        return name;
    }

    public int getCode(){
        return code;
    }

    /**
     * The argument is compared with each code; anything other than 1 or 2 returns STOP_USE_CAR.
     */
    public static ReturnCarButtonViewType get(int relationShip){
        for (ReturnCarButtonViewType returnCarButtonViewType : values()){
            if (returnCarButtonViewType.getCode() == relationShip){
                return returnCarButtonViewType;
            }
        }
        return STOP_USE_CAR;
    }

}
