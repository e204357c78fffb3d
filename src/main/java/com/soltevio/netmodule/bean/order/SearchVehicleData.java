package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 寻车接口
 */

public class SearchVehicleData extends ResponseDataBean<String> {

}
