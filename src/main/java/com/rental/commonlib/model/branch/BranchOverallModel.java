/*
 * Holds two branch requests: the picture list and the full branch detail. Both subscribe on the io
 * scheduler, deliver on the main thread, and forward onCompleted to complete. A network error
 * becomes fail with null data. The picture request converts each payload item into a
 * BranchOverallPicture, while the detail request hands its payload over unchanged.
 */
package com.rental.commonlib.model.branch;

import android.content.Context;

import com.soltevio.netmodule.bean.branch.BranchDetailData;
import com.soltevio.netmodule.bean.branch.BranchOverallData;
import com.soltevio.netmodule.bean.order.reservation.ReservationRentalShopData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.commonlib.data.branch.BranchOverallPicture;
import com.rental.theme.model.BaseModel;
import com.rental.theme.observer.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网点实景图
 */
public class BranchOverallModel extends BaseModel {

    public BranchOverallModel(Context context) {
        super(context);
    }

    /**
     * 成功时返回图片列表（没有图片时为空列表）；网络错误时 fail 的 message 为空串
     */
    public void request(final OnGetDataListener<List<BranchOverallPicture>> listener, String branchId) {
        api.getOverall(branchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BranchOverallData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Because RxJava 1 ends a stream with either onError or onCompleted,
                        // complete is not called after this fail.
                        listener.fail(null, "");
                    }

                    @Override
                    public void onHandle(BranchOverallData data, String message) {
                        // Unlike requestBranchDetail, a null payload still counts as success here
                        // and yields an empty list.
                        if (isRequestSuccess(data)) {
                            List<BranchOverallPicture> pictures = new ArrayList<>();
                            if (data.getPayload() != null) {
                                // The payload order is kept, and each URL is copied as it is,
                                // including a null one.
                                for (BranchOverallData.PayloadBean bean : data.getPayload()) {
                                    BranchOverallPicture picture = new BranchOverallPicture();
                                    picture.setUrl(bean.getUrl());
                                    pictures.add(picture);
                                }
                            }
                            listener.success(pictures);
                        } else {
                            listener.fail(null, message);
                        }
                    }
                });
    }

    /**
     * 网点详情（含实景图）；网络错误时 fail 的 message 为空串
     */
    public void requestBranchDetail(String branchId, final OnGetDataListener<ReservationRentalShopData> listener) {
        // The argument order here is id first, then listener, which is the reverse of request.
        api.getBranchDetailData(branchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BranchDetailData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onHandle(BranchDetailData data, String message) {
                        if (isRequestSuccess(data) && data.getPayload() != null) {
                            listener.success(data.getPayload());
                        } else {
                            // A success code with a null payload, or a failure code, both end up
                            // here with the server's message.
                            listener.fail(null, message);
                        }
                    }
                });
    }
}
