/*
 * Shows the valuation rules of one group, chosen by groupIndex, from a list of groups whose rules
 * share one checked flag each. Binding a checked rule also reports it: rules with flag 1 go to the
 * click and select listeners, others go to the disable listener. A tap unchecks every rule in
 * every group, checks the tapped one, and passes groupIndex to UpdateDataListener. This adapter
 * does not notify itself, so redrawing, and with it the reporting on rebind, is left to that
 * listener.
 */
package com.rental.branch.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltevio.netmodule.bean.branch.BookValuationRuleData;
import com.rental.branch.R;
import com.rental.theme.adapter.BaseViewHolder;
import com.rental.theme.event.OnRecycleViewItemClickListener;
import com.rental.theme.utils.EmptyUtils;

import java.util.List;

public class VehicleDetailValuationListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    private int groupIndex;
    /**
     * Holds every group, not just this one, so a tap can uncheck rules in other groups too.
     */
    private List<BookValuationRuleData.PayloadBean.ValuationRulesVOSBean> mList;
    private OnRecycleViewItemClickListener listener;

    private BranchVehicleDetailValuationAdapter.SelectValuationRulePackageIdListener selectValuationRulePackageIdListener;
    private BranchVehicleDetailValuationAdapter.ShowValuationRulePackageDisableListener showValuationRulePackageDisableListener;
    private UpdateDataListener dataListener;

    public VehicleDetailValuationListAdapter(Context context,
                                             int groupIndex,
                                             List<BookValuationRuleData.PayloadBean.ValuationRulesVOSBean> list,
                                             OnRecycleViewItemClickListener itemClickListener,
                                             BranchVehicleDetailValuationAdapter.SelectValuationRulePackageIdListener selectValuationRulePackageIdListener,
                                             BranchVehicleDetailValuationAdapter.ShowValuationRulePackageDisableListener showValuationRulePackageDisableListenerparam,
                                             UpdateDataListener updateDataListener) {
        this.context = context;
        this.groupIndex = groupIndex;
        this.mList = list;
        this.listener = itemClickListener;
        this.selectValuationRulePackageIdListener = selectValuationRulePackageIdListener;
        this.showValuationRulePackageDisableListener = showValuationRulePackageDisableListenerparam;
        this.dataListener = updateDataListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_valuation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Example: with groupIndex 1, position 2 reads rule 2 of the rules of group 1.
        final BookValuationRuleData.PayloadBean.ValuationRulesVOSBean.ValuationRuleVOSBean bean = mList.get(groupIndex).getValuationRuleVOS().get(position);
        TextView valuationItemDay = holder.getView(R.id.valuationItemDay);
        TextView valuationItemCost = holder.getView(R.id.valuationItemCost);
        TextView valuationItemOriginPrice = holder.getView(R.id.valuationItemOriginPrice);
        TextView valuationItemSubtitle = holder.getView(R.id.valuationItemSubtitle);
        LinearLayout llValuationItem = holder.getView(R.id.llValuationItem);
        FrameLayout valuationItemRoot = holder.getView(R.id.valuationItemRoot);
        ImageView ivValuationItemChecked = holder.getView(R.id.ivValuationItemChecked);
        LinearLayout layout_ll_valuation = holder.getView(R.id.layout_ll_valuation);
        View tvEstimatePrice = holder.getView(R.id.valuationItemDisabledFlag);

        // The emptiness check runs before unboxing, so an unset checked value counts as unchecked.
        if (EmptyUtils.isNotEmpty(bean.getChecked()) && bean.getChecked()) {
                holder.getView(R.id.llValuationItemGroup).setVisibility(View.VISIBLE);
                holder.getView(R.id.ivValuationItemChecked).setVisibility(View.VISIBLE);

                ivValuationItemChecked.setVisibility(View.VISIBLE);
                layout_ll_valuation.setBackgroundResource(R.drawable.stroke_blue_valuation_bg);

                // These listeners fire on every bind of a checked row, not only on taps, so
                // scrolling back or a refresh reports the selection again.
                if (bean.getDisabledFlg() == 1) {
                    listener.click(bean);
                    selectValuationRulePackageIdListener.selectValuationRulePackageId( bean.getId(), bean.getEstimatedFlag(), false );
                } else {
                    showValuationRulePackageDisableListener.showValuationRulePackageDisable(bean.getId(), bean.getUseTimeBucketList());
                }
                valuationItemRoot.setBackground(context.getResources().getDrawable(R.drawable.bg_valuation_selected));
        } else {
                holder.getView(R.id.llValuationItemGroup).setVisibility(View.GONE);
                holder.getView(R.id.ivValuationItemChecked).setVisibility(View.GONE);
                ivValuationItemChecked.setVisibility(View.GONE);
                layout_ll_valuation.setBackgroundColor(Color.TRANSPARENT);
                valuationItemRoot.setBackground(context.getResources().getDrawable(R.drawable.bg_valuation_unselected));

        }
        // The estimate view shows only for flag 0; any other value, including 1, hides it.
        if (bean.getDisabledFlg() == 0) {
            tvEstimatePrice.setVisibility(View.VISIBLE);
        } else {
            tvEstimatePrice.setVisibility(View.GONE);
        }

        if (EmptyUtils.isNotEmpty(bean.getCurrentPricePackage())) {
            valuationItemCost.setVisibility(View.VISIBLE);
            valuationItemCost.setText(bean.getCurrentPricePackage());
        } else {
            valuationItemCost.setVisibility(View.GONE);
            // The text is cleared as well as hidden, so a recycled row shows nothing stale.
            valuationItemCost.setText("");
        }
        if (EmptyUtils.isNotEmpty(bean.getMainTitle())) {
            valuationItemDay.setVisibility(View.VISIBLE);
            valuationItemDay.setText(bean.getMainTitle());
        } else {
            valuationItemDay.setVisibility(View.GONE);
            valuationItemDay.setText("");
        }
        if (EmptyUtils.isNotEmpty(bean.getInvalidPricePackage())) {
            valuationItemOriginPrice.setVisibility(View.VISIBLE);
            valuationItemOriginPrice.setText(bean.getInvalidPricePackage());
            //添加删除线
            valuationItemOriginPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG); //设置删除线

        } else {
            valuationItemOriginPrice.setVisibility(View.GONE);
            valuationItemOriginPrice.setText("");
        }
        if (EmptyUtils.isNotEmpty(bean.getSubTitle())) {
            valuationItemSubtitle.setVisibility(View.VISIBLE);
            valuationItemSubtitle.setText(bean.getSubTitle());
        } else {
            valuationItemSubtitle.setVisibility(View.GONE);
            valuationItemSubtitle.setText("");
        }
        if (EmptyUtils.isNotEmpty(bean.getLabels())) {
            llValuationItem.setVisibility(View.VISIBLE);
            // Old labels from a recycled row are removed first. The hidden branch leaves any old
            // children in place, but they are not visible.
            llValuationItem.removeAllViews();
            for (int i = 0; i < bean.getLabels().size(); i++) {
                // Inflated against the container with attachToRoot false, so its layout params
                // apply before addView.
                View view = LayoutInflater.from(context).inflate(R.layout.item_package, llValuationItem, false);
                TextView tvItemPageageTitle = view.findViewById(R.id.tvItemPageageTitle);
                TextView tvItemPageageContent = view.findViewById(R.id.tvItemPageageContent);
                tvItemPageageTitle.setText(bean.getLabels().get(i).getLabel());
                tvItemPageageContent.setText(bean.getLabels().get(i).getLabelDescribe());
                llValuationItem.addView(view);
            }
        } else {
            llValuationItem.setVisibility(View.GONE);
        }

        valuationItemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 更换选中
                for (int i = 0; i < mList.size(); i++) {
                    for (int j = 0; j < mList.get(i).getValuationRuleVOS().size(); j++) {
                        mList.get(i).getValuationRuleVOS().get(j).setChecked(false);
                    }
                }
                mList.get(groupIndex).getValuationRuleVOS().get(position).setChecked(true);
                // No notify call is made here; the listener gets the group index and decides what
                // to redraw.
                dataListener.updateData(groupIndex);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count comes from this group's rule list alone.
        return mList.get(groupIndex).getValuationRuleVOS().size();
    }

    /**
     * Implemented by the host, which gets the index of the group whose selection changed.
     */
    interface UpdateDataListener {
        void updateData(int position);
    }
}
