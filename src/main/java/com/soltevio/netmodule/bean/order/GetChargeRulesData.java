/*
 * Binds the charging fee rules reply to ResponseDataBean, with the nested serializable PayloadBean
 * given as the payload type.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

/**
 * 充电计费规则
 */
public class GetChargeRulesData extends ResponseDataBean<GetChargeRulesData.PayloadBean> {

    public static class PayloadBean implements Serializable {
    }
}
