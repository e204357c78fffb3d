package com.rental.theme.event;

/**
 * 用于kibot 配置的切换之后
 */
public class EnvironmentChangedEvent {

    //内网，外网的标记
    public String environmentFlag;

}
