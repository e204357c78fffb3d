/*
 * Holds the result of uploading driving licence info. Its PayloadBean extends the shared dialog
 * payload from UploadInfoData and adds a highlight flag and an AuthenticationStatusVO holding the
 * link of a follow-up page. Lombok generates the payload's getters, setters, equals and hashCode.
 */
package com.soltevio.netmodule.bean.personal;

import com.soltevio.netmodule.bean.ResponseDataBean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * 上传驾驶证认证信息
 *
 */
public class UploadDriveInfoData extends ResponseDataBean<UploadDriveInfoData.PayloadBean> {

    /**
     * With callSuper = true, equals and hashCode include the inherited dialog fields, so two
     * payloads match only when both the dialog texts and the fields added here are equal.
     */
    @EqualsAndHashCode(callSuper = true)
    @Getter
    @Setter
    public static class PayloadBean extends UploadInfoData.PayloadBean {
        /**
         * 是否要高亮状态
         */
        private boolean highlight;
        /**
         * AuthenticationStatusVO defines no equals, so the generated equals compares this field by
         * reference.
         */
        private AuthenticationStatusVO data;
    }

    public static class AuthenticationStatusVO {
        /**
         * 认证成功后跳转的页面
         */
        private String authenticationSuccessUrl;

        public String getAuthenticationSuccessUrl() {
            return authenticationSuccessUrl;
        }

        public void setAuthenticationSuccessUrl(String authenticationSuccessUrl) {
            this.authenticationSuccessUrl = authenticationSuccessUrl;
        }
    }
}
