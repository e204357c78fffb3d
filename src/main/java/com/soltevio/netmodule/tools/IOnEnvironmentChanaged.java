/*
 * Receives the new environment value each time HttpLoggerInterceptor sees it change.
 */
package com.soltevio.netmodule.tools;

/**
 * 服务端通知切换环境时回调，参数为环境标识
 */
public interface IOnEnvironmentChanaged {

    void onEnvironmentChanged(String environmentTypeStatus);
}
