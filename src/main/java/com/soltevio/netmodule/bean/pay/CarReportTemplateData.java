/*
 * Response type for a car condition report template whose PayloadBean declares no fields, so the
 * payload carries no values of its own.
 */
package com.soltevio.netmodule.bean.pay;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

/**
 * 车况上报模板
 */
public class CarReportTemplateData extends ResponseDataBean<CarReportTemplateData.PayloadBean> {

    public static class PayloadBean implements Serializable {
    }
}
