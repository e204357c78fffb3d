package com.soltevio.netmodule.bean.personal;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 解除身份证绑定
 *
 */
public class CardBackValidationData extends ResponseDataBean {

}
