/*
 * Holds one static helper that returns a random UUID as 32 hex characters.
 */
package com.rental.log.util;

import java.util.UUID;

/**
 * 日志工具
 */
public class CommonUtils {

    //日志文件名用的唯一标识（去掉横线）
    public static String getUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
