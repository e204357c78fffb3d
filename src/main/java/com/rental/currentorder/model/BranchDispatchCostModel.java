/*
 * Fetches the dispatch cost rules for a channel and reports them to a listener on the main thread.
 */
package com.rental.currentorder.model;

import android.content.Context;

import com.soltevio.netmodule.bean.branch.DispatchRuleBean;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.model.BaseModel;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取取车费用详情
 */

public class BranchDispatchCostModel extends BaseModel {
    public BranchDispatchCostModel(Context context) {
        super(context);
    }
    public void request(final OnGetDataListener<DispatchRuleBean>  listener, String channelId){

        api.getBranchDispatchCostDetail(channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DispatchRuleBean>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error reports null data with an empty message.
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(DispatchRuleBean dispatchRuleBean) {
                        // Success needs both a success result from isRequestSuccess and a
                        // non-empty payload, so a successful reply with an empty payload still
                        // fails.
                        if(isRequestSuccess(dispatchRuleBean)&&!dispatchRuleBean.getPayload().isEmpty()){
                            listener.success(dispatchRuleBean);
                        }else{
                            // On failure the reply code travels as the message text; for example,
                            // code 1001 becomes "1001", and the data argument stays null.
                            listener.fail(null, Integer.toString(dispatchRuleBean.getCode()));
                        }
                    }
                });


    }
}
