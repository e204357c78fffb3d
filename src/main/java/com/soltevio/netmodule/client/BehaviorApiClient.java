/*
 * Builds and holds one Retrofit client per enum constant, used to create service interfaces that
 * talk to a behavior API. init() must run first: it reads the base address, wires a
 * BehaviorTokenInterceptor that calls back into this same constant for its tokens, adds logging,
 * and builds OkHttp and then Retrofit. The create methods need that Retrofit, so calling them
 * before init() fails on a null field. Tokens, callbacks and the global manager are mutable fields
 * shared by every caller of the same constant.
 */
package com.soltevio.netmodule.client;

import com.soltevio.netmodule.IAuthKey;
import com.soltevio.netmodule.IAuthTokenRefresh;
import com.soltevio.netmodule.IGlobalManager;
import com.soltevio.netmodule.converter.GsonConverterFactory;
import com.soltevio.netmodule.interceptor.BehaviorTokenInterceptor;
import com.soltevio.netmodule.interceptor.HttpLoggerInterceptor;
import com.soltevio.netmodule.proxy.ProxyHandler;
import com.soltevio.netmodule.tools.IOnEnvironmentChanaged;
import com.soltevio.netmodule.tools.OnNetConnectError;

import java.lang.reflect.Proxy;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Each constant is a process-wide singleton with its own tokens, callbacks and Retrofit instance,
 * so setting a token on one constant does not affect the others.
 */
public enum BehaviorApiClient {

    INSTANCE_RELEASE(1),
    INSTANCE_RC(2),
    INSTANCE_TEST(3);

    /**
     * These two flags decide the log level chosen in init().
     */
    private boolean allowLogger;
    private boolean allowSaveLog;
    //正式
    private final String BASE_URL_RELEASE = "https://api.service.example:30158/";
    private final String BASE_URL_RC = "https://api.service.example:30158/";
    private final String BASE_URL_TEST = "https://api.service.example:30158/";
    private OkHttpClient delegateClient;
    private IAuthTokenRefresh iAuthTokenRefresh;
    private IAuthKey authKey;
    private OnNetConnectError netError;
    private IGlobalManager globalManager;
    /**
     * Stays 0 until either create method runs, then becomes 1 and never goes back.
     */
    private int used = 0;//是否已经初始化
    /**
     * Read by BehaviorTokenInterceptor on every request; shortToken and token are sent as headers
     * of the same names.
     */
    private String longToken = "";
    private String shortToken = "";
    private String authToken = "";//安全短token
    private String token = "";
    /**
     * Null until init() runs.
     */
    private Retrofit retrofit = null;
    private IOnEnvironmentChanaged onEnvironmentChanaged;

    /**
     * Only the starting value, since the constructor and then init() both assign base_url again.
     */
    private String base_url = BASE_URL_RELEASE;//设置默认地址

    /**
     * A STATE outside 1–3 keeps the release address and leaves both logging flags false. All three
     * known states enable logging and log saving.
     */
    BehaviorApiClient(int STATE) {
        switch (STATE) {
            case 1:
                base_url = BASE_URL_RELEASE;
                initLogHandle(true,true);
                break;
            case 2:
                base_url = BASE_URL_RC;
                initLogHandle(true,true);
                break;
            case 3:
                base_url = BASE_URL_TEST;
                initLogHandle(true,true);
                break;
        }
    }

    private void initLogHandle(boolean allowlog, boolean allowSaveLog) {
        this.allowLogger = allowlog;
        this.allowSaveLog = allowSaveLog;
    }

    /**
     * Returns a dynamic proxy, so every interface call goes through ProxyHandler with the real
     * Retrofit service and the given manager. The manager is also kept for getGlobalManager().
     */
    public <T> T create(final Class<T> service, IGlobalManager iGlobalManager) {
        used = 1;//创建之后，标记已被初始化。
        //增加额外拦截的参数
        this.globalManager = iGlobalManager;
        final T tapi = retrofit.create(service);
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new ProxyHandler(tapi, iGlobalManager));
    }

    /**
     * Returns the raw Retrofit service with no proxy, and leaves the stored global manager
     * unchanged.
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

    /**
     * setAuthTokenRefresh and setIOnEnvironmentChanaged must be called before this method, because
     * their current values are copied into the interceptors built here. The address comes from a
     * system property, with a loopback default, and replaces the one the constructor chose.
     */
    public BehaviorApiClient init() {
        //服务地址取自系统属性（指向本机的服务）
        base_url = System.getProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1/");
        //日志显示级别
        HttpLoggerInterceptor.Level level;
        BehaviorTokenInterceptor inte = new BehaviorTokenInterceptor();
        inte.setClient(this);
        inte.setAuthTokenRefresh(iAuthTokenRefresh);
        // For the constants above both flags are true, so the level is first set to BASIC and then
        // overridden to SAVE.
        if (allowLogger) {
            level = HttpLoggerInterceptor.Level.BASIC;
            if (allowSaveLog) {
                level = HttpLoggerInterceptor.Level.SAVE;
            }
        } else {
            level = HttpLoggerInterceptor.Level.NONE;
        }

        // The token interceptor is added before the logger, so the logged request already carries
        // the added headers.
        delegateClient = new OkHttpClient()
                .newBuilder()
                .addInterceptor(inte)
                .addInterceptor(new HttpLoggerInterceptor().setLevel(level).setOnEnvironmentChanaged(onEnvironmentChanaged))
                .sslSocketFactory(createSSLSocketFactory())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        // Limits the client to 8 concurrent calls in total and 8 per host.
        delegateClient.dispatcher().setMaxRequests(8);
        delegateClient.dispatcher().setMaxRequestsPerHost(8);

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
     * Throws if setOnNetErrorOccur was never called, because netError is still null.
     */
    public void netError(){
        netError.doAfterError();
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

    /**
     * ssl证书 适用于https
     * @return SSLSocketFactory
     */
    private SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Null key and trust managers make the TLS context use the platform defaults.
            sc.init(null, null, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception ignored) {

        }
        // Returns null if the TLS context could not be created, because the exception is
        // swallowed.
        return ssfFactory;
    }

}
