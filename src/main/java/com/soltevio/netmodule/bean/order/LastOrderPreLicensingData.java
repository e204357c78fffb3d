/*
 * Carries a single int flag in its payload. Because the field is primitive, a payload where it was
 * never set reports 0.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 上个订单获取是否开通预授权
 */
public class LastOrderPreLicensingData extends ResponseDataBean<LastOrderPreLicensingData.PayloadBean>{


    public static class PayloadBean {

        private int aliPayPrelicesingFlag;

        public int getAliPayPrelicesingFlag() {
            return aliPayPrelicesingFlag;
        }

        public void setAliPayPrelicesingFlag(int aliPayPrelicesingFlag) {
            this.aliPayPrelicesingFlag = aliPayPrelicesingFlag;
        }
    }
}
