/*
 * Lists three causes of a list reload, each tied to an integer code 1, 2 or 3 that getCode
 * returns.
 */
package com.rental.deta.enu;

public enum RefreshType {
    REFRESH("refresh_icon",1),
    LOAD_MORE("加载更多",2),
    TAB_CHANGE("TAB切换",3)
    ;

    private final int code;

    RefreshType(String comment, int code){

        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
