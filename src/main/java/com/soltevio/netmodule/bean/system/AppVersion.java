/*
 * Response type for an app update check. The payload carries the update mode, dialog title,
 * release notes and download URL, each exposed through a plain getter and setter.
 */
package com.soltevio.netmodule.bean.system;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * APP 版本更新
 */
public class AppVersion extends ResponseDataBean<AppVersion.PayloadBean> {

    public static class PayloadBean {

        /**
         * A primitive int, so it reads 0 when never set. Callers cannot tell an absent mode from a
         * mode coded 0.
         */
        private int constraint; //更新方式，见 FORCE_UPDATE
        private String title;
        private String description; //更新说明
        private String url; //下载地址

        public int getConstraint() {
            return constraint;
        }

        public void setConstraint(int constraint) {
            this.constraint = constraint;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
