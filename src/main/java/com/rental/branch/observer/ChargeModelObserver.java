/*
 * Maps a charge-order response code onto a ChargeOrderViewResult whose flag fields tell the view
 * which outcome occurred. The code is compared against two different ServerCode enums, one from
 * the branch module and one from the theme module. Branches are tested in order and the first
 * match wins. Every parsed response is reported through success, and only transport errors go to
 * fail.
 */
package com.rental.branch.observer;

import com.soltevio.netmodule.bean.order.ChargeOrderResult;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.code.ServerCode;
import com.rental.branch.view.data.ChargeOrderViewResult;

import rx.Observer;

public class ChargeModelObserver implements Observer<ChargeOrderResult> {

    /**
     * Created once per observer, so each onNext sets flags on the same instance rather than on a
     * fresh one.
     */
    private ChargeOrderViewResult viewResult;

    private OnGetDataListener<ChargeOrderViewResult> listener;

    public ChargeModelObserver(OnGetDataListener<ChargeOrderViewResult> listener) {
        this.listener = listener;
        this.viewResult = new ChargeOrderViewResult();
    }

    @Override
    public void onCompleted() {
        listener.complete();
    }

    @Override
    public void onError(Throwable e) {
        listener.fail(null, "");
    }

    @Override
    public void onNext(ChargeOrderResult data) {
        // Only a success code fills orderId from the payload; the other branches set one flag to 1
        // plus a message and leave orderId unset.
        if (data.getCode() == ServerCode.CODE_SUCCESS.getCode()) {
            viewResult.orderSuccess = 1;
            viewResult.orderId = data.getPayload().getId();
        } else if (data.getCode() == ServerCode.CODE_CHARGE_1.getCode()) {
            viewResult.unfinishedOrder = 1;
            viewResult.msg = ServerCode.CODE_CHARGE_1.getMessage();
        } else if (com.rental.theme.error.ServerCode.get(data.getCode())
                == com.rental.theme.error.ServerCode.CODE_CHARGE_6) {
            viewResult.unableReserve = 1;
            viewResult.msg = com.rental.theme.error.ServerCode.CODE_CHARGE_6.getMessage();
        } else if (data.getCode() == ServerCode.CODE_CHARGE_2.getCode()) {
            viewResult.occupied = 1;
            viewResult.msg = ServerCode.CODE_CHARGE_2.getMessage();
        } else if (data.getCode() == ServerCode.CODE_CHARGE_3.getCode()) {
            viewResult.accountForbib = 1;
            viewResult.msg = ServerCode.CODE_CHARGE_3.getMessage();
        } else if (data.getCode() == ServerCode.CODE_CHARGE_4.getCode()) {
            viewResult.branchForbib = 1;
            viewResult.msg = ServerCode.CODE_CHARGE_4.getMessage();
        } else if (data.getCode() == com.rental.theme.error.ServerCode.CODE_CHARGE_7.getCode()) {
            viewResult.oneKeyPause = 1;
            viewResult.msg = com.rental.theme.error.ServerCode.CODE_CHARGE_7.getMessage();
        } else if (ServerCode.get(data.getCode()) == ServerCode.CODE_CHARGE_6) {
            viewResult.havaBookOrder = 1;
            viewResult.msg = ServerCode.get(data.getCode()).getMessage();
        } else if (ServerCode.get(data.getCode()) != ServerCode.CODE_ERROR) {
            viewResult.otherError = 1;
            viewResult.msg = ServerCode.get(data.getCode()).getMessage();
        } else {
            viewResult.unCatched = 1;
        }
        // Success is reported for every outcome, including error codes, so the listener must read
        // the flags to tell them apart.
        listener.success(viewResult);
    }
}
