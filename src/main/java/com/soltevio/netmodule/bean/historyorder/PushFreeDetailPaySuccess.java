/*
 * Empty class with no fields or methods, so an instance carries nothing but its type.
 */
package com.soltevio.netmodule.bean.historyorder;

public class PushFreeDetailPaySuccess {
}
