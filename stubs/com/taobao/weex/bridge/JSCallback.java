/* Stand-in for the weex SDK (not the real library): the answer a module gives to a page. */
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
