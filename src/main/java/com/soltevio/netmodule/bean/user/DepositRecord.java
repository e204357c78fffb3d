/*
 * Wraps a deposit history response whose payload is a List of PayloadBean, one entry per
 * transaction. Each entry holds the type, the time and the signed amount, all as text. The list
 * keeps the order it was given, and nothing here sorts or filters it.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * 押金明细记录
 */
public class DepositRecord extends ResponseDataBean<List<DepositRecord.PayloadBean>> {

    public static class PayloadBean {

        private String title; //交易类型
        private String time; //交易时间
        /**
         * The sign is part of the string, so the text must be parsed before any sums are made.
         */
        private String content; //交易金额，带 +/- 号

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
