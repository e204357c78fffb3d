/*
 * Sends annotation processor log lines through the Messager given to newLog, which is the only way
 * to build one.
 */
package com.rental.compiler.utils;

import javax.annotation.processing.Messager;
import javax.tools.Diagnostic;

/**
 * 注解处理器日志，经 Messager 输出
 */
public class Log {
    private final Messager messager;

    private Log(Messager messager) {
        this.messager = messager;
    }

    public static Log newLog(Messager messager) {
        return new Log(messager);
    }

    /**
     * Prints msg as a NOTE diagnostic.
     */
    public void i(String msg) {
        messager.printMessage(Diagnostic.Kind.NOTE, msg);
    }
}
