/*
 * Sends the deposit refund request and turns the response into listener callbacks. The call runs
 * on the IO scheduler and results arrive on the Android main thread. A reply code of 0 is success,
 * any other code fails with the reply, and a transport error fails with null data and a null
 * message.
 */
package com.rental.currentorder.model;

import android.content.Context;

import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.model.BaseModel;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 退押金
 */

public class BackoutDepositModel extends BaseModel{

    public BackoutDepositModel( Context context) {
        super(context);
    }

    public void request(final OnGetDataListener listener) {

        api.backoutDepositApply()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Passing null data here lets listeners tell a network error apart from a
                        // server rejection.
                        listener.fail(null,null);
                    }

                    @Override
                    public void onNext(EmptyData emptyData) {
                        // Only code 0 counts; for example, a reply with code 5 goes to fail with
                        // the reply itself, so the caller can read the code.
                        if(emptyData.getCode()==0){
                            listener.success(emptyData);
                        }else{
                            listener.fail(emptyData,null);
                        }
                    }
                });
    }
}
