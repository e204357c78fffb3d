package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * <p>描述：计费规则</p>
 */
public class BillingRuleData extends ResponseDataBean<List<AppStyle>> {


}
