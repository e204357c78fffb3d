/*
 * Routes the response of a coupons-with-packages request into an ICollectCouponsView and hides its
 * loading first on every path. A success code or the no-data code shows the payload list and the
 * content. Code 700 shows the server message and finishes the view. Anything else, including a
 * null response or a thrown error, shows a network error and finishes the view.
 */
package com.rental.currentorder.presenter.listener;

import com.soltevio.netmodule.bean.coupon.CouponsWithPackageData;
import com.rental.currentorder.view.ICollectCouponsView;
import com.rental.theme.error.ServerCode;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

public class CollectCouponsDataListener extends BffBaseObserver<CouponsWithPackageData> {

    private ICollectCouponsView view;

    public CollectCouponsDataListener(ICollectCouponsView view) {
        this.view = view;
    }

    @Override
    public void onHandle(CouponsWithPackageData data, String message) {
        view.hideloading();
        // The checks run in order and each one needs a non-null response, so a null data falls
        // through to the final network-error branch.
        if (isRequestSuccess(data)) {
            // A null payload is passed straight through to the view.
            view.showList(data.getPayload());
            view.showContent();
        } else if (JudgeNullUtil.isObjectNotNull(data) && data.getCode() == ServerCode.CODE_NO_DATA.getCode()) {
            // 返回code为5的空数据时也显示列表数据
            view.showList(data.getPayload());
            view.showContent();
        } else if (JudgeNullUtil.isObjectNotNull(data) && data.getCode() == 700) {
            view.showMsg(message);
            view.finish();
        } else {
            view.showNetError();
            view.finish();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        view.hideloading();
        view.showNetError();
        view.finish();
    }

    @Override
    public void onCompleted() {

    }

    /**
     * True only for a non-null response whose code equals ServerCode.CODE_SUCCESS.
     */
    private boolean isRequestSuccess(CouponsWithPackageData data) {
        return JudgeNullUtil.isObjectNotNull(data) && data.getCode() == ServerCode.CODE_SUCCESS.getCode();
    }

    private boolean isDataSuccess(CouponsWithPackageData data) {
        return JudgeNullUtil.isObjectNotNull(data) && JudgeNullUtil.isObjectNotNull(data.getPayload());
    }
}
