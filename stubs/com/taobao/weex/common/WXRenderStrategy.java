/* Stand-in for the weex SDK (not the real library): how a page is rendered. */
package com.taobao.weex.common;

public enum WXRenderStrategy {
    APPEND_ASYNC, APPEND_ONCE
}
