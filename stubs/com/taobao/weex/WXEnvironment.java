/* Stand-in for the weex SDK (not the real library): the application the engine was started with. */
package com.taobao.weex;

import android.app.Application;

public final class WXEnvironment {
    static Application application;

    private WXEnvironment() {
    }

    public static Application getApplication() {
        return application;
    }
}
