/*
 * Response bean for a real-name upload. Its PayloadBean extends UploadInfoData.PayloadBean with a
 * highlight flag and an AuthenticationStatusVO that holds an integer status and its description.
 */
package com.soltevio.netmodule.bean.personal;

import com.soltevio.netmodule.bean.ResponseDataBean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * 实名上传
 *
 */
public class UploadFaceValidationData extends ResponseDataBean<UploadFaceValidationData.PayloadBean> {

    /**
     * Lombok generates the getters and setters, plus an equals and hashCode that also include the
     * inherited UploadInfoData.PayloadBean state through callSuper.
     */
    @EqualsAndHashCode(callSuper = true)
    @Getter
    @Setter
    public static class PayloadBean extends UploadInfoData.PayloadBean {
        /**
         * 是否要高亮状态
         */
        private boolean highlight;
        private AuthenticationStatusVO data;
    }

    public static class AuthenticationStatusVO {
        /**
         * 认证状态
         */
        private int status;
        /**
         * 状态描述
         */
        private String desc;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
