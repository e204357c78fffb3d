/*
 * Lists order kinds with a label and codes 1, 2, 4 and 5. get maps a code back to its kind.
 */
package com.rental.currentorder.enu;

public enum OrderType {

    RENTAL("分时（后付费", 0X01),
    DAILY_RENTAL("日租（预付费）", 0X02),
    RENTAL_OFFICIAL("分时（对公）",0X04),
    LONG_RENTAL("长租", 0X05);

    private String name;
    private int code;

    OrderType(String name, int code) {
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
     * Exact-match scan; codes with no constant, such as 3 or 0, return RENTAL.
     */
    public static OrderType get(int code){
        for (OrderType orderType: values()){
            if (orderType.getCode() == code){
                return orderType;
            }
        }
        return RENTAL;
    }
}
