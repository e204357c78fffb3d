/*
 * Adds identity headers taken from ApiClient, HeaderContext and the auth-token source to every
 * outgoing request, then compares the response's x-auth-token with the one that was sent.
 * setClient and setAuthTokenRefresh must both be called before the first request, because
 * intercept dereferences both. A transport IOException is reported through ApiClient.netError()
 * and rethrown.
 */
package com.soltevio.netmodule.interceptor;

import com.soltevio.netmodule.IAuthTokenRefresh;
import com.soltevio.netmodule.client.ApiClient;
import com.soltevio.netmodule.constant.HeaderContext;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 为每个请求加上 token 等请求头；返回头带有新的 x-auth-token 时（服务端刷新了安全短token）交给
 * IAuthTokenRefresh 保存，以请求发出时间为准，只保存更新的token。网络出错时通知 ApiClient
 */
public class TokenInterceptor implements Interceptor {

    public static final String HEADER_AUTH_TOKEN = "x-auth-token";

    private ApiClient client;
    private IAuthTokenRefresh iAuthTokenRefresh;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();
        // ApiClient starts shortToken as "", so this header is sent empty until a token is set;
        // only an explicit null leaves it out.
        if (client.getShortToken() != null) {
            builder.addHeader("shortToken", client.getShortToken());
        }
        String authToken = iAuthTokenRefresh.getAuthToken();
        if (authToken != null && !"".equals(authToken)) {
            builder.addHeader(HEADER_AUTH_TOKEN, authToken);
        } else {
            // Falls back to DEFAULT_TOKEN, so the x-auth-token header is present on every request.
            builder.addHeader(HEADER_AUTH_TOKEN, BehaviorTokenInterceptor.DEFAULT_TOKEN);
        }
        // OkHttp's addHeader refuses a null value, so getToken() must not return null here.
        builder.addHeader("token", client.getToken());
        builder.addHeader("isPublic", String.valueOf(HeaderContext.isPublic));
        builder.addHeader("version", "1.0.0");
        builder.addHeader("inner-version", "1");
        builder.addHeader("platform", "android");
        Response response;
        try {
            response = chain.proceed(builder.build());
        } catch (IOException e) {
            client.netError();
            throw e;
        }

        //服务端刷新了authToken
        String newAuthToken = response.header(HEADER_AUTH_TOKEN);
        // sentRequestAtMillis is the time this request went out, which lets the store compare it
        // with the time of the token it already holds.
        if (newAuthToken != null && !"".equals(newAuthToken) && !newAuthToken.equals(authToken)) {
            iAuthTokenRefresh.saveAuthToken(newAuthToken, response.sentRequestAtMillis());
        }
        return response;
    }

    public void setClient(ApiClient client) {
        this.client = client;
    }

    public void setAuthTokenRefresh(IAuthTokenRefresh iAuthTokenRefresh) {
        this.iAuthTokenRefresh = iAuthTokenRefresh;
    }
}
