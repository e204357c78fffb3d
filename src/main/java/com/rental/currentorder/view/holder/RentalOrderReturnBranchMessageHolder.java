/*
 * Binds the return-branch card of the current rental order and handles its taps. fillViewPage
 * reads the item's TakeAndReturnBranchData and picks one of three layouts from the order status,
 * the return flag and whether a return branch has been chosen; it also records which branch is
 * current. That branch drives a picture request to BranchOverallModel, whose result goes to
 * V4RentalOrderView. onClick later reuses the same data and branch fields to open the
 * return-branch search, the branch detail page or the navigation layer, so it depends on
 * fillViewPage having run first.
 */
package com.rental.currentorder.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chenenyu.router.Router;
import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.bean.branch.TakeAndReturnBranchData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.commonlib.data.branch.BranchOverallPicture;
import com.rental.commonlib.model.branch.BranchOverallModel;
import com.rental.currentorder.R;
import com.rental.currentorder.holder.ContentViewHolder;
import com.rental.currentorder.presenter.V4OrderCardPresenter;
import com.rental.currentorder.view.component.PViewFlipper;
import com.rental.currentorder.view.data.ReturnBranchMessageData;
import com.rental.currentorder.view.impl.V4RentalOrderView;
import com.rental.persistencelib.DBManager;
import com.rental.persistencelib.bean.OperateGuideData;
import com.rental.theme.enu.RentalOrderStatus;
import com.rental.theme.utils.ButtonUtils;
import com.rental.theme.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 功能描述：当前订单活动订单，选择还车网点部分 holder
 */

public class RentalOrderReturnBranchMessageHolder extends ContentViewHolder implements View.OnClickListener {

    private Context mContext;
    /**
     * Shared adapter list; the entry at the bound position must be a ReturnBranchMessageData, or
     * the cast in fillViewPage throws.
     */
    private List<BaseSlideListItemData> dataList;
    /**
     * Return hints loaded by initStringList; stays null until a guide record has been found at
     * least once.
     */
    private List<String> stringList;
    /**
     * Assigned in fillViewPage before any click listener is set, which is why onClick can read it
     * without checking for null in most branches.
     */
    private TakeAndReturnBranchData data;

    /**
     * 网点选择区域
     */
    private ConstraintLayout rootView;
    private LinearLayout llInactivatedChange;
    private TextView tvInactivatedName;
    private PViewFlipper inactivatedViewFlipper;
    private LinearLayout llInactivatedNavigation;

    private V4OrderCardPresenter presenter;
    private V4RentalOrderView v4RentalOrderView;


    private BranchOverallModel overallModel;
    /**
     * Id and name of the branch shown on the card; both are reset to empty on every bind and stay
     * empty when no branch applies.
     */
    private String rentalShopId;
    private String rentalShopName;


    /**
     * 构造器
     * @param view
     * @param mContext
     * @param dataList
     * @param v4RentalOrderView
     * @param presenter
     */
    public RentalOrderReturnBranchMessageHolder(View view, Context mContext, List<BaseSlideListItemData> dataList,
                                                V4RentalOrderView v4RentalOrderView,
                                                V4OrderCardPresenter presenter){
        super(view, mContext);
        this.mContext = mContext;
        this.dataList = dataList;
        this.presenter = presenter;
        this.v4RentalOrderView = v4RentalOrderView;
        overallModel = new BranchOverallModel(mContext);
    }


    @Override
    public void bindClick(int position) {}


    @Override
    public void fillViewPage(int position) {
        // Reload the hint texts on each bind so the flipper shows the latest stored guide.
        initStringList();
        rentalShopId = "";
        rentalShopName = "";
        rootView = itemView.findViewById(R.id.clInactivated);
        tvInactivatedName = itemView.findViewById(R.id.tvInactivatedName);
        inactivatedViewFlipper = itemView.findViewById(R.id.inactivatedViewFlipper);
        llInactivatedChange = itemView.findViewById(R.id.llInactivatedChange);
        llInactivatedNavigation = itemView.findViewById(R.id.llInactivatedNavigation);

        ReturnBranchMessageData component = (ReturnBranchMessageData) dataList.get(position);
        data = component.getTakeAndReturnBranchData();

        llInactivatedNavigation.setOnClickListener(this);
        tvInactivatedName.setOnClickListener(this);
        llInactivatedChange.setOnClickListener(this);
        inactivatedViewFlipper.setOnClickListener(this);

        // Any status other than these three leaves the card's visibility and contents as they
        // already were.
        if(RentalOrderStatus.WAIT_RENTAL.getCode() == data.getOrderStatus()){
            rootView.setVisibility(View.GONE);
        }else if (RentalOrderStatus.RENTALING.getCode() == data.getOrderStatus() ||
                RentalOrderStatus.STOP_COST.getCode() == data.getOrderStatus()){
            rootView.setVisibility(View.VISIBLE);
            rootView.setBackgroundResource(R.drawable.version4_branch_list_selector);
            tvInactivatedName.setText(data.getTakeBranchData().getName());
            llInactivatedNavigation.setVisibility(View.VISIBLE);
            llInactivatedChange.setVisibility(View.VISIBLE);
            // A return flag of 1 means the car goes back to its pick-up branch, so the take branch
            // is shown, navigation stays available and the change entry is hidden.
            if(data.getReturnFlag() == 1){
                tvInactivatedName.setText(data.getTakeBranchData().getName());
                tvInactivatedName.setVisibility(View.VISIBLE);
                inactivatedViewFlipper.setVisibility(View.GONE);
                llInactivatedChange.setVisibility(View.GONE);
                rentalShopId = data.getTakeBranchData().getId();
                rentalShopName = data.getTakeBranchData().getName();
            }else if(data.getSelectRturnBranchData() == null){
                tvInactivatedName.setVisibility(View.GONE);
                // Starts with a single built-in prompt; if stored hints exist they replace it at
                // once, and flipping stops when there is only one hint, since one line has nothing
                // to rotate to.
                inactivatedViewFlipper.startFlipping(new ArrayList<>(Collections.singletonList("目的地附近有还车网点吗？搜一下")));
                if(stringList != null && stringList.size() > 0){
                    inactivatedViewFlipper.startFlipping(stringList);
                    if(stringList.size() <= 1){
                        inactivatedViewFlipper.stopFlipping();
                    }
                }
                inactivatedViewFlipper.setVisibility(View.VISIBLE);
                llInactivatedChange.setVisibility(View.GONE);
                llInactivatedNavigation.setVisibility(View.GONE);
                rentalShopId = "";
                rentalShopName = "";
            }else{
                tvInactivatedName.setVisibility(View.VISIBLE);
                tvInactivatedName.setTextColor(Color.parseColor("#333333"));
                tvInactivatedName.setText(data.getSelectRturnBranchData().getName());
                inactivatedViewFlipper.setVisibility(View.GONE);

                llInactivatedChange.setVisibility(View.VISIBLE);
                llInactivatedNavigation.setVisibility(View.VISIBLE);
                rentalShopId = data.getSelectRturnBranchData().getId();
                rentalShopName = data.getSelectRturnBranchData().getName();
            }

            // 门店图片显示
            if(EmptyUtils.isNotEmpty(rentalShopId) && (data.getReturnFlag() == 1 || data.getSelectRturnBranchData() != null)){
                // The loading indicator is hidden in both success and fail, so every request
                // started here ends with hideLoading.
                v4RentalOrderView.showLoading();
                overallModel.request(new OnGetDataListener<List<BranchOverallPicture>>() {
                    @Override
                    public void success(List<BranchOverallPicture> pictures) {
                        v4RentalOrderView.hideLoading();
                        // rentalShopName is read when the callback fires, not when the request
                        // starts, so a later bind that changes the field changes the name shown
                        // here.
                        v4RentalOrderView.showBranchPicture(pictures, rentalShopName);
                    }

                    @Override
                    public void fail(List<BranchOverallPicture> data, String message) {
                        v4RentalOrderView.hideLoading();
                        // On failure the view still gets the branch name, with null for the
                        // pictures.
                        v4RentalOrderView.showBranchPicture(null, rentalShopName);
                    }

                    @Override
                    public void complete() {

                    }
                }, rentalShopId);
            }else{
                v4RentalOrderView.showBranchPicture(null, rentalShopName);
            }
        }
    }



    @Override
    public void finish() {}


    /**
     * 初始化还车提示轮播文案
     */
    public void initStringList(){
        // When the database has no guide record, the list is left as it was, so hints from an
        // earlier call are kept.
        OperateGuideData operateGuideData = DBManager.getInstance(mContext).queryOperateGuide();
        if(operateGuideData != null){
            if(stringList == null){
                stringList = new ArrayList<>();
            }
            stringList.clear();

            // Only non-empty hints are added, in order one to five, so the list holds between zero
            // and five entries.
            if(!TextUtils.isEmpty(operateGuideData.getVehicleReturnHintOne())){
                stringList.add(operateGuideData.getVehicleReturnHintOne());
            }
            if(!TextUtils.isEmpty(operateGuideData.getVehicleReturnHintTwo())){
                stringList.add(operateGuideData.getVehicleReturnHintTwo());
            }
            if(!TextUtils.isEmpty(operateGuideData.getVehicleReturnHintThree())){
                stringList.add(operateGuideData.getVehicleReturnHintThree());
            }
            if(!TextUtils.isEmpty(operateGuideData.getVehicleReturnHintFour())){
                stringList.add(operateGuideData.getVehicleReturnHintFour());
            }
            if(!TextUtils.isEmpty(operateGuideData.getVehicleReturnHintFive())){
                stringList.add(operateGuideData.getVehicleReturnHintFive());
            }
        }
    }


    @Override
    public void onClick(View v) {
        if(v == llInactivatedChange || v == inactivatedViewFlipper){
            // Taps on the flipper and on the change entry share one double-click key, the change
            // entry's id, so a quick tap on one blocks the other too.
            if (ButtonUtils.isFastDoubleClick(llInactivatedChange.getId())) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("TAKE_BRANCH_ID", data.getTakeBranchData().getId());
            bundle.putString("TAKE_BRANCH_NAME", data.getTakeBranchData().getName());
            // A missing latitude or longitude is sent as 0 rather than omitted.
            bundle.putDouble("TAKE_BRANCH_LAT", data.getTakeBranchData().getLatitude() != null ? Double.valueOf(data.getTakeBranchData().getLatitude()) : 0);
            bundle.putDouble("TAKE_BRANCH_LNG", data.getTakeBranchData().getLongitude() != null ? Double.valueOf(data.getTakeBranchData().getLongitude()) : 0);

            if(data.getSelectRturnBranchData() == null){
                // An empty id tells the search screen that no return branch has been chosen yet.
                bundle.putString("RETURN_BRANCH_ID", "");
            }else{
                bundle.putString("RETURN_BRANCH_ID", data.getSelectRturnBranchData().getId());
            }

            // 跳转至目的地网点界面
            Router.build("searchForSelectReturnBranchActivity").with(bundle).go(mContext);

        }else if(v == llInactivatedNavigation){
            if(v4RentalOrderView != null && data != null){
                TakeAndReturnBranchData.BranchInfo branchInfo = data.getSelectRturnBranchData();
                // The return flag takes priority over a selected branch, matching the layout
                // chosen in fillViewPage; with neither, the tap does nothing.
                if(data.getReturnFlag() == 1){
                    v4RentalOrderView.showNavigationLayer(data.getTakeBranchData().getName(), data.getTakeBranchData().getLatitude(), data.getTakeBranchData().getLongitude());
                }else if(branchInfo != null){
                    v4RentalOrderView.showNavigationLayer(branchInfo.getName(),branchInfo.getLatitude(), branchInfo.getLongitude());
                }
            }
        }else if(v == tvInactivatedName){
            Bundle bundle = new Bundle();
            // Uses the id recorded during binding; when it is empty, the name view was hidden in
            // fillViewPage, so this tap is not normally reachable.
            bundle.putString("id", rentalShopId);
            // 跳转至网点详情
            Router.build("BranchDetailActivity").with(bundle).go(mContext);
        }
    }
}
