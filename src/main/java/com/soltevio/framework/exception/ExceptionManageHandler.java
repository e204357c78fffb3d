/*
 * Callback contract that receives a Throwable in doAfter; the caller decides when it runs.
 */
package com.soltevio.framework.exception;

/**
 * 未捕获异常的处理
 */
public interface ExceptionManageHandler {

    void doAfter(Throwable ex);
}
