/*
 * Shows a vehicle's valuation packages in a list with header and footer support, tracks the chosen
 * package by its id, and reports selection changes to host listeners. setDataList picks the
 * selection each time data arrives: it keeps the cached id if that package is still present with
 * flag 1, otherwise falls back to the first package when its flag is 1, otherwise tells the
 * listener to clear. Each row's holder draws colours, background and labels from the item's flag,
 * checked and expanded state. On a tap the holder rewrites those states across the list, redraws,
 * notifies listeners and posts a sticky tracking event. The select listener must be set before
 * setDataList runs, since every path through it calls that listener.
 */
package com.rental.branch.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltevio.framework.view.ViewBinding;
import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.soltevio.netmodule.bean.map.CommonGrabBean;
import com.rental.branch.R;
import com.rental.theme.adapter.BaseHeaderBottomAdapter;
import com.rental.theme.annonation.OperationManager;
import com.rental.theme.annonation.OperationStamp;
import com.rental.theme.event.OnRecycleViewItemClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class BranchVehicleDetailValuationAdapter extends BaseHeaderBottomAdapter<BranchVehicleListData.ValuationData>{

    /**
     * Id of the package last chosen, kept across setDataList calls so a refresh can re-select it;
     * it stays null until a package with flag 1 is chosen.
     */
    private String selectValuationPackageId = null;

    private Context mContext;
    /**
     * Self reference so the inner holder's click callback can call notifyDataSetChanged on this
     * adapter.
     */
    private BranchVehicleDetailValuationAdapter adapter = this;
    /**
     * Receives the tapped item only when its flag is 1.
     */
    private OnRecycleViewItemClickListener listener;
    private SelectValuationRulePackageIdListener selectValuationRulePackageIdListener;
    private ShowValuationRulePackageDisableListener showValuationRulePackageDisableListener;

    /**
     * Leaves every listener unset, so they have to be supplied through the setters before data or
     * taps arrive.
     */
    BranchVehicleDetailValuationAdapter(Context context) {

        this.mContext = context;
    }

    BranchVehicleDetailValuationAdapter(Context context, OnRecycleViewItemClickListener listener) {

        this.mContext = context;
        this.listener = listener;

    }

    public void setRecycleViewItemClickListener( OnRecycleViewItemClickListener listener ) {
        this.listener = listener;
    }

    public void setShowValuationRulePackageDisableListener( ShowValuationRulePackageDisableListener listener  ) {
        this.showValuationRulePackageDisableListener = listener;
    }

    public void setSelectValuationRulePackageIdListener( SelectValuationRulePackageIdListener selectValuationRulePackageIdListener  ) {
        this.selectValuationRulePackageIdListener = selectValuationRulePackageIdListener;
    }

    @Override
    protected ContentViewHolder getContentNewInstance(ViewGroup parent) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate( R.layout.item_detail_vehicle_valuation, parent, false);
        return new BranchVehicleDetailValuationHolder( view );
    }

    @Override
    public void setDataList(List<BranchVehicleListData.ValuationData> dataList) {
        // The list is kept by reference and the checked and expanded flags below are written into
        // its items; only the chosen item is set, and other items keep the flags they arrived
        // with.
        mDataList = dataList;

        if ( mDataList != null && !mDataList.isEmpty()) {
            // First load with no cached id: only the first package is considered, and this is the
            // only path that passes needAutoSet as true.
            if (TextUtils.isEmpty(selectValuationPackageId)) {
                if ( mDataList.get(0).getDisabledFlg() == 1 ) {
                    mDataList.get(0).setChecked(true);
                    mDataList.get(0).setExpanded(true);
                    selectValuationRulePackageIdListener.selectValuationRulePackageId(mDataList.get(0).getId(), mDataList.get(0).getEstimatedFlag(), true);
                    selectValuationPackageId = mDataList.get(0).getId();
                }  else {
                    selectValuationRulePackageIdListener.removeValuationRulePackageId();
                }
            } else {
                // 再入判断刷新
                // 先检查当期那缓存的时间包可用与否
                BranchVehicleListData.ValuationData cacheValuationData = null;
                // The loop does not break, so if ids repeat, the last match wins.
                for ( BranchVehicleListData.ValuationData data : mDataList ) {
                    if ( TextUtils.equals(selectValuationPackageId,  data.getId()) ) {
                        cacheValuationData = data;
                    }
                }

                // 缓存选中的id为null，只能时第一个数据有用请
                if ( cacheValuationData == null) {
                    if ( mDataList.get(0).getDisabledFlg() == 1 ) {
                        mDataList.get(0).setChecked(true);
                        mDataList.get(0).setExpanded(true);
                        selectValuationRulePackageIdListener.selectValuationRulePackageId(mDataList.get(0).getId(), mDataList.get(0).getEstimatedFlag(), false);
                        selectValuationPackageId = mDataList.get(0).getId();
                    } else {
                        selectValuationRulePackageIdListener.removeValuationRulePackageId();
                    }
                } else {
                    // 更新选中的条目
                    if ( cacheValuationData.getDisabledFlg() == 1 ) {
                        cacheValuationData.setChecked(true);
                        cacheValuationData.setExpanded(true);
                        selectValuationRulePackageIdListener.selectValuationRulePackageId(cacheValuationData.getId(), cacheValuationData.getEstimatedFlag(), false);
                        selectValuationPackageId = cacheValuationData.getId();
                    } else {
                        // 取第一个请
                        if ( mDataList.get(0).getDisabledFlg() == 1 ) {
                            mDataList.get(0).setChecked(true);
                            mDataList.get(0).setExpanded(true);
                            selectValuationRulePackageIdListener.selectValuationRulePackageId(mDataList.get(0).getId(), mDataList.get(0).getEstimatedFlag(), false);
                            selectValuationPackageId = mDataList.get(0).getId();
                        } else {
                            selectValuationRulePackageIdListener.removeValuationRulePackageId();
                        }
                    }
            }

        }
        }  else {
            // Null or empty list: the listener is told to clear, and the cached id is kept.
            selectValuationRulePackageIdListener.removeValuationRulePackageId();
        }
    }

    /**
     * Clears checked and expanded on every item, so after a tap only the tapped item is expanded
     * and at most one item is checked.
     */
    private void resetData(){
        for (BranchVehicleListData.ValuationData data : mDataList){
            data.setChecked(false);
            data.setExpanded(false);
        }
    }

    /**
     * Row holder that binds one ValuationData to the row views and wires the row's tap handling.
     */
    private class BranchVehicleDetailValuationHolder extends ContentViewHolder {

        private LinearLayout valuationItemLayout;
        private TextView mainTitle;
        private TextView subTitle;
        private TextView currentPrice;
        private TextView discardPrice;
        private LinearLayout labels;
        private LinearLayout labelsLayout;

        BranchVehicleDetailValuationHolder(View view) {

            super(view);

            valuationItemLayout = view.findViewById( R.id.layout_item_detail_vehicle_valuation );
            mainTitle = view.findViewById(R.id.tv_item_detail_vehicle_valuation_main_title);
            currentPrice = view.findViewById(R.id.tv_item_detail_vehicle_valuation_current_price );
            subTitle = view.findViewById(R.id.tv_item_detail_vehicle_valuation_sub_title);
            discardPrice = view.findViewById(R.id.tv_item_detail_vehicle_valuation_discard_price );
            labels = view.findViewById(R.id.layout_item_detail_vehicle_valuation_labels);
            labelsLayout = view.findViewById(R.id.labels_layout);

        }

        @Override
        public void fillViewPage(int position) {
            BranchVehicleListData.ValuationData itemData = mDataList.get(position);

            // Colours and background come first, from the item's flag, checked and expanded state.
            updateLabelView(itemData);

            mainTitle.setText(itemData.getMainTitle());
            if (TextUtils.isEmpty(itemData.getSubTitle())){
                subTitle.setVisibility(View.GONE);
            }else{
                subTitle.setVisibility(View.VISIBLE);
            }
            // Text is set even when the view is hidden, so an empty subtitle wipes text left from
            // a recycled row.
            subTitle.setText(itemData.getSubTitle());
            currentPrice.setText(itemData.getCurrentPricePackage());
            if (TextUtils.isEmpty(itemData.getInvalidPricePackage())){
                discardPrice.setVisibility(View.GONE);
            }else{
                discardPrice.setVisibility(View.VISIBLE);
            }
            discardPrice.setText(itemData.getInvalidPricePackage());

            //添加删除线
            discardPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG| Paint.STRIKE_THRU_TEXT_FLAG); //设置删除线

            //需要clear
            if (labelsLayout.getChildCount()>0){
                // Recycled rows still hold labels from an earlier item, so they are removed before
                // this item's labels are added.
                labelsLayout.removeAllViews();
            }
            // Expects a non-null label list; an empty list leaves the container empty.
            for (BranchVehicleListData.Label label:itemData.getLabels()){
                View labelView = getLabelView(label);
                labelsLayout.addView(labelView);
            }
        }

        /**
         * 每个子条目的标签，content
         */
        private View getLabelView(BranchVehicleListData.Label label){
            // Inflated with a null parent, so the label layout's root params are not applied; the
            // caller adds the view to labelsLayout.
            View view =  LayoutInflater.from(mContext).inflate(R.layout.item_order_vehicle_price_rule, null);
            TextView title = view.findViewById(R.id.title);
            TextView content = view.findViewById(R.id.content);
            title.setText(label.getLabel());
            content.setText(label.getLabelDescribe());
            return view;
        }

        @Override
        public void bindClick(final int position) {
            // Registers the tap through ViewBinding; the callback uses the position captured when
            // the row was bound.
            new ViewBinding().clicks( this.itemView, new Action1<Object>() {
                @Override
                public void call(Object o) {
                    // Example: A has flag 1 and is cached, B has flag 0. A tap on B clears both,
                    // expands B, leaves B unchecked, re-checks A through the cached id, and sends
                    // B to the disable listener. A stays the chosen package while B shows its
                    // labels.
                    resetData();
                    BranchVehicleListData.ValuationData itemData = mDataList.get(position);
                    itemData.setExpanded(true);
                    if (itemData.getDisabledFlg() == 1){ //可选

                        //选中当前条目

                        itemData.setChecked(true);
                        selectValuationPackageId = itemData.getId();

                    } else {
                        itemData.setChecked(false);
                        // Looks up the package that is still chosen, by its cached id, so it keeps
                        // its checked mark after resetData.
                        BranchVehicleListData.ValuationData cacheValuationData = null;
                        for ( BranchVehicleListData.ValuationData data : mDataList ) {
                            if ( TextUtils.equals(selectValuationPackageId,  data.getId()) ) {
                                cacheValuationData = data;
                            }
                        }

                        if ( cacheValuationData != null ) {
                            cacheValuationData.setChecked(true);
                        }
                    }
                    // Redraws all rows before the listeners run, so backgrounds already match the
                    // new flags.
                    adapter.notifyDataSetChanged();
                    if (itemData.getDisabledFlg() == 1) {
                        listener.click(mDataList.get(position));

                        selectValuationRulePackageIdListener.selectValuationRulePackageId(itemData.getId(), itemData.getEstimatedFlag(), false);
                    } else {
                        showValuationRulePackageDisableListener.showValuationRulePackageDisable(itemData.getId(), itemData.getUseTimeBucketList());
                    }
                    // The tracking event is posted for every tap, whether or not the package can
                    // be chosen.
                    clickValuation(mDataList.get(position).getId());
                }
            });
        }

        /**
         * Rows with flag 1 use normal colours, take their background from checked and their labels
         * from expanded. Other rows use one muted colour and take both background and label
         * visibility from expanded only.
         */
        private void updateLabelView(BranchVehicleListData.ValuationData itemData){
            if (itemData.getDisabledFlg() == 1){ //可选
                mainTitle.setTextColor(mContext.getResources().getColor(R.color.hkr_color_1));
                currentPrice.setTextColor(mContext.getResources().getColor(R.color.hkr_color_1));
                discardPrice.setTextColor(mContext.getResources().getColor(R.color.hkr_color_3));
                if (itemData.isChecked()){
                    valuationItemLayout.setBackgroundResource(R.mipmap.price_package_selected);
                }else{
                    valuationItemLayout.setBackgroundResource(R.drawable.price_package_normal);
                }
                if (itemData.isExpanded()){
                    labels.setVisibility(View.VISIBLE);
                }else{
                    labels.setVisibility(View.GONE);
                }

            }else{  //不可选
                mainTitle.setTextColor(mContext.getResources().getColor(R.color.hkr_color_46));
                currentPrice.setTextColor(mContext.getResources().getColor(R.color.hkr_color_46));
                discardPrice.setTextColor(mContext.getResources().getColor(R.color.hkr_color_46));
                if (itemData.isExpanded()){
                    labels.setVisibility(View.VISIBLE);
                    valuationItemLayout.setBackgroundResource(R.drawable.rental_price_package_disable_selected);
                }else{
                    labels.setVisibility(View.GONE);
                    valuationItemLayout.setBackgroundResource(R.drawable.rental_price_package_disable_unselected);
                }
            }

        }
    }

    @OperationStamp(operationCode = 11, pageCode = 1110)
    private void clickValuation(String rulePackageId) {
        // Builds a tracking bean with the page and action codes looked up for the name
        // clickValuation on this class. It sets the tapped package id as arg1 and 9999 as both
        // from and to page, then posts it as a sticky EventBus event, which later subscribers also
        // receive.
        CommonGrabBean grabBean = new CommonGrabBean();
        grabBean.setCurrentPage(OperationManager.getPageCode("clickValuation", BranchVehicleDetailValuationAdapter.class));
        grabBean.setActionId(OperationManager.getOperationCode("clickValuation", BranchVehicleDetailValuationAdapter.class));
        grabBean.setFromPage(9999L);
        grabBean.setToPage(9999L);
        grabBean.setArg1( rulePackageId );

        EventBus.getDefault().postSticky(grabBean);
    }

    /**
     * Called when a package without flag 1 is tapped, with its id and its time-bucket list.
     */
    public interface ShowValuationRulePackageDisableListener {
        void showValuationRulePackageDisable(String rulePackageId, List<String> timeBuckets );
    }

    /**
     * remove is called whenever no package can be chosen; needAutoSet is true only for the
     * first-load pick in setDataList.
     */
    public interface SelectValuationRulePackageIdListener {
        void selectValuationRulePackageId( String rulePackageId, int estimatedFlag, boolean needAutoSet );
        void removeValuationRulePackageId( );
    }

}
