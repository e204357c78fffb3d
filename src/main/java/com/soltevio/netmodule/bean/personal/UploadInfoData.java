/*
 * Carries a dialog description returned after uploading verification info: a title, content and up
 * to two button labels. Lombok generates accessors, equals and hashCode, and these compare all
 * four strings.
 */
package com.soltevio.netmodule.bean.personal;

import com.soltevio.netmodule.bean.ResponseDataBean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * 认证信息上传结果，各上传接口的 payload 都继承它的 PayloadBean
 *
 */
public class UploadInfoData extends ResponseDataBean<UploadInfoData.PayloadBean> {

    /**
     * Without callSuper, the generated equals covers only these four fields; a subclass has to ask
     * for them, as UploadDriveInfoData does.
     */
    @EqualsAndHashCode
    @Getter
    @Setter
    public static class PayloadBean {
        /**
         * 弹框标题
         */
        private String title;
        /**
         * 提示内容
         */
        private String content;
        /**
         * 只有一个按钮时的按钮文字，两个按钮时为取消按钮
         */
        private String buttonText1;
        /**
         * 两个按钮时的确认按钮，为空时只显示一个按钮
         */
        private String buttonText2;
    }
}
