/* Stand-in for the weex SDK (not the real library): a native module that pages call; mWXSDKInstance
 * is the page it serves, which hands on the host activity's lifecycle. */
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;

    public void onActivityCreate() {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityDestroy() {
    }
}
