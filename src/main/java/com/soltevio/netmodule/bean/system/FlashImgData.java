package com.soltevio.netmodule.bean.system;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 闪屏图片
 */
public class FlashImgData extends ResponseDataBean<Object> {

}
