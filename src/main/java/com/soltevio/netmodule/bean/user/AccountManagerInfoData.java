package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 账户管理页面数据
 */
public class AccountManagerInfoData extends ResponseDataBean<Object> {

}
