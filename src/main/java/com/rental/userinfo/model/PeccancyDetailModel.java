/*
 * Loads one record's detail by id, fetches OSS upload parameters and submits a completed record
 * form. The detail and submit calls run on the IO scheduler, deliver on the main thread and call
 * complete() after a stream that did not error. When they fail on a response code, they pass the
 * response object to fail so the listener can inspect it. The OSS request runs on a new thread and
 * uses OssParamObserver.
 */
package com.rental.userinfo.model;

import android.content.Context;

import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.bean.user.PeccancyDetailData;
import com.soltevio.netmodule.bean.user.PeccancySubmitData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.component.aliyunoss.OssParamObserver;
import com.rental.theme.component.aliyunoss.OssParamViewData;
import com.rental.theme.model.BaseModel;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PeccancyDetailModel extends BaseModel {
    public PeccancyDetailModel(Context context) {
        super(context);
    }

    public void getPeccancyDetailInfo(final OnGetDataListener<PeccancyDetailData> listener, long id) {
        api.getPeccancyDetailInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PeccancyDetailData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors carry no response and an empty message.
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(PeccancyDetailData peccancyDetailData) {
                        // Both code 0 and code 5 reach success with the full response. Any other
                        // code, say 3, goes to fail with the response and its description.
                        if (peccancyDetailData.getCode() == 0 || peccancyDetailData.getCode() == 5) {
                            listener.success(peccancyDetailData);
                        } else {
                            listener.fail(peccancyDetailData, peccancyDetailData.getDescription());
                        }
                    }
                });
    }

    /**
     * Same call as in EditUserInfoModel: the request runs on a new thread and OssParamObserver
     * handles the result.
     */
    public void requestOssParam(final OnGetDataListener<OssParamViewData> listener) {
        api.getAliOssParam()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OssParamObserver(listener));
    }

    public void submitPeccancyDetail(final OnGetDataListener<EmptyData> listener,
                                     PeccancySubmitData bean) {
        // The bean is handed to the api as it is, without the Gson conversion that
        // EditUserInfoModel applies.
        api.submitPeccancyDetail(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(EmptyData result) {
                        // Only code 0 succeeds here, so code 5, which the detail request accepts,
                        // fails on submission.
                        if (result.getCode() == 0) {
                            listener.success(result);
                        } else {
                            listener.fail(result, result.getDescription());
                        }
                    }
                });

    }
}
