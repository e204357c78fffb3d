/*
 * Identifies which screen started a service, with a description and codes 0 to 4. get maps an
 * integer back to its constant.
 */
package com.rental.currentorder.enu;

public enum CustomServiceFromActivityType {
    FROM_MAP("从地图页启动服务", 0X00),
    FROM_RETURN_VEHICLE("从还车页启动服务", 0X01),
    FROM_RETURN_VEHICLE_APPEAL("从还车申诉页启动服务", 0X02),
    FROM_RETURN_TRIP_PLANNING("从行程规划启动服务", 0X03),
    FROM_SELECT_RETURN_SHOP("从选择还车网点启动服务", 0X04);

    private String des;
    private int code;

    CustomServiceFromActivityType(String des, int code) {
        this.des = des;
        this.code = code;
    }

    public String getDes() {
        return des;
    }

    public int getCode() {
        return code;
    }

    /**
     * Exact-match scan of values(); any code outside 0 to 4, e.g. 7, returns FROM_MAP, which is
     * also what code 0 yields, so callers cannot tell the two apart.
     */
    public static CustomServiceFromActivityType get(int code) {
        for (CustomServiceFromActivityType customServiceFromActivityType: values()){
            if (customServiceFromActivityType.getCode() == code){
                return customServiceFromActivityType;
            }
        }
        return FROM_MAP;
    }
}
