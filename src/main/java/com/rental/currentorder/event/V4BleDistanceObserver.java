/*
 * An Rx observer that shows or hides the inBlueScope view on each BleDistanceEvent, based on the
 * stored order status and the event's distance. Completion and errors are ignored, and the view
 * changes only through onNext.
 */
package com.rental.currentorder.event;

import android.content.Context;
import android.view.View;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.theme.enu.RentalOrderStatus;
import com.rental.theme.event.BleDistanceEvent;

import rx.Observer;

/**
 * @类描述: v4蓝牙距离显示提醒
 */
public class V4BleDistanceObserver implements Observer<BleDistanceEvent> {
    private Context context;
    private View inBlueScope;

    public V4BleDistanceObserver(Context context, View inBlueScope) {
        this.context = context;
        this.inBlueScope = inBlueScope;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(BleDistanceEvent event) {
        animationStopBlueScope(event);
    }

    //唤醒蓝牙是否在距离范围之内
    private void animationStopBlueScope(BleDistanceEvent event) {
        // The status is read from preferences on every event, defaulting to 0, so the view follows
        // the most recently saved status.
        final int orderCardStatus = (int) SharePreferencesUtil.get(context, "order_card_status",0);
        if (orderCardStatus == RentalOrderStatus.STOP_COST.getCode() || orderCardStatus == RentalOrderStatus.RENTALING.getCode()) {
            // During STOP_COST or RENTALING, only a nonzero distance shows the view; in every
            // other status the view is hidden whatever the distance.
            if (event.distance != 0) {
                inBlueScope.setVisibility(View.VISIBLE);
            } else {
                inBlueScope.setVisibility(View.GONE);
            }
        } else {
            inBlueScope.setVisibility(View.GONE);
        }
    }
}
