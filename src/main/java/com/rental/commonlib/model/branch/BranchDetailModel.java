/*
 * Fetches one branch by id on the io scheduler and delivers the result on the Android main thread.
 * The shop payload is converted into the theme's BranchInfo. The listener gets success only when
 * isRequestSuccess holds and the payload is non-null. Otherwise it gets fail with null data and
 * the server message, and on a network error it gets fail with an empty message. onCompleted
 * forwards to complete.
 */
package com.rental.commonlib.model.branch;

import android.content.Context;

import com.soltevio.netmodule.bean.branch.BranchInfoData;
import com.soltevio.netmodule.bean.branch.RentalShopTag;
import com.soltevio.netmodule.bean.order.reservation.ReservationRentalShopData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.model.BaseModel;
import com.rental.theme.model.BranchInfo;
import com.rental.theme.observer.BaseObserver;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网点详情：网点信息与活动样式标签
 */
public class BranchDetailModel extends BaseModel {

    public BranchDetailModel(Context context) {
        super(context);
    }

    public void request(final OnGetDataListener<BranchInfo> listener, String branchId) {
        api.getBranchInfoById(branchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BranchInfoData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava 1 delivers either onError or onCompleted, never both, so after a
                        // network error the listener sees fail but never complete.
                        listener.fail(null, "");
                    }

                    @Override
                    public void onHandle(BranchInfoData data, String message) {
                        // A success code with a null payload is still reported as a failure.
                        if (isRequestSuccess(data) && data.getPayload() != null) {
                            listener.success(convert(data.getPayload()));
                        } else {
                            listener.fail(null, message);
                        }
                    }
                });
    }

    private BranchInfo convert(ReservationRentalShopData shop) {
        BranchInfo info = new BranchInfo();
        // String.valueOf turns the numeric id and coordinates into text; for example, a latitude
        // of 31.2 becomes "31.2".
        info.branchId = String.valueOf(shop.getRentalShopId());
        info.name = shop.getName();
        info.address = shop.getAddress();
        info.lat = String.valueOf(shop.getLatitude());
        info.lng = String.valueOf(shop.getLongitude());
        info.status = shop.getStatus();
        info.returnFlag = shop.getReturnFlag();
        info.railList = shop.getRailList();
        // The tag list is always created, so it is empty rather than null when the shop has no
        // style tags.
        info.rentalshopActivityStyleTag = new ArrayList<>();
        if (shop.getShopActivityStyleTags() != null) {
            // Each style tag is copied field by field into a RentalShopTag.PayLoad, and the
            // service's order is kept.
            for (ReservationRentalShopData.ShopActivityStyleTagVO vo : shop.getShopActivityStyleTags()) {
                RentalShopTag.PayLoad tag = new RentalShopTag.PayLoad();
                tag.setContent(vo.getContent());
                tag.setColor(vo.getColor());
                info.rentalshopActivityStyleTag.add(tag);
            }
        }
        return info;
    }
}
