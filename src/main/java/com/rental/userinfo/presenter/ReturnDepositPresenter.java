/*
 * Drives the deposit refund screen. checkDeposiStatus stores the user id and sets the button state
 * and the shown amount from the deposit data. The action built in the constructor shows loading
 * and sends a refund request with that stored id, so checkDeposiStatus must run first. Success
 * hides loading, reports success and puts the button into the accept state; failure hides loading
 * and shows a network error.
 */
package com.rental.userinfo.presenter;

import android.content.Context;

import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.userinfo.enu.DepositType;
import com.rental.userinfo.model.ReturnDepositModel;
import com.rental.userinfo.view.IReturnDepositView;
import com.rental.userinfo.view.data.ReturnDepositParam;

import rx.functions.Action1;

public class ReturnDepositPresenter {

    private Action1<Object> returnDeposiAction;
    private String userId;
    private ReturnDepositModel returnDepositModel;
    private IReturnDepositView returnDeposiView;

    /**
     * Builds neither the model nor the action, and setReturnDeposiView supplies only the view.
     */
    public ReturnDepositPresenter(){

    }

    public ReturnDepositPresenter(Context context,IReturnDepositView returnDeposiView){
        this.returnDeposiView = returnDeposiView;
        returnDepositModel = new ReturnDepositModel(context);
        initAction();
    }

    private void initAction() {

        returnDeposiAction = new Action1<Object>() {
            @Override
            public void call(Object o) {
                returnDeposiView.showLoading();
                requestReturnDeposi();
            }
        };
    }

    public void requestReturnDeposi(){
        OnGetDataListener<EmptyData> callback = new OnGetDataListener<EmptyData>() {
            @Override
            public void success(EmptyData emptyData) {
                dealWithSuccess();
            }

            @Override
            public void fail(EmptyData emptyData, String s) {
                dealWithFail();
            }

            @Override
            public void complete() {

            }
        };
        // userId is whatever the last checkDeposiStatus stored, and null before the first call.
        returnDepositModel.requestRenturnDeposi(callback, userId);
    }

    private void dealWithSuccess(){
        returnDeposiView.hideLoading();
        returnDeposiView.submitSuccess();
        returnDeposiView.setButtonInAccept();
    }

    private void dealWithFail(){
        returnDeposiView.hideLoading();
        returnDeposiView.showNetError();
    }

    public void checkDeposiStatus(ReturnDepositParam param){
        this.userId = param.getUserId();
        // The amount decides first; the deposit status is read only when the amount is non-zero.
        if(isHaveDeposi(param)){
            dealWithHaveDeposi(param);
        }else{
            dealWithHaveNoDeposi();
        }
    }

    private void dealWithHaveDeposi(ReturnDepositParam param){
        DepositType depositType = DepositType.get(param.getDeposiStatus());
        // NOT_DEPOSI and REVIEW_FAIL allow a refund, and WAIT_REVIEW and WAIT_DEPOSI show it as in
        // progress. Any other type greys the button and shows "0.00" whatever the real amount is.
        switch (depositType){
            case  NOT_DEPOSI :
            case REVIEW_FAIL:
                returnDeposiView.setButtonCanReturn();
                returnDeposiView.setDeposi(param.getDeposi());
                break;
            case WAIT_REVIEW:
            case WAIT_DEPOSI:
                returnDeposiView.setButtonInAccept();
                returnDeposiView.setDeposi(param.getDeposi());
                break;
            default:
                returnDeposiView.setButtonCanReturnGrey();
                returnDeposiView.setDeposi("0.00");
                break;
        }
    }

    private void dealWithHaveNoDeposi(){
        // Only the button changes here; the shown amount is left as the view already has it.
        returnDeposiView.setButtonCanReturnGrey();
    }

    public Action1<Object> getReturnDeposiAction() {
        return returnDeposiAction;
    }

    public void setReturnDeposiAction(Action1<Object> returnDeposiAction) {
        this.returnDeposiAction = returnDeposiAction;
    }

    private boolean isHaveDeposi(ReturnDepositParam param){
        // The amount text must parse as a number. "0.00" parses to 0.0, which compares equal to 0
        // and means no deposit, while "299.00" means there is one.
        return (Double.compare(0, Double.parseDouble(param.getDeposi())) != 0);

    }

    public void setReturnDeposiView(IReturnDepositView returnDeposiView) {
        this.returnDeposiView = returnDeposiView;
    }
}
