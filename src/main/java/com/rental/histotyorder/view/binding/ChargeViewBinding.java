/*
 * Fluent builder that finds the charge order detail widgets inside a given content view, stores
 * them in a new MyOrderChargeViewHolder, and then passes the holder to a caller-supplied updater.
 * Calls must run in the order build, holder, bindView, because bindView reads both the content
 * view and the holder and throws a NullPointerException if either is still unset. The scroll area
 * starts hidden.
 */
package com.rental.histotyorder.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rental.histotyorder.R;
import com.rental.histotyorder.view.IChargeViewHolderUpdater;
import com.rental.histotyorder.view.holder.MyOrderChargeViewHolder;
import com.rental.theme.component.DampingScrollview;
import com.rental.theme.component.FontIcon;

public class ChargeViewBinding {

    /**
     * Receives the holder only at the end of bindView, after every widget is set.
     */
    private IChargeViewHolderUpdater viewHolderUpdater;
    private MyOrderChargeViewHolder viewHolder;
    /**
     * Root view searched by every findViewById call; set by build.
     */
    private View content;

    /**
     * Only stores the root. No lookups happen until bindView.
     */
    public ChargeViewBinding build(View content) {
        this.content = content;
        return this;
    }

    /**
     * Each call discards any earlier holder and starts a fresh, empty one.
     */
    public ChargeViewBinding holder(IChargeViewHolderUpdater viewHolderUpdater) {
        this.viewHolder = new MyOrderChargeViewHolder();
        this.viewHolderUpdater = viewHolderUpdater;
        return this;
    }

    /**
     * Each lookup casts its result to the widget type the holder expects, so an id bound to a
     * different widget type throws ClassCastException. The layout must contain scrollview and
     * tvCarPort, because both results are dereferenced below.
     */
    public ChargeViewBinding bindView() {
        this.viewHolder.setTvCarPort((TextView) content.findViewById(R.id.tvCarPort));
        this.viewHolder.setTvPileNum((TextView) content.findViewById(R.id.tvPileNum));
        this.viewHolder.setIvPilePic((ImageView) content.findViewById(R.id.ivPilePic));
        this.viewHolder.setPriceRuleParent((LinearLayout) content.findViewById(R.id.priceRuleParent));
        this.viewHolder.setTvPriceRule((TextView) content.findViewById(R.id.tvPriceRule));
        this.viewHolder.setBtChargeRules((FontIcon) content.findViewById(R.id.btChargeRules));
        this.viewHolder.setLayout((LinearLayout) content.findViewById(R.id.layout_item_detail_vehicle_valuation));
        this.viewHolder.setMainTitle((TextView) content.findViewById(R.id.tv_item_detail_vehicle_valuation_main_title));
        this.viewHolder.setCurrentPrice((TextView) content.findViewById(R.id.tv_item_detail_vehicle_valuation_current_price));
        this.viewHolder.setSubTitle((TextView) content.findViewById(R.id.tv_item_detail_vehicle_valuation_sub_title));
        this.viewHolder.setDiscardPrice((TextView) content.findViewById(R.id.tv_item_detail_vehicle_valuation_discard_price));
        this.viewHolder.setLabels((LinearLayout) content.findViewById(R.id.layout_item_detail_vehicle_valuation_labels));
        this.viewHolder.setChargeShopParent((LinearLayout) content.findViewById(R.id.chargeShopParent));
        this.viewHolder.setTvChargeShop((TextView) content.findViewById(R.id.tvChargeShop));
        this.viewHolder.setCostDetailParent((LinearLayout) content.findViewById(R.id.costDetailParent));
        this.viewHolder.setTvChargeTime((TextView) content.findViewById(R.id.tvChargeTime));
        this.viewHolder.setTvChargePower((TextView) content.findViewById(R.id.tvChargePower));
        this.viewHolder.setTvChargeCostMoney((TextView) content.findViewById(R.id.tvChargeCostMoney));
        this.viewHolder.setTvServiceMoney((TextView) content.findViewById(R.id.tvServiceMoney));
        this.viewHolder.setTvConsumptions((TextView) content.findViewById(R.id.tvConsumptions));
        this.viewHolder.setChargeDetailListParent((LinearLayout) content.findViewById(R.id.chargeDetailListParent));
        this.viewHolder.setListChargeDetail((ListView) content.findViewById(R.id.listChargeDetail));
        this.viewHolder.setActionListParent((LinearLayout) content.findViewById(R.id.actionListParent));
        this.viewHolder.setListAction((ListView) content.findViewById(R.id.listAction));
        this.viewHolder.setScrollview((DampingScrollview) content.findViewById(R.id.scrollview));
        this.viewHolder.setNoDataView((FrameLayout) content.findViewById(R.id.noDataView));
        // 先隐藏滚动区域
        this.viewHolder.getScrollview().setVisibility(View.GONE);
        // A TextView set to marquee ellipsizing only scrolls while it is selected.
        this.viewHolder.getTvCarPort().setSelected(true);
        // The updater is called last, so it receives the holder complete and with the scroll area
        // already hidden.
        viewHolderUpdater.updateViewHolder(this.viewHolder);
        return this;
    }
}
