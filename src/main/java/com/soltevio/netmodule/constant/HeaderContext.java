package com.soltevio.netmodule.constant;

/**
 * 请求头相关的全局状态
 */
public class HeaderContext {

    /**
     * 当前保存的authToken对应请求的发出时间，-1表示没有
     */
    public static long headerOffset = -1L;

    /**
     * 是否为公务用户 1：是 0：否
     */
    public static int isPublic = 0;
}
