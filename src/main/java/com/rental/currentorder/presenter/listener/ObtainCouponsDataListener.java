/*
 * Handles the response to claiming one coupon in an ICollectCouponsView list. updateClickPostion
 * must be called with the tapped row before the response arrives, because the handlers mark that
 * stored index as received. A success shows a toast, may mark the row, and posts
 * RefreshDataEvent(true) on the default EventBus. Code 700 shows the server message and acts on
 * the payload; errors show a network error.
 */
package com.rental.currentorder.presenter.listener;

import android.text.TextUtils;

import com.soltevio.netmodule.bean.order.EmptyStringData;
import com.rental.currentorder.view.ICollectCouponsView;
import com.rental.theme.error.ServerCode;
import com.rental.theme.event.RefreshDataEvent;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

import org.greenrobot.eventbus.EventBus;

public class ObtainCouponsDataListener extends BffBaseObserver<EmptyStringData> {

    private ICollectCouponsView view;
    /**
     * Starts at -1 and keeps the last value set, so a missed update passes -1 or an earlier row to
     * the view.
     */
    private int clickPostion = -1;

    public ObtainCouponsDataListener(ICollectCouponsView view) {
        this.view = view;
    }

    public void updateClickPostion(int clickPostion) {
        this.clickPostion = clickPostion;
    }

    @Override
    public void onHandle(EmptyStringData data, String message) {
         view.hideloading();
        if (isRequestSuccess(data)) {
            view.showMsg("优惠券领取成功");
            // A payload of "1" skips marking the row; any other value, null included, marks it
            // received.
            if (!TextUtils.equals("1", data.getPayload()))
                view.updateReceivedStateForItem(clickPostion);
            EventBus.getDefault().post(new RefreshDataEvent(true));
        } else if (JudgeNullUtil.isObjectNotNull(data) && data.getCode() == 700) {
            view.showMsg(message);
            if (TextUtils.equals("0", data.getPayload())) {
                view.updateReceivedStateForItem(clickPostion);
            } else if (TextUtils.equals("2", data.getPayload())) {
                view.reloadData();
            }
        } else {
            view.showNetError();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        view.hideloading();
        view.showNetError();
    }

    @Override
    public void onCompleted() {

    }

    private boolean isRequestSuccess(EmptyStringData data) {
        return JudgeNullUtil.isObjectNotNull(data) && data.getCode() == ServerCode.CODE_SUCCESS.getCode();
    }
}
