/*
 * Callback for a data request, with hooks for success, failure (the data plus a message) and
 * completion.
 */
package com.soltevio.netmodule.client;

/**
 * 数据请求回调
 */
public interface OnGetDataListener<T> {

    void success(T t);

    void fail(T t, String msg);

    void complete();
}
