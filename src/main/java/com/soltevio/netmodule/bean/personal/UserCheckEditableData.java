package com.soltevio.netmodule.bean.personal;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 用户审核是否可编辑
 *
 */
public class UserCheckEditableData extends ResponseDataBean {

}
