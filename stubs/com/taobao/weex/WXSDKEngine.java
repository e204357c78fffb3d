/* Stand-in for the weex SDK (not the real library): there is no JavaScript engine; it keeps the module
 * registry (name to WXModule class) that WXSDKInstance.callModule uses. */
package com.taobao.weex;

import android.app.Application;

import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WXSDKEngine {
    private static final Map<String, Class<? extends WXModule>> modules = new LinkedHashMap<>();
    private static InitConfig config;

    private WXSDKEngine() {
    }

    public static void initialize(Application application, InitConfig initConfig) {
        WXEnvironment.application = application;
        config = initConfig;
    }

    /**
     * True once initialize got a non-null application; the weex SDK's own check also waits until
     * its JavaScript framework has started.
     */
    public static boolean isInitialized() {
        return WXEnvironment.application != null;
    }

    public static InitConfig getConfig() {
        return config;
    }

    public static synchronized boolean registerModule(String name, Class<? extends WXModule> moduleClass) throws WXException {
        if (name == null || moduleClass == null) throw new WXException("module name or class is null");
        modules.put(name, moduleClass);
        return true;
    }

    public static synchronized Class<? extends WXModule> getModule(String name) {
        return modules.get(name);
    }

    public static synchronized Map<String, Class<? extends WXModule>> getModules() {
        return new LinkedHashMap<>(modules);
    }
}
