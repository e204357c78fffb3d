/*
 * Payable order source: identity, type, amount, remark, rule id and coin flag.
 */
package com.rental.pay.view;

import com.soltevio.netmodule.bean.order.RentalPayDetails;
import com.rental.pay.fragment.SwitchPaymentFragment;
import com.rental.pay.type.ORDERTYPE;
import com.rental.pay.type.PayWayType;

import java.util.List;

public interface IPayAble {
    String getOrderId();
    ORDERTYPE getOrderType();
    String getPayMoney();
    String getRemark();
    String getRuleId();
    boolean hasCoin();
    /**
     * Receives the allowed pay methods and the server channels, plus a listener from
     * SwitchPaymentFragment.
     */
    void updatePayItem(List<PayWayType> payableWay, List<RentalPayDetails.PaymentChannel> paymentChannels,SwitchPaymentFragment.OnInitFinishListener listener);
}
