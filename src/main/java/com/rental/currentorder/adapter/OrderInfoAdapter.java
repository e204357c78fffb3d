/*
 * Builds the rows of a rental order card list: given a view type, getContentNewInstance inflates
 * the matching item layout and wraps it in a holder, passing the context, the shared data list and
 * whichever presenter, view and callbacks that holder uses. The constructor keeps the callbacks
 * and sets the inherited empty-state text, icon, button label and click handler; a click on that
 * handler makes the order card request its data again. setParameters supplies the fragment manager
 * and loading layer, which only the default branch-detail holder receives. The adapter also tells
 * that holder whether to show the pickup-branch marker.
 */
package com.rental.currentorder.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.rental.currentorder.R;
import com.rental.currentorder.fragment.FragmentV4RentalOrderCard;
import com.rental.currentorder.holder.BranchDetailHolder;
import com.rental.currentorder.holder.BranchRedPacketHolder;
import com.rental.currentorder.holder.ContentViewHolder;
import com.rental.currentorder.holder.RentalOrderActionInfoHolder;
import com.rental.currentorder.holder.RentalOrderBasicCostInfoHolder;
import com.rental.currentorder.holder.RentalOrderCouponInfoHolder;
import com.rental.currentorder.holder.RentalOrderRealtimeInfoHolder;
import com.rental.currentorder.holder.RentalOrderShopInfoHolder;
import com.rental.currentorder.holder.RentalOrderTakeAndReturnBranchInfoHolder;
import com.rental.currentorder.holder.RentalOrderValuationInfoHolder;
import com.rental.currentorder.holder.RentalOrderVehicleInfoHolder;
import com.rental.currentorder.holder.ValuationTimeHolder;
import com.rental.currentorder.presenter.V4OrderCardPresenter;
import com.rental.currentorder.view.holder.RentalOrderReturnBranchMessageHolder;
import com.rental.currentorder.view.impl.V4RentalOrderView;
import com.rental.theme.ILayerView;
import com.rental.theme.card.CardItemRemoveCallBack;
import com.rental.theme.card.CardOrderStatusCallBack;
import com.rental.theme.card.CardWarnOutTimeStatusCallBack;
import com.rental.theme.card.CardWarnStatusCallBack;
import com.rental.theme.card.SelectReturnBranchDataCallBack;
import com.rental.theme.enu.RentalOrderStatus;

import java.util.List;

/**
 * Acts as the TakeBranchMarkerVisibleListener passed to each BranchDetailHolder it creates, so
 * those holders ask this adapter, and through it the order card, about marker visibility.
 */
public class OrderInfoAdapter extends BaseSlideAdapter<BaseSlideListItemData>
        implements BranchDetailHolder.TakeBranchMarkerVisibleListener {

    /**
     * Only the real-time cost holder receives the activity; every other holder gets mContext.
     */
    private Activity activity;
    private final Context mContext;
    private final V4RentalOrderView rentalOrderView;
    private final CardItemRemoveCallBack itemRemoveCallBack;
    private final CardWarnStatusCallBack warnStatusCallBack;
    private final CardOrderStatusCallBack orderStatusCallBack;
    private final CardWarnOutTimeStatusCallBack warnOutTimeStatusCallBack;
    private final SelectReturnBranchDataCallBack selectReturnBranchDataCallBack;
    private final FragmentV4RentalOrderCard orderCard;
    private final V4OrderCardPresenter presenter;
    /**
     * Both are set only by setParameters, so they stay null until that call and are read each time
     * a default-type holder is built.
     */
    private FragmentManager fragmentManager;
    private ILayerView loadingControl;

    public OrderInfoAdapter(Context mContext, Activity activity, V4RentalOrderView rentalOrderView, V4OrderCardPresenter presenter,
                            FragmentV4RentalOrderCard orderCard, CardItemRemoveCallBack itemRemoveCallBack, CardWarnStatusCallBack warnStatusCallBack,
                            CardOrderStatusCallBack orderStatusCallBack, SelectReturnBranchDataCallBack selectReturnBranchDataCallBack, CardWarnOutTimeStatusCallBack warnOutTimeStatusCallBack) {
        this.mContext = mContext;
        this.activity = activity;
        this.rentalOrderView = rentalOrderView;
        this.itemRemoveCallBack = itemRemoveCallBack;
        this.warnStatusCallBack = warnStatusCallBack;
        this.orderStatusCallBack = orderStatusCallBack;
        this.warnOutTimeStatusCallBack = warnOutTimeStatusCallBack;
        this.selectReturnBranchDataCallBack = selectReturnBranchDataCallBack;
        this.orderCard = orderCard;
        this.presenter = presenter;
        // Empty-state values for the inherited fields: a network-anomaly message and icon, plus a
        // reload button label.
        noDataDesc = "网络不给力";
        emptyIcon = R.mipmap.icon_network_anomaly;
        mButtonText = "重新加载";
        // The reload click calls orderCard.requestData(); OrderInfoAdapter.this reaches the outer
        // field from inside the anonymous listener.
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderInfoAdapter.this.orderCard.requestData();
            }
        };
    }

    /**
     * Returns this so the call can be chained onto the constructor. Call it before the list
     * creates any default-type holder, because both values are copied into the holder when it is
     * built and a holder built earlier keeps null.
     */
    public OrderInfoAdapter setParameters(FragmentManager fragmentManager, ILayerView loadingControl) {
        this.fragmentManager = fragmentManager;
        this.loadingControl = loadingControl;
        return this;
    }

    /**
     * Maps a view type to a holder. Each listed case inflates its own layout into parent with
     * attachToRoot false, so the list does the attaching. Any type not listed, 2 for example,
     * falls through to BranchDetailHolder.
     */
    @Override
    protected ContentViewHolder getContentNewInstance(ViewGroup parent, int viewType) {
        ContentViewHolder baseViewHolder;
        switch (viewType) {
            case 6:
                // The vehicle holder is the only one given the warning, order-status and time-out
                // warning callbacks, alongside the presenter and order view.
                baseViewHolder = new RentalOrderVehicleInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_rental_vehicle_info, parent, false),
                        mContext, mDataList, rentalOrderView, presenter, warnStatusCallBack, orderStatusCallBack, warnOutTimeStatusCallBack); //车辆信息
                break;
            case 7:
                baseViewHolder = new RentalOrderValuationInfoHolder(rentalOrderView, LayoutInflater.from(mContext).inflate(R.layout.item_order_rental_valuation_info, parent, false),
                        mContext, mDataList); //计费信息
                break;
            case 8:
                baseViewHolder = new RentalOrderActionInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_rental_action_info, parent, false),
                        mContext, mDataList); // 活动信息
                break;
            case 9:
                baseViewHolder = new RentalOrderShopInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_rental_shop_info, parent, false),
                        mContext, mDataList); //商品信息
                break;
            case 10:
                baseViewHolder = new RentalOrderCouponInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_rental_coupon_info, parent, false),
                        mContext, mDataList); // 卡券信息
                break;
            case 18:
                baseViewHolder = new ValuationTimeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_rental_valuation_time, parent, false),
                        mContext, mDataList); //计费时长
                break;
            case 17:
                baseViewHolder = new RentalOrderBasicCostInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_rental_basic_cost_info, parent, false),
                        mContext, mDataList); //基础费用
                break;
            case 19:
                baseViewHolder = new RentalOrderRealtimeInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_rental_realtime_info, parent, false),
                        mContext, activity, mDataList, rentalOrderView, presenter); //实时费用
                break;
            case 12:
                // Only the take-and-return branch holder receives the select-return-branch
                // callback.
                baseViewHolder = new RentalOrderTakeAndReturnBranchInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_take_and_return_branch_info_layout, parent, false),
                        mContext, mDataList, rentalOrderView, selectReturnBranchDataCallBack, presenter); // 取、还车门店信息
                break;
            case 1:
                baseViewHolder = new BranchRedPacketHolder(LayoutInflater.from(mContext).inflate(R.layout.item_red_packet_info, parent, false),
                        mContext, mDataList, itemRemoveCallBack); // 门店红包信息
                break;
            case 14:
                baseViewHolder = new RentalOrderReturnBranchMessageHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_outlets_inactivated_group, parent, false),
                        mContext, mDataList, rentalOrderView, presenter); // 当有门店不可用时
                break;
            // Default case: receives fragmentManager and loadingControl as they stand at this
            // moment, plus this adapter as its marker listener.
            default:
                baseViewHolder = new BranchDetailHolder(LayoutInflater.from(mContext).inflate(R.layout.item_branch_detail_info, parent, false),
                        mContext, mDataList, fragmentManager, loadingControl, this);
                break;
        }
        return baseViewHolder;
    }

    /**
     * Replaces the list reference without notifying, so callers must trigger the refresh
     * themselves. Holders already created keep the list object they were given, so a new list
     * object reaches only holders built afterwards.
     */
    @Override
    public void setDataList(List<BaseSlideListItemData> dataList) {
        this.mDataList = dataList;
    }

    /**
     * Called by BranchDetailHolder; returns true only while the order card's current status code
     * equals WAIT_RENTAL, and false for any other status.
     */
    @Override
    public boolean getTakeBranchMarkerVisible() {
        return orderCard.getCurrentOrderStatusCode() == RentalOrderStatus.WAIT_RENTAL ? true : false;
    }
}
