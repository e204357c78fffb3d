package com.soltevio.netmodule.bean.personal;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 用户审核证件照片
 *
 */
public class UserCheckUploadData extends ResponseDataBean {

}
