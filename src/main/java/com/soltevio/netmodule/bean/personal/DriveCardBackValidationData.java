/*
 * Response bean for unbinding a driving licence, typed by its static PayloadBean, which holds a
 * single archive number string that stays null until set.
 */
package com.soltevio.netmodule.bean.personal;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 解除驾驶证绑定
 *
 */
public class DriveCardBackValidationData extends ResponseDataBean<DriveCardBackValidationData.PayloadBean> {

    public static class PayloadBean {

        private String archiveNumber ;

        public String getArchiveNumber() {
            return archiveNumber;
        }

        public void setArchiveNumber(String archiveNumber) {
            this.archiveNumber = archiveNumber;
        }
    }

}
