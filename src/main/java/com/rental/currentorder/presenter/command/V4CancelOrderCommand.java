/*
 * Cancels a rental order in two steps. execute fetches the allowed cancel time and shows it in a
 * notice, with this object as the confirm handler; confirm, called back through that handler,
 * sends the cancel request. On success the app routes to the common page, and failures show a
 * mapped message, the server text or a network error.
 */
package com.rental.currentorder.presenter.command;

import android.content.Context;
import android.text.TextUtils;

import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.enu.DialogType;
import com.rental.currentorder.model.CancelOrderModel;
import com.rental.currentorder.view.IDialogConfirm;
import com.rental.currentorder.view.IRentalOrderView;
import com.rental.currentorder.view.data.AskCancelTimeViewData;
import com.rental.currentorder.view.impl.V4RentalOrderView;
import com.rental.theme.error.ServerCode;
import com.rental.theme.map.FragmentRouterUtil;
import com.rental.theme.map.enu.FragmentType;

public class V4CancelOrderCommand implements ControlCarCommand, IDialogConfirm {
    /**
     * Compared as text against the response code in confirm's failure handler; a match shows the
     * CODE_RENTAL_15 message.
     */
    private static final String NO_DATA = "5";

    private Context context;
    private IRentalOrderView orderCardView;
    private CancelOrderModel cancelOrderModel;
    private String message;
    private String vin;
    private IDialogConfirm cancel;

    public V4CancelOrderCommand(Context context
            , V4RentalOrderView orderCardView
            , String vin
            , String message) {
        this.message = message;
        this.context = context;
        this.cancelOrderModel = new CancelOrderModel(context);
        this.orderCardView = orderCardView;
        // Kept as a field so that the anonymous listener in execute can pass this object to the
        // notice as its confirm handler.
        this.cancel = this;
        this.vin = vin;
    }

    @Override
    public void execute() {
        orderCardView.showLoading();
        cancelOrderModel.askCancelTime(new OnGetDataListener<AskCancelTimeViewData>() {
            @Override
            public void success(AskCancelTimeViewData data) {
                orderCardView.hideLoading();
                // Here message is the constructor's text, since only the fail callback shadows it
                // with its own parameter.
                orderCardView.showCancelTimeNotice(data.getCancelTime(), cancel, message);
            }

            @Override
            public void fail(AskCancelTimeViewData data, String message) {
                orderCardView.hideLoading();
                orderCardView.showNetError();
            }

            @Override
            public void complete() {

            }
        });
    }

    @Override
    public void confirm(DialogType type) {
        orderCardView.showLoading();
        cancelOrderModel.cancelRentalCarOrder(new OnGetDataListener<EmptyData>() {
            @Override
            public void success(EmptyData result) {
                orderCardView.hideLoading();
                FragmentRouterUtil.create().toPage(FragmentType.COMMON);
            }

            @Override
            public void fail(EmptyData data, String error) {
                orderCardView.hideLoading();
                // Checked in order: the code match first, then a non-empty error string, then the
                // generic network error when neither applies.
                if (data != null && NO_DATA.equals(String.valueOf(data.getCode()))) {
                    orderCardView.showMessage(ServerCode.CODE_RENTAL_15.getMessage(context));
                } else if (!TextUtils.isEmpty(error)) {
                    orderCardView.showMessage(error);
                } else {
                    orderCardView.showNetError();
                }
            }

            @Override
            public void complete() {

            }
        });
    }

}
