/*
 * Binds ResponseDataBean's type argument to a list of RentalPayDetails.PaymentChannel and adds no
 * members of its own.
 */
package com.soltevio.netmodule.bean.pay;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.bean.order.RentalPayDetails;

import java.util.List;

public class PaymentChannelUseableData extends ResponseDataBean<List<RentalPayDetails.PaymentChannel>> {
}
