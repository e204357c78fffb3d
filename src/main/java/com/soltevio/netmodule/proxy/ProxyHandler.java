/*
 * Dynamic-proxy handler that forwards every interface call to the Retrofit-made implementation.
 * When the result is an Observable, it attaches a side effect that calls exitLogin() on an HTTP
 * 401. doOnError only observes the error, so subscribers still receive it, and results that are
 * not Observables pass through untouched.
 */
package com.soltevio.netmodule.proxy;

import com.soltevio.netmodule.IGlobalManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import retrofit2.HttpException;
import rx.Observable;
import rx.functions.Action1;

/**
 * 接口代理：调用 retrofit 生成的接口，请求返回 401（登录已失效）时交给 IGlobalManager 退出登录
 */
public class ProxyHandler implements InvocationHandler {

    /**
     * 登录失效的 http 状态码
     */
    public static final int CODE_UNAUTHORIZED = 401;

    private final Object proxyObject;
    private final IGlobalManager globalManager;

    public ProxyHandler(Object proxyObject, IGlobalManager globalManager) {
        this.proxyObject = proxyObject;
        this.globalManager = globalManager;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object result;
        try {
            result = method.invoke(proxyObject, args);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper, so callers see the implementation's own exception
            // and not InvocationTargetException.
            throw e.getCause();
        }
        if (result instanceof Observable) {
            // The side effect runs once per subscription, so an Observable subscribed twice that
            // fails with 401 both times calls exitLogin twice. A null globalManager turns the
            // check off.
            return ((Observable<?>) result).doOnError(new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (throwable instanceof HttpException
                            && ((HttpException) throwable).code() == CODE_UNAUTHORIZED
                            && globalManager != null) {
                        globalManager.exitLogin();
                    }
                }
            });
        }
        return result;
    }
}
