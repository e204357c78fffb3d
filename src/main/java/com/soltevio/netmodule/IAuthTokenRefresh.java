/*
 * Implementations keep the token between getAuthToken and saveAuthToken calls.
 */
package com.soltevio.netmodule;

/**
 * 安全短token的读取与刷新保存，headerOffset为该token对应请求的发出时间，只保存更新的token
 */
public interface IAuthTokenRefresh {

    String getAuthToken();

    void saveAuthToken(String authToken, long headerOffset);
}
