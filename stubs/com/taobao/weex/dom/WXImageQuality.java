/* Stand-in for the weex SDK (not the real library): image quality levels. */
package com.taobao.weex.dom;

public enum WXImageQuality {
    ORIGINAL, LOW, NORMAL, HIGH, AUTO
}
