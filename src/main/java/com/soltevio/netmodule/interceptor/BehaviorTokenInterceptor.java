/*
 * An OkHttp interceptor that adds auth and client headers to every request, taking values from a
 * BehaviorApiClient and an IAuthTokenRefresh. For requests tagged with a behavior-key header, it
 * reads a copy of the response and posts a sticky EventBus event. A success event is posted when
 * the JSON code is "0", and a save event is posted for any other result. It also carries a
 * standalone ping helper that runs the system ping command.
 */
package com.soltevio.netmodule.interceptor;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soltevio.netmodule.IAuthTokenRefresh;
import com.soltevio.netmodule.bean.log.RemoveBehaviorEvent;
import com.soltevio.netmodule.bean.log.SaveBehaviorEvent;
import com.soltevio.netmodule.client.BehaviorApiClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class BehaviorTokenInterceptor implements Interceptor {

    /**
     * Sent as x-auth-token whenever the refresh handler returns null or an empty string.
     */
    public static final String DEFAULT_TOKEN = "eyJhbGciOiJIUzUxMiJ9.eyJhcHAiOnRydWUsIm1hbmFnZXIiOmZhbHNlLCJyZXF1ZXN0VHlwZSI6IjEiLCJmYWZhS2V5I" +
            "joibW9iaWxlX2Fub255bW91c18yMDIxMDkwOTQzNzAiLCJyZWZyZXNoQ291bnQiOiIiLCJ1c2VyTmFtZSI6IiIsInVzZXJJZCI6IjIwMjEwOTA5" +
            "NDM3MCIsInJvbGVJZHMiOltdLCJ1c2VyVHlwZSI6IiIsImNpdHlJZHMiOiIiLCJhY2NvdW50IjoiIiwiYXV0aG9yaXplZEtleSI6IjE0Yjli" +
            "OThiOGE1MjRmMWNiMGQzMGIyNDY0NzAxMTIwIiwiZWZmZWN0aXZlRGF0ZSI6eyJkYXRlIjoxMSwiaG91cnMiOjExLCJzZWNvbmRzIjoxMSwibW9u" +
            "dGgiOjEwLCJ0aW1lem9uZU9mZnNldCI6LTQ4MCwieWVhciI6MTEwMCwibWludXRlcyI6MTEsInRpbWUiOjMyNTMwODIxMDcxMDAwLCJkYXkiOjJ9" +
            "LCJleHBpcmF0aW9uRGF0ZSI6eyJkYXRlIjoxMSwiaG91cnMiOjExLCJzZWNvbmRzIjoxMSwibW9udGgiOjEwLCJ0aW1lem9uZU9mZnNldCI6LTQ4" +
            "MCwieWVhciI6MTEwMCwibWludXRlcyI6MTEsInRpbWUiOjMyNTMwODIxMDcxMDAwLCJkYXkiOjJ9LCJleHAiOjMyNTMwODIxMDcxLCJuYmYiOjE2" +
            "MzExNzE5Mzd9.A33Z76FkrSg07NJclRUyPbbyNvG0mI56o2DkWa0UOaKKYyHABxQHo16bneGDyguisE9oQn2V6MRfGxcwZ3oj5w";
    /**
     * Both fields must be set before the first request, otherwise intercept throws when it calls
     * methods on them.
     */
    private BehaviorApiClient client;
    private IAuthTokenRefresh iAuthTokenRefresh;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();
        // addHeader appends rather than replaces, so a header the caller already set under one of
        // these names ends up sent twice.
        builder.headers(originalRequest.headers());
        if (client.getShortToken() != null) {
            builder.addHeader("shortToken", client.getShortToken());
        }
        // getAuthToken is called up to three times, so the value checked and the value sent can
        // differ if it changes in between.
        if (iAuthTokenRefresh.getAuthToken() != null && !"".equals(iAuthTokenRefresh.getAuthToken())) {
            builder.addHeader("x-auth-token", iAuthTokenRefresh.getAuthToken());
        } else {
            builder.addHeader("x-auth-token", DEFAULT_TOKEN);
        }
        builder.addHeader("token", client.getToken());
        builder.addHeader("version", "1.0.0");
        builder.addHeader("inner-version", "1");
        builder.addHeader("platform", "android");
        Response response = chain.proceed(builder.build());

        ResponseBody responseData = null;
        if (response != null) {
            // peekBody copies the whole body without consuming it, so the caller can still read
            // the returned response normally.
            responseData = response.peekBody(Long.MAX_VALUE);
        }
        //带行为标记的请求：成功则移除该行为，否则保存到本地
        String behaviorKey = originalRequest.headers().get("behavior-key");
        if (behaviorKey != null && behaviorKey.length() > 0) {

            if (responseData == null) {
                saveDataToLocal(behaviorKey);
            } else {
                JsonParser parser = new JsonParser();
                try {
                    JsonObject json = parser.parse(responseData.string()).getAsJsonObject();
                    // A code of "0" removes the behavior. Any other code, for example "500", keeps
                    // it saved locally.
                    if (!"0".equals(json.getAsJsonObject().get("code").getAsString())) {
                        saveDataToLocal(behaviorKey);
                    } else {
                        removeDataFromMap(behaviorKey);
                    }
                } catch (RuntimeException e) {
                    saveDataToLocal(behaviorKey);
                }
            }
        }
        return response;
    }

    /**
     * Posted sticky so that a subscriber registering later still receives the most recent event.
     */
    private void saveDataToLocal(String behaviorKey) {
        EventBus.getDefault().postSticky(new SaveBehaviorEvent().setBehaviorKey(behaviorKey));
    }

    private void removeDataFromMap(String behaviorKey) {
        EventBus.getDefault().postSticky(new RemoveBehaviorEvent().setBehaviorKey(behaviorKey));
    }

    public BehaviorApiClient getClient() {
        return client;
    }

    public void setClient(BehaviorApiClient client) {
        this.client = client;
    }

    public void setAuthTokenRefresh(IAuthTokenRefresh iAuthTokenRefresh) {
        this.iAuthTokenRefresh = iAuthTokenRefresh;
    }

    /**
     * Sends three pings with a 100-second deadline and reports only by the exit status. It returns
     * "success" for exit 0, "faild" for any other status, and an empty string if the process fails
     * to start or the wait is interrupted.
     */
    public String ping(String ip) {
        String result = "";
        Process p;//定义ping进程
        try {
            p = Runtime.getRuntime().exec("ping -c 3 -w 100 " + ip);
            // Blocks the calling thread until ping exits, and only then reads its output.
            int status = p.waitFor();//等待进程结束
            InputStream input = p.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(input));//输入阀读取内容

            StringBuffer buffer = new StringBuffer();//新建buff
            String s;//等读取

            while ((s = in.readLine()) != null) {//逐行读取输出
                buffer.append(s);
            }

            if (status == 0) {
                return "success";//建立连接
            } else {
                return "faild";//连接寄了
            }
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
        return result;
    }
}
