/*
 * Queries the shared-car service for its configuration and for any existing shared-car order. Both
 * requests run on the io scheduler, deliver on the main thread, and report to the caller's
 * OnGetDataListener through inline observers. Neither handler checks the response code before
 * reporting success.
 */
package com.rental.branch.model;

import android.content.Context;

import com.soltevio.netmodule.bean.rentalandsale.ShareCarConfigData;
import com.soltevio.netmodule.bean.sharecar.CheckShareCarData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.model.BaseModel;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareCarStatusModel extends BaseModel {

    public ShareCarStatusModel(Context context) {
        super(context);
    }

    /**
     * Hands the whole ShareCarConfigData to the listener as a success, whatever response code it
     * carries; callers must check the code themselves.
     */
    public void requestShareCarStatus(final OnGetDataListener<ShareCarConfigData> getDataListener) {
        api.shareCarStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShareCarConfigData>() {
                    @Override
                    public void onCompleted() {
                        getDataListener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or parsing error becomes a failure with no data and an
                        // empty message.
                        getDataListener.fail(null, "");
                    }

                    @Override
                    public void onNext(ShareCarConfigData data) {
                        //返回结果
                        getDataListener.success(data);
                    }
                });

    }

    /**
     * Reports only the payload of the check response, so callers never see the response code or
     * message.
     */
    public void checkShareCarOrder(final OnGetDataListener<CheckShareCarData.PayloadBean> getDataListener) {
        api.checkShareCarOrder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckShareCarData>() {
                    @Override
                    public void onCompleted() {
                        getDataListener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getDataListener.fail(null, "");
                    }

                    @Override
                    public void onNext(CheckShareCarData runCardDocumentData) {
                        // The payload is passed through unchecked, so a response without a payload
                        // reaches the listener as a null success value.
                        getDataListener.success(runCardDocumentData.getPayload());
                    }
                });

    }
}
