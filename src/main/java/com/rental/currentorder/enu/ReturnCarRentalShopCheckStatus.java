/*
 * Lists return-shop check results with bit-style codes 1, 2, 4, 8 and 16.
 * ReturnCarVerifyDialogFragment uses ANY_WHERE's code when choosing the row 1 text.
 */
package com.rental.currentorder.enu;

public enum ReturnCarRentalShopCheckStatus {

    PASS("通过", 0X01),
    SOME_WHERE("同点还", 0X02),
    ANY_WHERE("任异还", 0X04),
    GPS_OUT("电子围栏", 0X08),
    NO_GPS("GPS没取到", 0X10);

    private String returnType;
    private int code;

    ReturnCarRentalShopCheckStatus(String returnType, int code) {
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
     * Exact-match scan; combined or unknown values, e.g. 3 or 0, return ANY_WHERE.
     */
    public static ReturnCarRentalShopCheckStatus get(int returnCarRentalShopCheckStatus){
        for (ReturnCarRentalShopCheckStatus status : values()){
            if (status.getCode() == returnCarRentalShopCheckStatus){
                return status;
            }
        }
        return ANY_WHERE;
    }

}
