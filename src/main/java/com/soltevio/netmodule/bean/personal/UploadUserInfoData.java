/*
 * Response bean for uploading real-name verification info. Its payload mirrors
 * UploadFaceValidationData, adding a highlight flag and an authentication status to
 * UploadInfoData.PayloadBean, but it declares its own AuthenticationStatusVO type.
 */
package com.soltevio.netmodule.bean.personal;

import com.soltevio.netmodule.bean.ResponseDataBean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * 上传实名认证信息
 *
 */
public class UploadUserInfoData extends ResponseDataBean<UploadUserInfoData.PayloadBean> {

    @EqualsAndHashCode(callSuper = true)
    @Getter
    @Setter
    public static class PayloadBean extends UploadInfoData.PayloadBean {
        /**
         * 是否要高亮状态
         */
        private boolean highlight;
        /**
         * Typed as this file's AuthenticationStatusVO, a class distinct from the same-shaped one
         * in UploadFaceValidationData, so values cannot be assigned between them.
         */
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
