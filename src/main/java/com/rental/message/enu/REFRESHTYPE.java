package com.rental.message.enu;

public enum REFRESHTYPE {
    REFRESH("刷新", 1),
    LOAD_MORE("加载更多", 2),
    TAB_CHANGE("TAB切换", 3);

    private final int code;

    private REFRESHTYPE(String name, int code) {
        this.code = code;

    }

    public int getCode() {
        return code;
    }

}
