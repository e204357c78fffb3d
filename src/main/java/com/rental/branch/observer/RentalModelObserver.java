/*
 * Turns a rental-order response into the flag-based RentalOrderViewResult that the view reads, and
 * passes it on through an OnGetDataListener. Each onNext call fills the single result object
 * created in the constructor. It hands that object to listener.success for the success code and
 * for any other code except CODE_ERROR. Only CODE_ERROR and stream errors go to listener.fail, and
 * onCompleted just forwards completion.
 */
package com.rental.branch.observer;

import com.soltevio.netmodule.bean.order.RentalOrderResult;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.code.ServerCode;
import com.rental.branch.view.data.RentalOrderViewResult;
import com.rental.personal.tools.CommonUtils;

import rx.Observer;

public class RentalModelObserver implements Observer<RentalOrderResult> {

    /**
     * Receives the mapped result, and success is called for every server code except CODE_ERROR,
     * so callers must inspect the flags rather than rely on fail to detect refusals.
     */
    private OnGetDataListener<RentalOrderViewResult> listener;
    /**
     * One instance is reused for every onNext, and its fields are only ever set here, never
     * cleared, so values from an earlier emission stay on the object passed later.
     */
    private RentalOrderViewResult viewResult;

    public RentalModelObserver(OnGetDataListener<RentalOrderViewResult> listener) {
        this.listener = listener;
        viewResult = new RentalOrderViewResult();
    }

    @Override
    public void onCompleted() {
        listener.complete();
    }

    @Override
    public void onError(Throwable e) {
        // The Throwable is dropped: the listener gets no data and an empty message, the same shape
        // as the CODE_ERROR branch below.
        listener.fail(null, "");
    }

    @Override
    public void onNext(RentalOrderResult result) {
        // A success with a non-empty shortMoney is reported only as a deposit amount, with
        // askSuccess left unset; otherwise the order counts as placed and askSuccess becomes 1.
        if (result.getCode() == ServerCode.CODE_SUCCESS.getCode()) {
            if (result.getPayload().getShortMoney() != null && !"".equals(result.getPayload().getShortMoney())) {
                viewResult.deposit = result.getPayload().getShortMoney();
            }else {
                viewResult.askSuccess = 1;
                // The order id comes from the payload first and falls back to the nested rental
                // order when the payload id is empty.
                if(!CommonUtils.isEmpty(result.getPayload().getOrderId())){
                    viewResult.orderId = result.getPayload().getOrderId();
                }else {
                    viewResult.orderId = result.getPayload().getRentalOrder().getOrderId();
                }
            }
            listener.success(viewResult);
        } else if (ServerCode.get(result.getCode()) != ServerCode.CODE_ERROR) {
            if (ServerCode.get(result.getCode()) == ServerCode.CODE_RENTAL_4) {
                viewResult.needToCheck = 1;
            }else if(ServerCode.get(result.getCode()) == ServerCode.CODE_RENTAL_2) {
                viewResult.unfinishedOrder = 1;
            }else if(ServerCode.get(result.getCode()) == ServerCode.CODE_RENTAL_8) {
                viewResult.deposit = result.getPayload().getShortMoney();
                if(!CommonUtils.isEmpty(result.getPayload().getPrelicensingSupport())){
                    viewResult.prelicensingSupport = result.getPayload().getPrelicensingSupport();
                }
                viewResult.notEnoughDeposit = 1;
            }else if(ServerCode.get(result.getCode()) == ServerCode.CODE_RENTAL_5) {
                viewResult.depositRefoundIn = 1;
                if(!CommonUtils.isEmpty(result.getPayload().getPrelicensingSupport())){
                    viewResult.prelicensingSupport = result.getPayload().getPrelicensingSupport();
                }
                // refundApplied is copied unconditionally, unlike prelicensingSupport just above.
                viewResult.refundApplied = result.getPayload().getRefundApplied();
            }else if(ServerCode.get(result.getCode()) == ServerCode.CODE_RENTAL_6) {
                viewResult.accountForbib = 1;
                viewResult.msg = ServerCode.get(result.getCode()).getMessage();
            }else if(ServerCode.get(result.getCode()) == ServerCode.CODE_RENTAL_9) {
                viewResult.occupied = 1;
                viewResult.msg = ServerCode.get(result.getCode()).getMessage();
            }else if(ServerCode.get(result.getCode()) == ServerCode.CODE_RENTAL_10) {
                viewResult.branchForbib = 1;
                viewResult.msg = ServerCode.get(result.getCode()).getMessage();
            }else if(ServerCode.get(result.getCode()) == ServerCode.CODE_RENTAL_16) {
                viewResult.creditForbib = 1;
                viewResult.msg = ServerCode.get(result.getCode()).getMessage();
            }else if(ServerCode.get(result.getCode()) == ServerCode.CODE_RENTAL_15) {
                viewResult.driveLicenseExpired = 1;
                viewResult.msg = ServerCode.get(result.getCode()).getMessage();
            }else if(ServerCode.get(result.getCode()) == ServerCode.CODE_RENTAL_19) {
                // CODE_RENTAL_19 and CODE_RENTAL_23 both set moreRapid, so the view can tell them
                // apart only through msg.
                viewResult.moreRapid = 1;
                viewResult.msg = ServerCode.get(result.getCode()).getMessage();
            }else if(ServerCode.get(result.getCode()) == ServerCode.CODE_RENTAL_23) {
                viewResult.moreRapid = 1;
                viewResult.msg = ServerCode.get(result.getCode()).getMessage();
            }else if(ServerCode.get(result.getCode()) == ServerCode.CODE_RENTAL_20) {
                viewResult.noBusiness = 1;
                viewResult.msg = ServerCode.get(result.getCode()).getMessage();
            }else if(ServerCode.get(result.getCode()) == ServerCode.CODE_RENTAL_21) {
                viewResult.noTags = 1;
                viewResult.msg = ServerCode.get(result.getCode()).getMessage();
            }else if(ServerCode.get(result.getCode()) == ServerCode.CODE_RENTAL_22) {
                viewResult.haveBookOrder = 1;
                viewResult.msg = ServerCode.get(result.getCode()).getMessage();
            }else if(ServerCode.get(result.getCode()) == ServerCode.CODE_RENTAL_28) {
                viewResult.needToPayment = 1;
                viewResult.msg = ServerCode.get(result.getCode()).getMessage();
            }else if(ServerCode.get(result.getCode()) == ServerCode.CODE_RENTAL_30) {
                viewResult.obtainValuationRulesFail = 1;
                viewResult.msg = ServerCode.get(result.getCode()).getMessage();
            }else if(ServerCode.get(result.getCode()) == ServerCode.CODE_RENTAL_31) {
                viewResult.valuationRulesDiable = 1;
                viewResult.msg = ServerCode.get(result.getCode()).getMessage();
            }else if(result.getCode() == 92001) {
                viewResult.selectReturnBranchAble = 1;
            }else if(ServerCode.get(result.getCode()) == ServerCode.CODE_RENTAL_3) {
                // This case and the two that follow set a review-state flag but leave msg
                // untouched.
                viewResult.identityReviewing = 1;
            }else if(ServerCode.get(result.getCode()) == ServerCode.CODE_RENTAL_32) {
                viewResult.driverLicenseReviewing = 1;
            }else if(ServerCode.get(result.getCode()) == ServerCode.CODE_RENTAL_33) {
                viewResult.unDoDriverLicenseCertification = 1;
            }else {
                // Codes not matched above fall back to otherError, with the message from the
                // ServerCode lookup.
                viewResult.otherError = 1;
                viewResult.msg = ServerCode.get(result.getCode()).getMessage();
            }
            listener.success(viewResult);
        } else {
            // CODE_ERROR is handled like a stream error: fail with no data and an empty message.
            listener.fail(null, "");
        }

    }
}
