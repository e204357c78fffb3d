/*
 * Response whose payload is a list of valuation rule entries reused from BookValuationRuleData.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

public class ValuationRulePackageData extends ResponseDataBean<List<BookValuationRuleData.PayloadBean.ValuationRulesVOSBean>> {

}
