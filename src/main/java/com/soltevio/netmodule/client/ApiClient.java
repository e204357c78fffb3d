/*
 * Process-wide holder, as enum constants, of the Retrofit instance and of the token strings its
 * interceptors read. init() must run before either create(), because retrofit starts null and
 * create() calls it directly. init() reads the base URL from a system property and builds an
 * OkHttpClient with a TokenInterceptor bound back to this constant, a logging interceptor and an
 * optional extra one, then builds Retrofit on top of it. The token fields are shared mutable state
 * that TokenInterceptor reads on each request, and netError() passes a transport failure on to the
 * registered callback.
 */
package com.soltevio.netmodule.client;

import com.soltevio.netmodule.IAuthKey;
import com.soltevio.netmodule.IAuthTokenRefresh;
import com.soltevio.netmodule.IGlobalManager;
import com.soltevio.netmodule.converter.GsonConverterFactory;
import com.soltevio.netmodule.interceptor.HttpLoggerInterceptor;
import com.soltevio.netmodule.interceptor.TokenInterceptor;
import com.soltevio.netmodule.proxy.ProxyHandler;
import com.soltevio.netmodule.tools.IOnEnvironmentChanaged;
import com.soltevio.netmodule.tools.OnNetConnectError;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * The constants are built with states 1, 2 and 3, and every case sets both logging flags true, so
 * each constant logs at SAVE level once init() runs.
 */
public enum ApiClient {

    INSTANCE_RELEASE(1),
    INSTANCE_RC(2),
    INSTANCE_TEST(3);

    /**
     * 服务地址由系统属性指定（启动命令与测试把它指向本机的服务），未指定时为本机
     */
    public static final String BASE_URL_PROPERTY = "rental.api.base";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1/";

    private boolean allowLogger;
    private boolean allowSaveLog;
    private OkHttpClient delegateClient;
    private IAuthTokenRefresh iAuthTokenRefresh;
    private IAuthKey authKey;
    private OnNetConnectError netError;
    private IGlobalManager globalManager;
    /**
     * Set to 1 by either create(); isUsed() returns this int, not a boolean.
     */
    private int used = 0;//是否已经初始化
    private String longToken = "";
    private String shortToken = "";
    private String authToken = "";//安全短token
    private String token = "";
    private Retrofit retrofit = null;
    private IOnEnvironmentChanaged onEnvironmentChanaged;

    /**
     * Replaced on every init() call; until then getCurrentUrl() returns the default.
     */
    private String base_url = DEFAULT_BASE_URL;

    ApiClient(int STATE) {
        switch (STATE) {
            case 1:
                initLogHandle(true, true);
                break;
            case 2:
                initLogHandle(true, true);
                break;
            case 3:
                initLogHandle(true, true);
                break;
        }
    }

    private void initLogHandle(boolean allowlog, boolean allowSaveLog) {
        this.allowLogger = allowlog;
        this.allowSaveLog = allowSaveLog;
    }

    /**
     * Returns a dynamic proxy whose handler forwards each call to the Retrofit-made implementation
     * and watches returned Observables for 401 errors. It also stores iGlobalManager, so
     * getGlobalManager() returns the last one passed here.
     */
    public <T> T create(final Class<T> service, IGlobalManager iGlobalManager) {
        used = 1;//创建之后，标记已被初始化。
        this.globalManager = iGlobalManager;
        final T tapi = retrofit.create(service);
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new ProxyHandler(tapi, iGlobalManager));
    }

    /**
     * Plain Retrofit implementation with no 401 handling; globalManager is left as it was.
     */
    public <T> T create(final Class<T> service) {
        used = 1;
        return retrofit.create(service);
    }

    public IGlobalManager getGlobalManager() {
        return this.globalManager;
    }

    public String getLongToken() {
        return longToken;
    }

    public void setLongToken(String longToken) {
        this.longToken = longToken;
    }

    public String getShortToken() {
        return shortToken;
    }

    public void setShortToken(String shortToken) {
        this.shortToken = shortToken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int isUsed() {
        return used;
    }

    public void setAuthKey(IAuthKey authKey) {
        this.authKey = authKey;
    }

    public void setAuthTokenRefresh(IAuthTokenRefresh iAuthTokenRefresh) {
        this.iAuthTokenRefresh = iAuthTokenRefresh;
    }

    public ApiClient init() {
        return init(null);
    }

    /**
     * @param extra 额外的拦截器（如打开网络日志开关时的 ChuckInterceptor），可为 null
     */
    public ApiClient init(Interceptor extra) {
        // Read again on every init(), so a property set after init() only takes effect on the next
        // init().
        base_url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        //日志显示级别
        HttpLoggerInterceptor.Level level;
        // The interceptor reads the tokens through this client's getters on each request, so
        // setToken or setShortToken calls apply without re-init. The refresh callback, however, is
        // captured now, so calling setAuthTokenRefresh after init() does not reach this
        // interceptor.
        TokenInterceptor inte = new TokenInterceptor();
        inte.setClient(this);
        inte.setAuthTokenRefresh(iAuthTokenRefresh);
        // Level mapping: allowLogger false gives NONE; allowLogger true with allowSaveLog false
        // gives BASIC; both true gives SAVE.
        if (allowLogger) {
            level = HttpLoggerInterceptor.Level.BASIC;
            if (allowSaveLog) {
                level = HttpLoggerInterceptor.Level.SAVE;
            }
        } else {
            level = HttpLoggerInterceptor.Level.NONE;
        }

        // onEnvironmentChanaged is captured by the logger at this point, so
        // setIOnEnvironmentChanaged must be called before init() to take effect.
        OkHttpClient.Builder builder = new OkHttpClient()
                .newBuilder()
                .addInterceptor(inte)
                .addInterceptor(new HttpLoggerInterceptor().setLevel(level).setOnEnvironmentChanaged(onEnvironmentChanaged));
        // Application interceptors run in the order they are added, so the extra one sees the
        // request after TokenInterceptor has added its headers.
        if (extra != null) {
            builder.addInterceptor(extra);
        }
        delegateClient = builder
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        // The dispatcher limits only asynchronous (enqueued) calls: at most 8 run at once in total
        // and per host, and the rest wait in its queue.
        delegateClient.dispatcher().setMaxRequests(8);
        delegateClient.dispatcher().setMaxRequestsPerHost(8);

        // Retrofit rejects a base URL whose path does not end in "/", so the property value needs
        // the trailing slash that the default has.
        retrofit = new Retrofit.Builder()
                .baseUrl(base_url)
                .client(delegateClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return this;
    }

    public String getCurrentUrl() {
        return base_url;
    }

    public void setOnNetErrorOccur(OnNetConnectError netError) {
        this.netError = netError;
    }

    /**
     * Does nothing when no callback is registered. TokenInterceptor calls it on a transport
     * IOException before rethrowing.
     */
    public void netError() {
        if (netError != null) {
            netError.doAfterError();
        }
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setIOnEnvironmentChanaged(IOnEnvironmentChanaged onEnvironmentChanaged) {
        this.onEnvironmentChanaged = onEnvironmentChanaged;
    }

}
