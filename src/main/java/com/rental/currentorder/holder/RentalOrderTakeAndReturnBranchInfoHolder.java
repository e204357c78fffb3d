/*
 * Fills one order card with the take-branch and return-branch rows, and wires their navigation and
 * return-branch selection buttons, according to the order status. fillViewPage stores the
 * TakeAndReturnBranchData at the given position in the data field and passes it to the optional
 * callback. It then sets text and visibility for the status and finishes by calling initEvent,
 * which registers the click handlers. The handlers read data when clicked, so they act on the item
 * most recently filled. Navigation goes to V4RentalOrderView.showNavigationLayer, while choosing
 * or changing the return branch opens the route "searchForSelectReturnBranchActivity" with a
 * Bundle describing the take branch and the current return choice.
 */
package com.rental.currentorder.holder;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.soltevio.framework.view.ViewBinding;
import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.bean.branch.TakeAndReturnBranchData;
import com.rental.currentorder.R;
import com.rental.currentorder.presenter.V4OrderCardPresenter;
import com.rental.currentorder.view.impl.V4RentalOrderView;
import com.rental.theme.card.SelectReturnBranchDataCallBack;
import com.rental.theme.enu.RentalOrderStatus;
import com.rental.theme.setting.AppContext;

import java.util.List;

import rx.functions.Action1;

//用车主体布局
public class RentalOrderTakeAndReturnBranchInfoHolder extends ContentViewHolder {
    private Context context;
    private List<BaseSlideListItemData> dataList;
    private V4RentalOrderView rentalOrderView;

    private LinearLayout takeBranchLayout;
    private LinearLayout returnBranchLayout;

    private TextView tvTakeBranchName;
    private TextView tvReturnBranchName;
    private LinearLayout btNavigationTakeBranch;
    private Button btNavigationReturnBranch;
    private TextView btChangeReturnBranch;
    private ImageView layoutOrderCardDots;
    /**
     * Item most recently filled; every click handler reads this field at click time instead of
     * capturing the item when the handler is bound.
     */
    private TakeAndReturnBranchData data;
    private V4OrderCardPresenter presenter;
    /**
     * May be null, in which case fillViewPage skips the notification.
     */
    private SelectReturnBranchDataCallBack selectReturnBranchDataCallBack;

    public RentalOrderTakeAndReturnBranchInfoHolder(View itemView, Context context, List<BaseSlideListItemData> dataList, V4RentalOrderView rentalOrderView,SelectReturnBranchDataCallBack selectReturnBranchDataCallBack, V4OrderCardPresenter presenter) {
        super(itemView, context);
        this.context = context;
        this.dataList = dataList;
        this.rentalOrderView = rentalOrderView;
        this.selectReturnBranchDataCallBack = selectReturnBranchDataCallBack;
        this.presenter = presenter;
        // Runs after the fields are assigned; looks up the child views once per holder.
        initView();
    }

    //初始化界面控件
    private void initView() {
        takeBranchLayout = (LinearLayout) itemView.findViewById(R.id.take_branch_layout);
        returnBranchLayout = (LinearLayout) itemView.findViewById(R.id.return_branch_layout);
        tvTakeBranchName = (TextView) itemView.findViewById(R.id.tv_take_branch_name);
        tvReturnBranchName = (TextView) itemView.findViewById(R.id.tv_return_branch_name);
        btNavigationTakeBranch = (LinearLayout) itemView.findViewById(R.id.bt_navigation_take_branch);
        btNavigationReturnBranch = (Button) itemView.findViewById(R.id.bt_navigation_return_branch);
        btChangeReturnBranch = (TextView) itemView.findViewById(R.id.bt_change_return_branch);
        layoutOrderCardDots = (ImageView) itemView.findViewById(R.id.layout_order_card_dots);

    }

    //填充数据
    @Override
    public void fillViewPage(final int position) {
        // The entry at this position must be a TakeAndReturnBranchData, otherwise the cast throws
        // ClassCastException.
        data = (TakeAndReturnBranchData) dataList.get(position);

        if (selectReturnBranchDataCallBack!=null){
            // Runs before the fixed-return path below copies the take branch into the selected
            // return branch, so on that path the callback can see the selection as it was before
            // the copy.
            selectReturnBranchDataCallBack.selectReturnBranchData(data,position);
        }
        // Assumes the take branch is present here, unlike the take-navigation handler, which
        // checks it for null.
        tvTakeBranchName.setText(data.getTakeBranchData().getName());
        // Resets all three buttons to visible on every fill so a reused view does not keep an
        // earlier item's state; each status branch below then hides what it does not need.
        btNavigationTakeBranch.setVisibility(View.VISIBLE);
        btNavigationReturnBranch.setVisibility(View.VISIBLE);
        btChangeReturnBranch.setVisibility(View.VISIBLE);
        //等待取车（待取车）
        if (RentalOrderStatus.WAIT_RENTAL.getCode() == data.getOrderStatus()) {
            // Waiting for pickup: only the take-branch row is shown, and the return row and the
            // dots image are hidden.
            takeBranchLayout.setVisibility(View.VISIBLE);
            returnBranchLayout.setVisibility(View.GONE);
            layoutOrderCardDots.setVisibility(View.GONE);
        } else if (RentalOrderStatus.RENTALING.getCode() == data.getOrderStatus() || RentalOrderStatus.STOP_COST.getCode() == data.getOrderStatus()) {
            //用车中和订单暂停(待“还车”)
            takeBranchLayout.setVisibility(View.VISIBLE);
            // Renting or STOP_COST: both rows and the dots image are shown, but only the return
            // row offers navigation.
            returnBranchLayout.setVisibility(View.VISIBLE);
            btNavigationTakeBranch.setVisibility(View.GONE);
            btNavigationReturnBranch.setVisibility(View.VISIBLE);
            layoutOrderCardDots.setVisibility(View.VISIBLE);
            // A returnFlag of 1 fixes the return branch to the take branch. The name cannot be
            // tapped and cannot be changed, and the take branch is stored as the selected return
            // branch so that the return-navigation button targets it.
            if (data.getReturnFlag() == 1) {
                tvReturnBranchName.setText(data.getTakeBranchData().getName());
                tvReturnBranchName.setClickable(false);
                btChangeReturnBranch.setVisibility(View.GONE);
                data.setSelectRturnBranchData(data.getTakeBranchData());
            } else {
                // No return branch chosen yet: the name becomes a tappable search prompt in
                // lighter grey. Change and navigation are hidden because there is no branch to act
                // on.
                if (data.getSelectRturnBranchData() == null) {
                    tvReturnBranchName.setClickable(true);
                    tvReturnBranchName.setTextColor(Color.parseColor("#666666"));
                    tvReturnBranchName.setText("目的地附近有还车网点吗？搜一下");
                    btChangeReturnBranch.setVisibility(View.GONE);
                    btNavigationReturnBranch.setVisibility(View.GONE);
                    // The prompt from appStyleData replaces the built-in text only when that style
                    // data has been loaded.
                    if (AppContext.appStyleData != null) {
                        tvReturnBranchName.setText(AppContext.appStyleData.getInfoReturnVehicleContent());
                    }
                } else {
                    // A return branch is chosen: its name appears in darker text with the change
                    // and navigation buttons, and the name itself cannot be tapped.
                    tvReturnBranchName.setClickable(false);
                    tvReturnBranchName.setTextColor(Color.parseColor("#333333"));
                    tvReturnBranchName.setText(data.getSelectRturnBranchData().getName());
                    btChangeReturnBranch.setVisibility(View.VISIBLE);
                    btNavigationReturnBranch.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Any other status hides both rows, so the button visibility set above has no visible
            // effect.
            takeBranchLayout.setVisibility(View.GONE);
            returnBranchLayout.setVisibility(View.GONE);
            layoutOrderCardDots.setVisibility(View.GONE);
        }
        // Passes whether the return branch is fixed, so initEvent binds the name-tap handler only
        // when the user may choose a branch.
        initEvent(data.getReturnFlag()==1);
    }

    //设置事件点击
    private void initEvent(boolean t) {
        ViewBinding binding = new ViewBinding();
        binding.clicks(btNavigationTakeBranch, new Action1<Object>() {
            @Override
            public void call(Object o) {
                //取车导航
                if(rentalOrderView!=null&&data!=null) {
                    // Take-branch navigation prefers the vehicle's coordinates and checks each one
                    // separately. With a vehicle latitude but a null vehicle longitude, it
                    // navigates to the vehicle latitude and the branch longitude.
                    TakeAndReturnBranchData.BranchInfo takeBranchInfo = data.getTakeBranchData();
                    if (null != takeBranchInfo) {
                        String lat = takeBranchInfo.getVehicleLatitude() == null ?
                                takeBranchInfo.getLatitude() : takeBranchInfo.getVehicleLatitude();
                        String lng = takeBranchInfo.getVehicleLongitude() == null ?
                                takeBranchInfo.getLongitude() : takeBranchInfo.getVehicleLongitude();
                        rentalOrderView.showNavigationLayer(takeBranchInfo.getName(), lat, lng);
                    }
                }
            }
        });

        binding.clicks(btNavigationReturnBranch, new Action1<Object>() {
            @Override
            public void call(Object o) {
                //还车导航
                if(rentalOrderView!=null&&data!=null) {
                    // Uses the selected return branch, which for a fixed return is the take
                    // branch, and does nothing if none is selected yet.
                    TakeAndReturnBranchData.BranchInfo branchInfo = data.getSelectRturnBranchData();
                    if (null != branchInfo) {
                        rentalOrderView.showNavigationLayer(branchInfo.getName(), branchInfo.getLatitude(), branchInfo.getLongitude());
                    }
                }
            }
        });

        // Binds the tap only when the return branch is not fixed, matching the clickable state set
        // in fillViewPage.
        if(!t) {
            //搜一下选择还车网点
            binding.clicks(tvReturnBranchName, new Action1<Object>() {
                @Override
                public void call(Object o) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TAKE_BRANCH_ID", data.getTakeBranchData().getId());
                    bundle.putString("TAKE_BRANCH_NAME", data.getTakeBranchData().getName());
                    // The take branch coordinates are strings parsed with Double.valueOf: a null
                    // value throws NullPointerException and non-numeric text throws
                    // NumberFormatException inside the click handler.
                    bundle.putDouble("TAKE_BRANCH_LAT", Double.valueOf(data.getTakeBranchData().getLatitude()));
                    bundle.putDouble("TAKE_BRANCH_LNG", Double.valueOf(data.getTakeBranchData().getLongitude()));
                    // With nothing chosen yet, an empty string is sent as RETURN_BRANCH_ID rather
                    // than leaving the key out.
                    if (data.getSelectRturnBranchData() == null) {
                        bundle.putString("RETURN_BRANCH_ID", "");
                    } else {
                        bundle.putString("RETURN_BRANCH_ID", data.getSelectRturnBranchData().getId());
                    }
                    Router.build("searchForSelectReturnBranchActivity").with(bundle).go(context);
                }
            });
        }

        //修改还车网点
        binding.clicks(btChangeReturnBranch, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Builds the same Bundle keys as the name-tap handler above; change both if the
                // search screen's keys change.
                Bundle bundle = new Bundle();
                bundle.putString("TAKE_BRANCH_ID", data.getTakeBranchData().getId());
                bundle.putString("TAKE_BRANCH_NAME", data.getTakeBranchData().getName());
                bundle.putDouble("TAKE_BRANCH_LAT", Double.valueOf(data.getTakeBranchData().getLatitude()));
                bundle.putDouble("TAKE_BRANCH_LNG", Double.valueOf(data.getTakeBranchData().getLongitude()));
                if (data.getSelectRturnBranchData() == null) {
                    bundle.putString("RETURN_BRANCH_ID", "");
                } else {
                    bundle.putString("RETURN_BRANCH_ID", data.getSelectRturnBranchData().getId());
                }
                Router.build("searchForSelectReturnBranchActivity").with(bundle).go(context);
            }
        });
    }

    /**
     * Left empty because this holder wires its clicks in fillViewPage through initEvent.
     */
    @Override
    public void bindClick(int position) {

    }

    @Override
    public void finish() {

    }
}
