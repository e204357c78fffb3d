/*
 * One hook, exitLogin, whose behavior is left entirely to the implementation.
 */
package com.soltevio.netmodule;

/**
 * 全局处理：登录失效时退出登录
 */
public interface IGlobalManager {

    void exitLogin();
}
