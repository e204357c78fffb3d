/*
 * List update modes with codes 1 to 3; the constructor discards the label and keeps only the code.
 */
package com.rental.userinfo.enu;

public enum RefreshType {
    //刷新
    REFRESH("刷新",1),
    //加载更多
    LOAD_MORE("加载更多",2),
    //TAB切换
    TAB_CHANGE("TAB切换",3);

    private final int code;
    RefreshType(String name,int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
