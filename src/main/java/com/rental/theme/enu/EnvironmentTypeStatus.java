/*
 * Names the three network environments (test, pre-release and production) with codes 1, 2 and 3
 * for the stored environment flag.
 */
package com.rental.theme.enu;

/**
 * 网络环境（net_environment_flag）
 */
public enum EnvironmentTypeStatus {
    TEST_ENVIRONMENT("测试环境", 1),
    RC_ENVIRONMENT("预发布环境", 2),
    RELEASE_ENVIRONMENT("正式环境", 3);

    private final String name;
    private final int code;

    EnvironmentTypeStatus(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }
}
