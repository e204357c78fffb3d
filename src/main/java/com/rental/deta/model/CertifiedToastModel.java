/*
 * Asks the server for the toast text tied to a user's manual certification and reports it on the
 * main thread. The response must pass a request check before it reaches success. When the check
 * fails, the response and its code go to fail, and a transport error becomes fail(null, "").
 */
package com.rental.deta.model;

import android.content.Context;

import com.soltevio.netmodule.bean.user.CertifiedToastForArtificialData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CertifiedToastModel extends BaseModel {

    public CertifiedToastModel(Context context) {
        super(context);
    }

    public void request(OnGetDataListener<CertifiedToastForArtificialData> listener){
        api.getCertifiedToastForUserArtificial()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<CertifiedToastForArtificialData>() {
                    @Override
                    public void onHandle(CertifiedToastForArtificialData certifiedToastForArtificialData, String code) {
                        if(isRequestSuccess(certifiedToastForArtificialData)){
                            listener.success(certifiedToastForArtificialData);
                        }else{
                            // On a rejected response the caller still gets the response object and
                            // the server code, so it can inspect why.
                            listener.fail(certifiedToastForArtificialData,code);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        listener.fail(null,"");
                    }
                });
    }

    /**
     * True only when the response and its payload are both non-null.
     */
    private boolean isDataSuccess(CertifiedToastForArtificialData certifiedToastForArtificialData){
        return JudgeNullUtil.isObjectNotNull(certifiedToastForArtificialData) && JudgeNullUtil.isObjectNotNull(certifiedToastForArtificialData.getPayload());
    }

    private boolean isRequestSuccess(CertifiedToastForArtificialData certifiedToastForArtificialData){
        // Adds to isDataSuccess that the response code must map to ServerCode.CODE_SUCCESS. The
        // null checks run first, so getCode is never read from a null response.
        return isDataSuccess(certifiedToastForArtificialData) && ServerCode.get(certifiedToastForArtificialData.getCode()) == ServerCode.CODE_SUCCESS;
    }
}
