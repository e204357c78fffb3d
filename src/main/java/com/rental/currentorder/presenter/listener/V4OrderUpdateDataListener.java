/*
 * Applies a refreshed order card in the same way as the card load, with fewer steps. Success first
 * writes the start and end shop ids to AppContext, then updates the list, caches vehicle fields,
 * drives the presenter's timer and status, and runs the callback. Failure does not touch loading
 * or the holder flags. A code that ServerCode maps to CODE_RENTAL_22 sends the user to the
 * book-order page, and every other code, including an empty one, shows a network error.
 */
package com.rental.currentorder.presenter.listener;

import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.presenter.ICurrentRentalOrderPresenter;
import com.rental.currentorder.view.IRentalOrderView;
import com.rental.currentorder.view.data.V4CurrentRentalOrderViewData;
import com.rental.currentorder.view.holder.CurrentRentalOrderVarHolder;
import com.rental.theme.card.CardCallBack;
import com.rental.theme.error.ServerCode;
import com.rental.theme.setting.AppContext;
import com.rental.userinfo.util.CommonUtils;

import java.util.List;

public class V4OrderUpdateDataListener implements OnGetDataListener<List<BaseSlideListItemData>> {

    private CardCallBack callBack;
    private CurrentRentalOrderVarHolder varHolder;
    private IRentalOrderView orderView;
    private ICurrentRentalOrderPresenter presenter;

    public V4OrderUpdateDataListener(ICurrentRentalOrderPresenter presenter, CurrentRentalOrderVarHolder varHolder,
                                      CardCallBack callBack, IRentalOrderView orderView) {
        this.presenter = presenter;
        this.varHolder = varHolder;
        this.callBack = callBack;
        this.orderView = orderView;
    }


    @Override
    public void success(List<BaseSlideListItemData> baseSlideListItemDatas) {
        V4CurrentRentalOrderViewData viewData = presenter.getV4ViewData();

        AppContext.start_branch_id = viewData.getStartRentalShopId();
        AppContext.end_branch_id = viewData.getEndRentalShopId();

        orderView.updateData(baseSlideListItemDatas);
        saveCacheData(viewData);
        presenter.controlTimer(viewData);
        presenter.saveOrderStatus(viewData);

        callBackMap(viewData);
        // Clears firstDismiss on the holder; the card listener's fail checks this flag before it
        // resets the holder and the presenter.
        varHolder.setFirstDismiss(false);
    }

    @Override
    public void fail(List<BaseSlideListItemData> baseSlideListItemDatas, String code) {
        // A code that CommonUtils.isEmpty passes must be numeric, or Integer.parseInt throws
        // NumberFormatException before the lookup.
        if (!CommonUtils.isEmpty(code)) {
            if (ServerCode.get(Integer.parseInt(code)) == ServerCode.CODE_RENTAL_22) {
                orderView.toBookOrderPage();
            } else {
                orderView.showNetError();
            }
        } else {
            orderView.showNetError();
        }
    }

    @Override
    public void complete() {
    }

    /**
     * doAfter runs on every successful refresh. The start shop info is recorded once, and only
     * while firstCallBack is set and the order was opened by a click.
     */
    private void callBackMap(V4CurrentRentalOrderViewData viewData) {
        callBack.doAfter();
        if (varHolder.isFirstCallBack() && varHolder.isOrderClick()) {
            varHolder.setFirstCallBack(false);
            varHolder.setBranchInfo(viewData.getStartRentalShopInfo());
        }
    }

    /**
     * Copies the same fields in the same order as the card listener's cache step, so both paths
     * leave the view with the same cached values.
     */
    private void saveCacheData(V4CurrentRentalOrderViewData viewData) {
        orderView.saveVehicleId(viewData.getVehicleId());
        orderView.saveVno(viewData.getVno());
        orderView.saveVin(viewData.getVin());
        orderView.updateMileageWaring(viewData.getMileageWarning());
        orderView.saveOrderStatus(viewData.getOrderStatus());
        // 记录车型
        orderView.saveVehicleModeId(viewData.getVehicleModeId());
        orderView.saveEvdevId(viewData.getEvedId());
    }
}
