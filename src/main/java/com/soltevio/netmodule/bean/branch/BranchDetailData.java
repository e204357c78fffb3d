package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.bean.order.reservation.ReservationRentalShopData;

/**
 * Description : 网点详情数据
 */

public class BranchDetailData extends ResponseDataBean<ReservationRentalShopData> {
}
