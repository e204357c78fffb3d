/*
 * Binds the scan-to-return reply to ResponseDataBean, naming its nested serializable PayloadBean
 * as the payload type argument.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

/**
 * 扫码还车
 */
public class RebackCarByScanData extends ResponseDataBean<RebackCarByScanData.PayloadBean> {

    public static class PayloadBean implements Serializable {
    }
}
