/*
 * Tags why a list reload happens (pull refresh, paging or tab switch) with a numeric code for
 * each.
 */
package com.rental.histotyorder.enu;

public enum RefreshStatus {
    REFRESH("刷新", 0x001), LOAD_MORE("加载更多", 0x002), TAB_CHANGE("TAB切换", 0x003);

    private final int code;

    RefreshStatus(String name, int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
