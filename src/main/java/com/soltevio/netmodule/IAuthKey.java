/*
 * Single getter; the implementation decides where the key string comes from.
 */
package com.soltevio.netmodule;

/**
 * 提供https证书校验用的密钥
 */
public interface IAuthKey {

    String getAuthKey();
}
