/* Stand-in for the DSBridge library, X5 flavour (not the real library): a WebView (over the X5
 * stand-in) whose pages call the Java objects given to addJavascriptObject through
 * window._dsbridge.call(method, args); an asynchronous method gets a CompletionHandler whose value
 * goes back to the page's callback. */
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends com.tencent.smtt.sdk.WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return dispatch(methodName, argStr);
            }
        }, "_dsbridge");
    }

    /** Registers object's @JavascriptInterface methods under namespace ("" or null: no namespace). */
    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    private String dispatch(String methodName, String argStr) {
        String namespace = "";
        int dot = methodName.lastIndexOf('.');
        if (dot >= 0) {
            namespace = methodName.substring(0, dot);
            methodName = methodName.substring(dot + 1);
        }
        Object target = javaScriptNamespaceInterfaces.get(namespace);
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            if (target == null) {
                return ret.toString();
            }
            JSONObject args = new JSONObject(argStr == null ? "{}" : argStr);
            Object data = args.opt("data");
            final String callback = args.optString("_dscbstub", null);
            // The real library looks up the (Object, CompletionHandler) form by signature before
            // the one-argument form; here the first annotated public method with this name is
            // taken, and if its parameters fit neither form the page gets code -1.
            for (Method method : target.getClass().getMethods()) {
                if (!method.getName().equals(methodName) || method.getAnnotation(JavascriptInterface.class) == null) {
                    continue;
                }
                Class<?>[] types = method.getParameterTypes();
                if (types.length == 2 && types[1] == CompletionHandler.class) {
                    method.invoke(target, data, new CompletionHandler<Object>() {
                        @Override
                        public void complete(Object retValue) {
                            reply(callback, retValue);
                        }
                    });
                    ret.put("code", 0);
                } else if (types.length == 1) {
                    ret.put("data", method.invoke(target, data));
                    ret.put("code", 0);
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    private void reply(final String callback, Object value) {
        if (callback == null) {
            return;
        }
        final String json;
        try {
            json = new JSONObject().put("code", 0).put("data", value).toString();
        } catch (Exception e) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript("try{window." + callback + "(" + json + ");delete window." + callback + ";}catch(e){}", null);
            }
        });
    }
}
