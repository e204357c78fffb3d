/*
 * Handles the result of the turn-on fragrance request on the order view, hiding loading on success
 * and failure alike before any message.
 */
package com.rental.currentorder.presenter.listener;

import android.content.Context;

import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.view.impl.V4RentalOrderView;

/**
 * 打开香氛的结果：成功时提示，失败时显示服务端的消息
 */
public class V4TurnOnFragranceListener implements OnGetDataListener<EmptyData> {

    private Context context;
    private V4RentalOrderView rentalOrderView;

    public V4TurnOnFragranceListener(Context context, V4RentalOrderView rentalOrderView) {
        this.context = context;
        this.rentalOrderView = rentalOrderView;
    }

    @Override
    public void success(EmptyData result) {
        // Success shows a fixed message through showMessage.
        rentalOrderView.hideLoading();
        rentalOrderView.showMessage("\u9999\u6c1b\u5df2\u5f00\u542f");
    }

    @Override
    public void fail(EmptyData result, String msg) {
        // Failure hands the msg passed in to showToast, not a fixed text.
        rentalOrderView.hideLoading();
        rentalOrderView.showToast(msg);
    }

    /**
     * Left empty, since success and fail already hide the loading.
     */
    @Override
    public void complete() {

    }
}
