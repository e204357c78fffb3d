/*
 * Types a response whose payload is a plain list of carpool match entries reused from
 * OpenShareCarDriveData.
 */
package com.soltevio.netmodule.bean.rentalandsale;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

public class QueryNearCarOrderData extends ResponseDataBean<List<OpenShareCarDriveData.CarpoolMatchPayloadBean>> {
    //拼车订单列表
}
