/*
 * Applies a freshly loaded current-order card to the rental order screen. The order fields come
 * from presenter.getV4ViewData(); the list argument only feeds the card list. Success updates the
 * list, caches vehicle fields in the view, lets the presenter drive its timer and save the status,
 * fills real-time figures when present, fires the one-time map callback, writes shop and model ids
 * into AppContext globals, and may post a ShowUseSpecificationEvent. Failure may reset the shared
 * CurrentRentalOrderVarHolder flags and tear down presenter subscriptions, timer and handler
 * before it reports the error.
 */
package com.rental.currentorder.presenter.listener;

import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.enu.ShopTipType;
import com.rental.currentorder.event.ShowUseSpecificationEvent;
import com.rental.currentorder.presenter.ICurrentRentalOrderPresenter;
import com.rental.currentorder.view.IRentalOrderView;
import com.rental.currentorder.view.data.V4CurrentRentalOrderViewData;
import com.rental.currentorder.view.holder.CurrentRentalOrderVarHolder;
import com.rental.theme.card.CardCallBack;
import com.rental.theme.map.FragmentRouterUtil;
import com.rental.theme.map.enu.FragmentType;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class V4OrderCardDataListener implements OnGetDataListener<List<BaseSlideListItemData>> {

    /**
     *数据为空
     * */
    private static final String NO_DATA = "5";


    private CardCallBack callBack;
    private CurrentRentalOrderVarHolder varHolder;
    private IRentalOrderView orderView;
    private ICurrentRentalOrderPresenter presenter;


    public V4OrderCardDataListener(ICurrentRentalOrderPresenter presenter, CurrentRentalOrderVarHolder varHolder,
                                   CardCallBack callBack, IRentalOrderView orderView) {
        this.presenter = presenter;
        this.varHolder = varHolder;
        this.callBack = callBack;
        this.orderView = orderView;
    }

    @Override
    public void success(List<BaseSlideListItemData> baseSlideListItemDatas) {
        V4CurrentRentalOrderViewData viewData = presenter.getV4ViewData();
        // Evaluated before any update, so the decision sees the view's state as it was before
        // updateData and the cache writes.
        boolean showUseSpecificationEnable = orderView.showUseVehicleSpecificationLayerEnable(viewData.getUsePicUrl(), viewData.getBookTipType());

        orderView.updateData(baseSlideListItemDatas);
        saveCacheData(viewData);
        presenter.controlTimer(viewData);
        presenter.saveOrderStatus(viewData);
        if (viewData.isHaveRealTimeInfo()) {
            fillRealTimeInfo(viewData);
        }

        callBackMap(viewData);
        // Clearing firstDismiss keeps a later fail out of its reset block, which needs this flag
        // true.
        varHolder.setFirstDismiss(false);

        // orderBranchId and start_branch_id both get the start shop id; end_branch_id gets the end
        // shop id.
        AppContext.orderBranchId = viewData.getStartRentalShopId();
        // 记录当前门店
        AppContext.start_branch_id = viewData.getStartRentalShopId();
        AppContext.end_branch_id = viewData.getEndRentalShopId();
        // 记录车型
        AppContext.vehicleModelId = viewData.getVehicleModeId();

        // 需要时弹出用车规范说明
        if (showUseSpecificationEnable) {
            ShowUseSpecificationEvent showUseSpecificationEvent = new ShowUseSpecificationEvent();
            showUseSpecificationEvent.useVehiclePicUrl = viewData.getUsePicUrl();

            // bookTipType is copied only for PICTURE or TEXT; with any other tip type the event
            // carries only the use-vehicle picture URL.
            if (viewData.getBookTipType() == ShopTipType.PICTURE.getCode()) {
                showUseSpecificationEvent.shopPicUrl = viewData.getShopPicUrl();
                showUseSpecificationEvent.bookTipType = viewData.getBookTipType();
            } else if (viewData.getBookTipType() == ShopTipType.TEXT.getCode()) {
                showUseSpecificationEvent.bookTipBasePicUrl = viewData.getBookTipBasePicUrl();
                showUseSpecificationEvent.bookTipName = viewData.getBookTipName();
                showUseSpecificationEvent.bookTipDescription = viewData.getBookTipDescription();
                showUseSpecificationEvent.bookTipType = viewData.getBookTipType();
            }

            EventBus.getDefault().post(showUseSpecificationEvent);
        }
    }

    @Override
    public void fail(List<BaseSlideListItemData> baseSlideListItemDatas, String code) {
        orderView.hideLoading();

        // The reset runs only when no card has loaded since the flag was last set and the order
        // was opened by a click. It unsubscribes, cancels the timer and handler, and restores the
        // holder's first-open, first-callback and time flags, so the next open starts over.
        if (varHolder.isFirstDismiss() && varHolder.isOrderClick()) {
            AppContext.isMainCard = true;
            presenter.unSubscribeRx();
            presenter.cancelTimer();
            presenter.removeHandler();
            varHolder.setPageOpen(false);
            varHolder.setFirstOpen(true);
            varHolder.setFirstCallBack(true);
            varHolder.setTimeFlag(true);
            varHolder.setFirstDismiss(true);
            varHolder.setOrderClick(false);
        }

        // Code NO_DATA reports the order as invalid and switches to the COMMON fragment. Any other
        // code shows a network error and replaces the list with one placeholder item of type -1.
        if (NO_DATA.equals(code)) {
            orderView.showMessage("订单已失效");
            FragmentRouterUtil.create().toPage(FragmentType.COMMON);
        } else {
            orderView.showNetError();
            // Double-brace initialisation creates an anonymous ArrayList subclass that holds
            // exactly one item.
            orderView.updateData(new ArrayList<BaseSlideListItemData>() {{
                add(new BaseSlideListItemData().setItemType(-1));
            }});
        }
    }

    @Override
    public void complete() {

    }

    /**
     * Only the first success while firstCallBack is set records the start shop info and runs
     * callBack.doAfter(). The flag is cleared first, so later loads skip this until fail's reset
     * sets it again.
     */
    private void callBackMap(V4CurrentRentalOrderViewData viewData) {
        if (varHolder.isFirstCallBack()) {
            varHolder.setFirstCallBack(false);
            varHolder.setBranchInfo(viewData.getStartRentalShopInfo());
            callBack.doAfter();
        }
    }

    /**
     * Copies the vehicle id, Vno, Vin, mileage warning, order status, model id and Evdev id into
     * the view's own storage.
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

    /**
     * Uses the card's own real-time figures, including power, whereas the real-time listeners take
     * the mileage warning from the view.
     */
    private void fillRealTimeInfo(V4CurrentRentalOrderViewData viewData) {

        orderView.updateVehicleMileage(viewData.getVehicleMileage(), viewData.getMileageWarning(), viewData.getPower());
        orderView.updateConsumeInfo(viewData.getRunningMileage(), viewData.getSpendsTime(), FormatUtil.formate(viewData.getRealTimeRentalCost(), "0.00"));
    }

}
