/*
 * Base for models that report user behavior. The constructor picks a BehaviorApiClient singleton
 * from the environment flag saved in SharedPreferences and loads the stored tokens into it. It
 * also registers this object as the auth key and auth token source and builds the AdvanceAPI proxy
 * that subclasses call through api. Network errors while the device is offline show a
 * JMessageNotice on the main thread; these notices are throttled by time and, with alertOnce,
 * limited to one per model. exitLogin clears stored login data only for a logged-in user, but
 * always posts a TokenOverTimeEvent that says whether to open the login page.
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
import com.soltevio.netmodule.client.BehaviorApiClient;
import com.soltevio.netmodule.constant.HeaderContext;
import com.soltevio.netmodule.tools.IOnEnvironmentChanaged;
import com.soltevio.netmodule.tools.OnNetConnectError;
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
 * activity or fragment  上报行为请求
 *
 */

public abstract class BehaviorBaseModel implements IGlobalManager, IAuthKey, IAuthTokenRefresh {
    protected L l = L.getInstance(AppContext.isDebug);

    protected AdvanceAPI api;
    protected Context context;

    /**
     * Time of the last notice, read with SystemClock.currentThreadTimeMillis on the main thread;
     * starts at 0.
     */
    private long lastAlertTime;
    private BehaviorApiClient client;
    /**
     * Notices shown so far; consulted only when alertOnce is true.
     */
    private int count;
    /**
     * When true, onError shows at most one notice over this model's life; the constructor sets it
     * to false.
     */
    private boolean alertOnce;

    public BehaviorBaseModel(Context context) {
        this.context = context;

        alertOnce = false;
        count = 0;

        initClient();
    }

    private void initClient() {
        // Falls back to the release environment code when no flag was saved.
        int flag = (int) SharePreferencesUtil.get(context,
                "net_environment_flag", EnvironmentTypeStatus.RELEASE_ENVIRONMENT.getCode());

        if (flag == EnvironmentTypeStatus.TEST_ENVIRONMENT.getCode()) {
            client = BehaviorApiClient.INSTANCE_TEST;
        } else if (flag == EnvironmentTypeStatus.RC_ENVIRONMENT.getCode()) {
            client = BehaviorApiClient.INSTANCE_RC;
        } else if (flag == EnvironmentTypeStatus.RELEASE_ENVIRONMENT.getCode()) {
            client = BehaviorApiClient.INSTANCE_RELEASE;
        }

        String token = SharePreferencesUtil.get(context, "token", "").toString();
        String shortToken = SharePreferencesUtil.get(context, "short_token", "").toString();
        String longToken = SharePreferencesUtil.get(context, "long_token", "").toString();
        String authToken = SharePreferencesUtil.get(context, "authToken", "").toString();

        // An empty token, or the literal string "null", is replaced with AppContext.versionToken
        // before it is set on the client.
        if ("".equals(token) || "null".equals(token)) {
            token = AppContext.versionToken;
        }
        client.setToken(token);

        // Short and long tokens are set only when stored; an empty value leaves whatever the
        // shared singleton client already holds.
        if (!"".equals(shortToken)) {
            client.setShortToken(shortToken);
        }

        if (!"".equals(longToken)) {
            client.setLongToken(longToken);
        }

        // An empty auth token is set explicitly as "", which clears any value an earlier model
        // left on the shared client.
        if (authToken != null && !"".equals(authToken)) {
            client.setAuthToken(authToken);
        } else {
            client.setAuthToken("");
        }
        client.setAuthKey(this);
        client.setAuthTokenRefresh(this);
        // Environment switches reported by the client are rebroadcast as an
        // EnvironmentChangedEvent on the default EventBus.
        client.setIOnEnvironmentChanaged(new IOnEnvironmentChanaged() {
            @Override
            public void onEnvironmentChanged(String flag) {
                EnvironmentChangedEvent event = new EnvironmentChangedEvent();
                event.environmentFlag = flag;
                EventBus.getDefault().post(event);
            }
        });
        client.init();
        client.setOnNetErrorOccur(new OnNetConnectError() {
            @Override
            public void doAfterError() {
                // Errors are surfaced only when the device has no connection; failures while it is
                // online show no notice here.
                if (!NetUtils.isConnected(context)) {
                    onError();
                }
            }
        });
        // api exists as soon as the super constructor returns, so subclass methods can call it
        // right away.
        api = client.create(AdvanceAPI.class, this);
    }

    public void setAlertOnce(boolean alertOnce) {
        this.alertOnce = alertOnce;
    }

    /**
     * Returns the URL of ApiClient's test instance, not that of the behavior client chosen in
     * initClient.
     */
    public String getBaseUrl() {
        return ApiClient.INSTANCE_TEST.getCurrentUrl();
    }

    protected BehaviorApiClient getCurrentClient() {
        return client;
    }

    /**
     * logout
     */
    @Override
    public void exitLogin() {
        // headerOffset is reset to -1 whether or not a user was logged in.
        HeaderContext.headerOffset = -1L;
        TokenOverTimeEvent event = new TokenOverTimeEvent();
        // Only a logged-in user has stored data cleared and is sent to the login page; otherwise
        // the event is still posted, with toLoginPageEnable set to false.
        if (validateLogined()) {
            event.toLoginPageEnable = true;

            SharePreferencesUtil.put(context, "islogin", 0);
            SharePreferencesUtil.put(context, "isPublic", 0);
            HeaderContext.isPublic = 0;
            SharePreferencesUtil.put(context.getApplicationContext(), "token", "");
            SharePreferencesUtil.put(context.getApplicationContext(), "phoneNo", "");
            SharePreferencesUtil.put(context, "authToken", "");
            SharePreferencesUtil.put(context, "userId", "");

            LogContext.phoneNo = "";
        } else {
            event.toLoginPageEnable = false;
        }
        EventBus.getDefault().post(event);
    }

    /**
     * 用于本地的用户信息。判定用户是否登入
     */
    public boolean validateLogined() {
        // islogin is stored as an int: 1 means logged in, while 0 or a missing value means not.
        return (int) SharePreferencesUtil.get(context, "islogin", 0) == 1;
    }

    private void onError() {
        // The alert is posted to the main looper, so the calling thread returns at once.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Marks the request as failed even when the checks below suppress the notice.
                AppContext.REQUEST_SUCCESS = false;

                // A notice shows only if more than 1000 ms of main-thread time have passed since
                // the last one. Example: last notice at 5200 and now 5900 gives 700, so nothing
                // shows.
                if (SystemClock.currentThreadTimeMillis() - lastAlertTime > 1000) {
                    if (alertOnce) {
                        // With alertOnce set, count caps the notices at one for this model's
                        // lifetime.
                        if (count < 1) {
                            alert();
                            count++;
                        }
                    } else {
                        alert();
                    }
                }
            }
        });
    }

    private void alert() {
        new JMessageNotice(context, context.getString(R.string.net_error)).show();
        // The timestamp is taken after showing, so the throttle window starts from this notice.
        lastAlertTime = SystemClock.currentThreadTimeMillis();
    }

    @Override
    public String getAuthKey() {
        String key = "";
        try {
            // An UnsatisfiedLinkError from AuthKey.get is swallowed, so the key falls back to the
            // empty string.
            key = AuthKey.get();
        } catch (UnsatisfiedLinkError e) {

        }
        return key;
    }

    @Override
    public void saveAuthToken(String token, long auTime) {
        // Saved through TokenUtil together with auTime; getAuthToken reads the token back through
        // TokenUtil.
        TokenUtil.saveToken(context, auTime, token);
    }

    @Override
    public String getAuthToken() {
        return TokenUtil.getToken(context);
    }

    public boolean isRequestSuccess(ResponseDataBean bean) {
        // True only for a non-null bean whose code maps to ServerCode.CODE_SUCCESS.
        return JudgeNullUtil.isObjectNotNull(bean) && ServerCode.get(bean.getCode()) == ServerCode.CODE_SUCCESS;
    }
}
