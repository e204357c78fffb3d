package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 车务工单详情
 */
public class WorkOrderDetailData extends ResponseDataBean<WorkOrderListData.PayLoad> {

}
