/*
 * Two personal-car page states; the constructor drops the label and stores only the code 1 or 2.
 */
package com.rental.userinfo.enu;

public enum PersonalCarPageType{
    //未绑定私家车页面
    UN_BIND_PAGE("未绑定私家车信息页面",1),
    //已绑定的车辆信息页面
    BIND_PAGE("已绑定的车辆信息页面",2);

    private final int code;
    PersonalCarPageType(String name,int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
