package com.soltevio.netmodule.bean.map;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 是否时可升级城市
 */

public class CityUpdate extends ResponseDataBean<String> {
}
