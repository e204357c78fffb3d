/* Stand-in for the weex SDK (not the real library): one page. It runs no JavaScript: rendering a page
 * reports an exception to the render listener ("no JS engine"), and what the page's script would
 * call on native modules is done through callModule, which finds the module registered with
 * WXSDKEngine, makes one instance of it per page, and invokes its @JSMethod method. */
package com.taobao.weex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class WXSDKInstance {
    private Context context;
    private IWXRenderListener renderListener;
    private String bundleUrl;
    private Map<String, Object> options;
    private String initData;
    private final Map<String, WXModule> modules = new HashMap<>();

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getBundleUrl() {
        return bundleUrl;
    }

    public Map<String, Object> getOptions() {
        return options;
    }

    public String getInitData() {
        return initData;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        renderListener = listener;
    }

    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData, com.taobao.weex.common.WXRenderStrategy strategy) {
        this.bundleUrl = url;
        this.options = options;
        this.initData = jsonInitData;
        final IWXRenderListener l = renderListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) l.onException(this, "-1", "no JS engine in this stand-in: " + url);
        });
    }

    /** Calls a registered module's method as the page's script would; returns what it returns. */
    public Object callModule(String moduleName, String methodName, Object... args) throws Exception {
        WXModule module = modules.get(moduleName);
        if (module == null) {
            Class<? extends WXModule> c = WXSDKEngine.getModule(moduleName);
            if (c == null) throw new IllegalArgumentException("module not registered: " + moduleName);
            module = c.newInstance();
            module.mWXSDKInstance = this;
            modules.put(moduleName, module);
        }
        for (Method m : module.getClass().getMethods()) {
            JSMethod a = m.getAnnotation(JSMethod.class);
            if (a == null) continue;
            String name = "_".equals(a.alias()) ? m.getName() : a.alias();
            if (name.equals(methodName) && m.getParameterTypes().length == args.length) {
                try {
                    // The uiThread flag is ignored here and the method runs on the calling thread,
                    // unlike the weex SDK, which runs uiThread methods on the UI thread.
                    return m.invoke(module, args);
                } catch (InvocationTargetException e) {
                    Throwable t = e.getCause();
                    if (t instanceof Exception) throw (Exception) t;
                    throw (Error) t;
                }
            }
        }
        throw new NoSuchMethodException(moduleName + "." + methodName);
    }

    public void onActivityCreate() {
        for (WXModule m : modules.values()) m.onActivityCreate();
    }

    public void onActivityResume() {
        for (WXModule m : modules.values()) m.onActivityResume();
    }

    public void onActivityPause() {
        for (WXModule m : modules.values()) m.onActivityPause();
    }

    public void onActivityDestroy() {
        for (WXModule m : modules.values()) m.onActivityDestroy();
        modules.clear();
        context = null;
    }
}
