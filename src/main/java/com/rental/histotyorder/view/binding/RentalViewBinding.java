/*
 * Looks up the rental-trip detail widgets inside a given content view, stores each one in a
 * MyOrderRentalViewHolder, and passes that holder to an IUpdateRentalViewHolder callback. The
 * calls are chained: build supplies the content view, holder supplies the callback and creates a
 * fresh holder, and bindView does the lookups, so build and holder must both run before bindView.
 * While binding, the time-cost, mileage-cost and share-car cost containers and the scroll view are
 * hidden, and the car number text is marked selected.
 */
package com.rental.histotyorder.view.binding;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rental.histotyorder.R;
import com.rental.histotyorder.view.IUpdateRentalViewHolder;
import com.rental.histotyorder.view.holder.MyOrderRentalViewHolder;
import com.rental.theme.component.DampingScrollview;
import com.rental.theme.component.FontIcon;

public class RentalViewBinding {

    /**
     * Created anew by each holder call, so calling holder again discards earlier bindings. It
     * stays null until holder runs, and bindView would then fail with a NullPointerException.
     */
    private MyOrderRentalViewHolder viewHolder;

    /**
     * Root view that bindView searches. It is set by build and is null until then.
     */
    private View content;

    /**
     * Receives the filled holder from bindView; set by holder.
     */
    private IUpdateRentalViewHolder iUpdateRentalViewHolder;

    /**
     * Stores the root only and returns this for chaining; no views are looked up yet.
     */
    public RentalViewBinding build(View content) {
        this.content = content;
        return this;
    }

    /**
     * Creates the empty holder that bindView fills. Calling this after bindView would replace the
     * bound holder with a new, empty one.
     */
    public RentalViewBinding holder(IUpdateRentalViewHolder iUpdateRentalViewHolder) {
        this.iUpdateRentalViewHolder = iUpdateRentalViewHolder;
        viewHolder = new MyOrderRentalViewHolder();
        return this;
    }

    /**
     * Each findViewById result is cast to the widget type its holder setter expects, so a layout
     * with a different widget type throws ClassCastException. An id absent from content yields
     * null, which the setVisibility calls below would then dereference.
     */
    public void bindView() {
        viewHolder.setTvCarVno((TextView) content.findViewById(R.id.tvCarVno));
        viewHolder.setTvCarModel((TextView) content.findViewById(R.id.tvCarModel));
        viewHolder.setIvCarPic((ImageView) content.findViewById(R.id.ivCarPic));
        viewHolder.setIvShareRuleRedPacketPic((ImageView) content.findViewById(R.id.iv_my_rental_order_share_rule_red_packet));
        viewHolder.setPriceRuleParent((LinearLayout) content.findViewById(R.id.priceRuleParent));
        viewHolder.setPriceRuleList((LinearLayout) content.findViewById(R.id.priceRuleList));
        viewHolder.setLayout((LinearLayout) content.findViewById(R.id.layout_item_detail_vehicle_valuation));
        viewHolder.setMainTitle((TextView) content.findViewById(R.id.tv_item_detail_vehicle_valuation_main_title));
        viewHolder.setCurrentPrice((TextView) content.findViewById(R.id.tv_item_detail_vehicle_valuation_current_price));
        viewHolder.setSubTitle((TextView) content.findViewById(R.id.tv_item_detail_vehicle_valuation_sub_title));
        viewHolder.setDiscardPrice((TextView) content.findViewById(R.id.tv_item_detail_vehicle_valuation_discard_price));
        viewHolder.setLabels((LinearLayout) content.findViewById(R.id.layout_item_detail_vehicle_valuation_labels));
        // Stored as a plain View with no cast, as are the worry-free, fragrance and dispatch part
        // views further down.
        viewHolder.setLineValuation(content.findViewById(R.id.line_vehicle_valuation));
        viewHolder.setRentalScoreParent((CardView) content.findViewById(R.id.rental_score_parent));
        viewHolder.setRentalScoreDes((TextView) content.findViewById(R.id.tv_score_describe));
        viewHolder.setRentalScoreFontIcon((FontIcon) content.findViewById(R.id.tv_score_fonticon));
        viewHolder.setRentalShopParent((CardView) content.findViewById(R.id.rentalShopParent));
        viewHolder.setTvStartRentalShop((TextView) content.findViewById(R.id.tvStartRentalShop));
        viewHolder.setTvEndRentalShop((TextView) content.findViewById(R.id.tvEndRentalShop));
        viewHolder.setPaymentInfoLayout((CardView) content.findViewById(R.id.payment_info_layout));
        viewHolder.setRlvPayment((RecyclerView) content.findViewById(R.id.rlv_payment));
        viewHolder.setTimeCostDetailParent((LinearLayout) content.findViewById(R.id.timeCostDetailParent));
        viewHolder.setTvTimeCostMoney((TextView) content.findViewById(R.id.tvTimeCostMoney));
        viewHolder.setTimeCostParent((LinearLayout) content.findViewById(R.id.timeCostParent));
        viewHolder.setTimeCostList((ListView) content.findViewById(R.id.timeCostList));
        // Hidden right after binding, so the time cost list starts as GONE. This relies on the
        // setter above having stored a non-null view.
        viewHolder.getTimeCostParent().setVisibility(View.GONE);
        viewHolder.setMileageCostDetailParent((LinearLayout) content.findViewById(R.id.mileageCostDetailParent));
        viewHolder.setMileageCostParent((LinearLayout) content.findViewById(R.id.mileageCostParent));
        viewHolder.setMileageCostList((ListView) content.findViewById(R.id.mileageCostList));
        viewHolder.getMileageCostParent().setVisibility(View.GONE);
        viewHolder.setTvMinimumConsumption((TextView) content.findViewById(R.id.tv_minimum_consumption));
        viewHolder.setCostDetailParent((CardView) content.findViewById(R.id.costDetailParent));
        viewHolder.setTvMileageCost((TextView) content.findViewById(R.id.tvMileageCost));
        viewHolder.setTvMileageCostMoney((TextView) content.findViewById(R.id.tvMileageCostMoney));
        viewHolder.setTvConsumptions((TextView) content.findViewById(R.id.tvConsumptions));
        viewHolder.setTvCouponMoney((TextView) content.findViewById(R.id.tvCouponMoney));
        viewHolder.setTvCoinMoney((TextView) content.findViewById(R.id.tvCoinMoney));
        viewHolder.setTvDisbursement((TextView) content.findViewById(R.id.tvDisbursement));
        viewHolder.setWarryFreeGoPart(content.findViewById(R.id.warryFreeGoPart));
        viewHolder.setWarryFreeGoMoney((TextView) content.findViewById(R.id.warryFreeGoMoney));
        viewHolder.setFragranceSetPart(content.findViewById(R.id.fragranceSetPart));
        viewHolder.setFragranceSetMoney((TextView) content.findViewById(R.id.fragranceSetMoney));
        viewHolder.setDispatchCost(content.findViewById(R.id.dispatchCost));
        viewHolder.setDispatchCostMoney((TextView) content.findViewById(R.id.dispatchCostMoney));
        viewHolder.setActionListParent((LinearLayout) content.findViewById(R.id.actionListParent));
        viewHolder.setListAction((ListView) content.findViewById(R.id.listAction));
        viewHolder.setScrollview((DampingScrollview) content.findViewById(R.id.scrollview));
        viewHolder.setNoDataView((FrameLayout) content.findViewById(R.id.noDataView));
        // The whole scrolling content starts as GONE, while the no-data view bound just above
        // keeps its layout visibility.
        viewHolder.getScrollview().setVisibility(View.GONE);
        //设置选中状态，文本才可以滚动
        viewHolder.getTvCarVno().setSelected(true);

        // The holder passed here is the same object the remaining lines keep filling, so the
        // deep-drive and share-car fields are set on it only after this call returns.
        iUpdateRentalViewHolder.updateHolder(viewHolder);

        // Looks the valuation layout up again by id instead of using the holder's stored copy.
        // Because it uses the same id on the same root, it finds the same view stored at the
        // setLayout step.
        content.findViewById(R.id.layout_item_detail_vehicle_valuation).setBackgroundColor(Color.WHITE);

        //深度驾驶评论费用
        viewHolder.setDeepDriveCommentCostMoney((TextView) content.findViewById(R.id.deepDriveCommentCostMoney));
        viewHolder.setDeepDriveCommentCost((FrameLayout) content.findViewById(R.id.deepDriveCommentCost));
        //车享家享受优惠
        viewHolder.setShareCarDetailParent((LinearLayout) content.findViewById(R.id.shareCarCostDetailParent));
        viewHolder.setTvShareCarCostMoney((TextView) content.findViewById(R.id.tvShareCarCostMoney));
        viewHolder.setShareCarCostParent((LinearLayout) content.findViewById(R.id.shareCarCostParent));
        viewHolder.setShareCarCostList((ListView) content.findViewById(R.id.shareCarCostList));
        // Like the time and mileage cost containers, the share-car cost container starts as GONE.
        viewHolder.getShareCarCostParent().setVisibility(View.GONE);
    }
}
