/*
 * Reply to a code request. Its payload holds the countdown length in seconds, an int that reads 0
 * until it is set.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 短信验证码
 */
public class VerifyCodes extends ResponseDataBean<VerifyCodes.PayloadBean> {

    public static class PayloadBean {

        private int timeout; //倒计时秒数

        public int getTimeout() {
            return timeout;
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }
    }
}
