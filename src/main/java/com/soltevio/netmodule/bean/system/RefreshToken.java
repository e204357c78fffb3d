/*
 * Carries the result of a token refresh: a long token, a short token and their expiry, all kept as
 * strings.
 */
package com.soltevio.netmodule.bean.system;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 刷新token
 *
 */

public class RefreshToken extends ResponseDataBean<RefreshToken.PayLoad> {

    /**
     * An inner, non-static class, so every PayLoad instance belongs to an enclosing RefreshToken.
     * Here expires is a String, while LoginData keeps it as an Integer.
     */
    public class PayLoad {

        private String expires;
        private String longToken;
        private String shortToken;

        public String getExpires() {
            return expires;
        }

        public void setExpires(String expires) {
            this.expires = expires;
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
    }
}
