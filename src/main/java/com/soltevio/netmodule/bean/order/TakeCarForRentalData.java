/*
 * Wraps a take-car-for-rental response with an empty PayloadBean. The takeSuccess flag sits on the
 * outer object and starts as false.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

public class TakeCarForRentalData extends ResponseDataBean<TakeCarForRentalData.PayloadBean> {

    //记录是否提车是成功
    private boolean takeSuccess = false;

    public boolean isTakeSuccess() {
        return takeSuccess;
    }

    public void setTakeSuccess(boolean takeSuccess) {
        this.takeSuccess = takeSuccess;
    }

    public static class PayloadBean {

    }
}
