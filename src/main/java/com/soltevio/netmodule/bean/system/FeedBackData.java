package com.soltevio.netmodule.bean.system;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 反馈数据
 *
 */

public class FeedBackData extends ResponseDataBean<Object> {
}
