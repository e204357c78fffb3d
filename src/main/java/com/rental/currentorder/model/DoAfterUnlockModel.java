/*
 * Requests the guide pictures shown after unlocking for an order and hands the reply to the
 * listener on the main thread. The reply code is not checked, so any decoded reply counts as
 * success. Only transport errors lead to fail(null, ""), and complete() is not forwarded.
 */
package com.rental.currentorder.model;

import android.content.Context;

import com.soltevio.netmodule.bean.order.DoAfterUnlockData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.model.BaseModel;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取解锁后的引导图片
 */
public class DoAfterUnlockModel extends BaseModel {
    public DoAfterUnlockModel(Context context) {
        super(context);
    }


    public void request(final OnGetDataListener<DoAfterUnlockData> listener, String orderId) {
        api.getGuidePicture(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DoAfterUnlockData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(DoAfterUnlockData data) {
                        listener.success(data);
                    }
                });
    }

}
