package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 单个充电桩信息：payload 与充电桩列表中的一项结构相同
 */
public class PileInfoData extends ResponseDataBean<PileList.PayloadBean.ListBean> {
}
