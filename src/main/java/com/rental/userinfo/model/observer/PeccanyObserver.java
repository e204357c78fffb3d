/*
 * Hands any present violation record response unchanged to the listener, with no code check. A
 * missing response triggers no callback at all, while errors fail with an empty message and
 * completion becomes complete().
 */
package com.rental.userinfo.model.observer;

import com.soltevio.netmodule.bean.user.PeccancyRecordListData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.utils.JudgeNullUtil;

import rx.Observer;

public class PeccanyObserver implements Observer<PeccancyRecordListData> {
    private OnGetDataListener<PeccancyRecordListData> listener;

    public PeccanyObserver(OnGetDataListener<PeccancyRecordListData> listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
        listener.complete();
    }

    @Override
    public void onError(Throwable e) {
        listener.fail(null,"");
    }

    @Override
    public void onNext(PeccancyRecordListData data) {
        // There is no else branch, so a missing response produces neither success nor fail; only
        // onCompleted then reaches the listener.
        if (isRequestSuccess(data)){
            listener.success(data);
        }
    }

    /**
     * Presence of the response is the only test; its code and payload are not examined.
     */
    private boolean isRequestSuccess(PeccancyRecordListData data){
        if (JudgeNullUtil.isObjectNotNull(data)){
            return true;
        } else {
            return false;
        }
    }
}
