/*
 * Base for network models, which builds an ApiClient for the environment flag stored in
 * preferences. The client gets the stored tokens, this model as its auth-key and token-refresh
 * provider, an environment-change hook, optional Chuck HTTP logging and a network-error handler,
 * and then the AdvanceAPI proxy is created for subclasses to call. This all runs in the
 * constructor, so api is ready before a subclass's constructor body runs. Also handles logout,
 * login checks and a throttled main-thread notice when the network is lost.
 */
package com.rental.theme.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.soltevio.framework.utils.L;
import com.soltevio.framework.utils.NetUtils;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.IAuthKey;
import com.soltevio.netmodule.IAuthTokenRefresh;
import com.soltevio.netmodule.IGlobalManager;
import com.soltevio.netmodule.api.AdvanceAPI;
import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.client.ApiClient;
import com.soltevio.netmodule.constant.HeaderContext;
import com.soltevio.netmodule.tools.IOnEnvironmentChanaged;
import com.soltevio.netmodule.tools.OnNetConnectError;
import com.readystatesoftware.chuck.ChuckInterceptor;
import com.rental.authkey.AuthKey;
import com.rental.theme.R;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.enu.EnvironmentTypeStatus;
import com.rental.theme.error.ServerCode;
import com.rental.theme.event.EnvironmentChangedEvent;
import com.rental.theme.event.TokenOverTimeEvent;
import com.rental.theme.setting.AppContext;
import com.rental.theme.setting.LogContext;
import com.rental.theme.utils.JudgeNullUtil;
import com.rental.theme.utils.TokenUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses make requests through api and check responses with isRequestSuccess.
 */
public abstract class BaseModel implements IGlobalManager, IAuthKey, IAuthTokenRefresh {

    protected Context context;
    protected L l = L.getInstance(AppContext.isDebug);
    private ApiClient client;
    protected AdvanceAPI api;

    /**
     * Stores the time of the last notice in SystemClock.currentThreadTimeMillis units, starting at
     * 0.
     */
    private long lastAlertTime;
    private boolean alertOnce;
    /**
     * Counts notices shown while alertOnce is true and is never reset afterwards.
     */
    private int count;

    public BaseModel(Context context) {
        this.context = context;
        alertOnce = false;
        count = 0;
        initClient();
    }

    private void initClient() {

        // Defaults to the release code when no flag is stored. A flag that matches none of the
        // three codes leaves client unassigned.
        int flag = (int) SharePreferencesUtil.
                get(context, "net_environment_flag",
                        EnvironmentTypeStatus.RELEASE_ENVIRONMENT.getCode());
        if (flag == EnvironmentTypeStatus.TEST_ENVIRONMENT.getCode()) {
            client = ApiClient.INSTANCE_TEST;
        } else if (flag == EnvironmentTypeStatus.RC_ENVIRONMENT.getCode()) {
            client = ApiClient.INSTANCE_RC;
        } else if (flag == EnvironmentTypeStatus.RELEASE_ENVIRONMENT.getCode()) {
            client = ApiClient.INSTANCE_RELEASE;
        }

        //配置请求头
        String userToken = SharePreferencesUtil.get(context, "token", "").toString();
        String shortTokenTmp = SharePreferencesUtil.get(context, "short_token", "").toString();
        String longTokenTmp = SharePreferencesUtil.get(context, "long_token", "").toString();
        String authTokenTmp = SharePreferencesUtil.get(context, "authToken", "").toString();

        // Uses AppContext.versionToken when there is no stored token or when the stored text is
        // the literal "null".
        userToken = "".equals(userToken) || "null".equals(userToken) ? AppContext.versionToken : userToken;
        client.setToken(userToken);
        // The client instances are shared static members, so skipping these setters for empty
        // values keeps whatever short or long token was set on that client earlier. authToken, by
        // contrast, is always set, to "" when empty.
        if (!"".equals(shortTokenTmp)) {
            client.setShortToken(shortTokenTmp);
        }
        if (!"".equals(longTokenTmp)) {
            client.setLongToken(longTokenTmp);
        }
        //设置authToken
        if (authTokenTmp == null || "".equals(authTokenTmp)) {
            client.setAuthToken("");
        } else {
            client.setAuthToken(authTokenTmp);
        }

        // Hands this model to the client as its IAuthKey and IAuthTokenRefresh implementation,
        // which the client uses through getAuthKey, getAuthToken and saveAuthToken.
        client.setAuthKey(this);
        client.setAuthTokenRefresh(this);
        // Forwards the client's environment string to EventBus subscribers as an
        // EnvironmentChangedEvent.
        client.setIOnEnvironmentChanaged(new IOnEnvironmentChanaged() {
            @Override
            public void onEnvironmentChanged(String environmentTypeStatus) {
                EnvironmentChangedEvent event = new EnvironmentChangedEvent();
                event.environmentFlag = environmentTypeStatus;
                EventBus.getDefault().post(event);
            }
        });

        // When the stored log switch is on, a Chuck interceptor records HTTP traffic so it can be
        // inspected in the app.
        boolean isDebugViewShow = (boolean) SharePreferencesUtil.get(context, "net_log_switch", false);
        if (isDebugViewShow) {
            client.init(new ChuckInterceptor(context));
        } else {
            //初始化
            client.init();
        }

        client.setOnNetErrorOccur(new OnNetConnectError() {
            @Override
            public void doAfterError() {
                // The notice is shown only when NetUtils reports no connection, so request
                // failures while the device is online stay silent here.
                if (!NetUtils.isConnected(context)) {
                    onError();
                }
            }
        });

        //获取api
        api = client.create(AdvanceAPI.class, this);
    }

    /**
     * When true, at most one notice is ever shown for this model, because count only grows.
     */
    public void setAlertOnce(boolean alertOnce) {
        this.alertOnce = alertOnce;
    }

    public String getBaseUrl() {
        return ApiClient.INSTANCE_TEST.getCurrentUrl();
    }

    protected ApiClient getCurrentClient() {
        return client;
    }

    /**
     * 已登录时清除登录信息，并发送Token过期事件
     */
    @Override
    public void exitLogin() {
        // The header offset is reset on every call, even when the user was not logged in.
        HeaderContext.headerOffset = -1L;
        TokenOverTimeEvent event = new TokenOverTimeEvent();
        if (validateLogined()) {
            SharePreferencesUtil.put(context, "islogin", 0);
            SharePreferencesUtil.put(context, "isPublic", 0);
            HeaderContext.isPublic = 0;
            SharePreferencesUtil.put(context.getApplicationContext(), "token", "");
            SharePreferencesUtil.put(context.getApplicationContext(), "phoneNo", "");
            SharePreferencesUtil.put(context, "authToken", "");
            SharePreferencesUtil.put(context, "userId", "");
            LogContext.phoneNo = "";
            // Subscribers are told to open the login page only when a login was actually cleared.
            event.toLoginPageEnable = true;
        } else {
            event.toLoginPageEnable = false;
        }
        EventBus.getDefault().post(event);
    }

    //验证是否登录
    public boolean validateLogined() {
        // A stored value of 1 means logged in, and any other value or a missing key counts as
        // logged out.
        int islogin = (int) SharePreferencesUtil.get(context, "islogin", 0);
        return (islogin == 1);
    }

    @Override
    public String getAuthKey() {
        // Returns AuthKey.get() for the three known environment flags. It returns "" for any other
        // flag or when AuthKey's native code cannot be linked, because the UnsatisfiedLinkError is
        // swallowed.
        String authKey = "";
        try {
            int flag = (int) SharePreferencesUtil.
                    get(context, "net_environment_flag",
                            EnvironmentTypeStatus.RELEASE_ENVIRONMENT.getCode());
            if (EnvironmentTypeStatus.TEST_ENVIRONMENT.getCode() == flag) {
                authKey = AuthKey.get();
            } else if (EnvironmentTypeStatus.RC_ENVIRONMENT.getCode() == flag) {
                authKey = AuthKey.get();
            } else if (EnvironmentTypeStatus.RELEASE_ENVIRONMENT.getCode() == flag) {
                authKey = AuthKey.get();
            }
        } catch (UnsatisfiedLinkError e) {
        }

        return authKey;
    }

    @Override
    public void saveAuthToken(String authToken, long headerOffset) {
        TokenUtil.saveToken(context, headerOffset, authToken);
    }

    @Override
    public String getAuthToken() {
        return TokenUtil.getToken(context);
    }

    /**
     * Marks the last request as failed and shows the notice at most once per 1000 ms. For example,
     * with the last notice at 500 ms, an error at 1200 ms is suppressed because 700 is not over
     * 1000, while one at 1600 ms is shown.
     */
    private void onError() {
        final Runnable run = new Runnable() {
            @Override
            public void run() {
                AppContext.REQUEST_SUCCESS = false;
                if (SystemClock.currentThreadTimeMillis() - lastAlertTime > 1000) {
                    if (alertOnce) {
                        if (count < 1) {
                            BaseModel.this.alert();
                            count++;
                        }
                    } else {
                        BaseModel.this.alert();
                    }
                }
            }
        };
        // Posts to the main thread so the toast-like notice can be shown from a network thread.
        new Handler(Looper.getMainLooper()).post(run);
    }

    /**
     * The time is recorded after showing, and because alert runs inside the posted Runnable the
     * clock is read on the main thread.
     */
    private void alert() {
        new JMessageNotice(context, context.getString(R.string.net_error)).show();
        lastAlertTime = SystemClock.currentThreadTimeMillis();
    }

    /**
     * Requires a non-null response whose code ServerCode maps to CODE_SUCCESS; a payload is not
     * checked.
     */
    public boolean isRequestSuccess(ResponseDataBean response) {
        return JudgeNullUtil.isObjectNotNull(response)
                && ServerCode.get(response.getCode()) == ServerCode.CODE_SUCCESS;
    }
}
