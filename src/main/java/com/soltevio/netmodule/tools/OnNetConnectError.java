/*
 * Callback that ApiClient.netError() invokes after a request fails at the network level.
 */
package com.soltevio.netmodule.tools;

/**
 * 网络请求出错后回调
 */
public interface OnNetConnectError {

    void doAfterError();
}
