package com.soltevio.netmodule.client;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * 信任所有证书的 TrustManager，适用于 https
 */
public class TrustAllCerts implements X509TrustManager {

    private final String authKey;

    public TrustAllCerts(String authKey) {
        this.authKey = authKey;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
