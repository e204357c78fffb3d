/*
 * Gives the two relationship states codes 1 and 2. ReturnCarVerifyDialogFragment compares these
 * codes to decide whether row 5 is shown.
 */
package com.rental.currentorder.enu;

public enum RelationShipType {

    AUTHENTICATION("认证", 0X01),
    UN_AUTHENTICATION("未认证", 0X02);

    private String returnType;
    private int code;

    RelationShipType(String returnType, int code) {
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
     * Exact-match scan; any other value, such as 0, maps to AUTHENTICATION.
     */
    public static RelationShipType get(int relationShip){
        for (RelationShipType relationShipType : values()){
            if (relationShipType.getCode() == relationShip){
                return relationShipType;
            }
        }
        return AUTHENTICATION;
    }
}
