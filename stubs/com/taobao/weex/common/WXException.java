/* Stand-in for the weex SDK (not the real library): a registration error. */
package com.taobao.weex.common;

public class WXException extends Exception {
    public WXException(String message) {
        super(message);
    }
}
