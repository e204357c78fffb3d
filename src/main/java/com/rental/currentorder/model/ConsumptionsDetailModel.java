/*
 * Loads the consumption details for the current order and then the user balance, and merges both
 * into view data for one listener. The order id comes from shared preferences and is also written,
 * with an order type, into AppContext globals before the request. The balance request runs only
 * after a successful detail reply. The detail reply is stored in a field so the final onNext can
 * combine it with the balance. Any failure in either step reaches the listener as fail(null, "").
 */
package com.rental.currentorder.model;

import android.content.Context;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.order.ConsumptionsDetailData;
import com.soltevio.netmodule.bean.order.UserBalance;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.model.data.ConsumptionsDetailDataManager;
import com.rental.currentorder.view.data.ConsumptionsViewData;
import com.rental.theme.model.BaseModel;
import com.rental.theme.setting.AppContext;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 消费明细请求
 */
public class ConsumptionsDetailModel extends BaseModel {
    /**
     * Written inside flatMap and read in onNext; it holds the detail reply of the most recent
     * successful request.
     */
    private ConsumptionsDetailData payRentalOrderData;
    /**
     * Set from the balance payload on each success.
     */
    private String userId;

    private static final String NOT_OPEN = "-9999";
    private ConsumptionsViewData   viewData;

    public ConsumptionsDetailModel(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 获取消费明细，成功后再获取用户余额
     */
    public void request(final OnGetDataListener<ConsumptionsViewData> listener) {
        String orderId = (String) SharePreferencesUtil.get(context, "orderId", "");
        AppContext.orderId = orderId;
        AppContext.orderType = 2;
        // The chain is sequential: a failed detail reply becomes an error, so no balance request
        // is sent and onError handles it.
        api.getCosumptionsDetail(orderId)
                .flatMap(new Func1<ConsumptionsDetailData, Observable<UserBalance>>() {
                    @Override
                    public Observable<UserBalance> call(ConsumptionsDetailData data) {
                        if (isRequestSuccess(data)) {
                            payRentalOrderData = data;
                            return api.getUserBalance();
                        } else {
                            // The message text is not passed on; onError always reports an empty
                            // message.
                            return Observable.error(new Throwable("request ERROR"));
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserBalance>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(UserBalance userBalance) {
                        // Questionnaire fields from the detail payload are stored in AppContext
                        // for use outside this model.
                        AppContext.questionnaireId = payRentalOrderData.getPayload().getQuestionnaireId();
                        AppContext.answerFlag = payRentalOrderData.getPayload().getAnswerFlag();

                        //拼接数据
                        String balance = userBalance.getPayload().getAmount();
                        ConsumptionsDetailDataManager dataManager = new ConsumptionsDetailDataManager();
                        dataManager.setBalance(balance);
                        userId = userBalance.getPayload().getUserId();
                        // The data manager gets the balance before build(), so the view data it
                        // fills from the details includes that balance.
                        viewData = dataManager.build().fillConsumeData(payRentalOrderData);
                        viewData.setAerUsed(payRentalOrderData.getPayload().getAerUseFlag());
                        viewData.setAerCost(payRentalOrderData.getPayload().getAerCost());
                        //递送费
                        viewData.setDispatchFee(payRentalOrderData.getPayload().getDispatchFee());//递送费
                        viewData.setDispatchRuleFlag(payRentalOrderData.getPayload().getDispatchRuleFlag());

                        //空气清新剂
                        viewData.setFragranceCostFlag(payRentalOrderData.getPayload().getFragranceCostFlag());
                        viewData.setFragranceCost(payRentalOrderData.getPayload().getFragranceCost());

                        listener.success(viewData);
                    }
                });
    }
}
