/*
 * Pairs each car command with a display label and a code: 1 unlock, 2 lock, 4 find, 0 error. get
 * maps an integer code back to its constant.
 */
package com.rental.currentorder.enu;

public enum CarCommandType {
    UNLOCK_CAR("解锁", 0X01),
    LOCK_CAR("落锁", 0X02),
    FIND_CAR("寻车", 0X04),
    ERROR("出错", 0X00);

    private String name;
    private int code;

    CarCommandType(String name, int code) {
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
     * Exact-match scan of values(); for example get(4) gives FIND_CAR, while get(3) gives ERROR
     * because codes are never combined.
     */
    public static CarCommandType get(int code) {
        for (CarCommandType carCommandType: values()){
            if (carCommandType.getCode() == code){
                return carCommandType;
            }
        }
        return ERROR;
    }
}
