/*
 * Shows a list of collectable coupons in a list view that cannot be pulled, and passes coupon taps
 * back to the hosting activity. The constructor binds the adapter to the listData instance, and
 * showList refills that same list before notifying, so the adapter sees new rows without being
 * replaced. Loading, content, finish and reload requests go to activity methods, and errors and
 * messages appear as short notices. A tap on a coupon first uploads a behaviour event and then
 * asks the activity to collect that coupon.
 */
package com.rental.currentorder.view.impl;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltevio.netmodule.bean.coupon.CouponsWithPackageData;
import com.m7.imkfsdk.utils.DensityUtil;
import com.rental.coupon.R;
import com.rental.currentorder.activity.CollectCouponsActivity;
import com.rental.currentorder.adapter.CollectCouponListAdapter;
import com.rental.currentorder.view.ICollectCouponsView;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.event.OnRecycleViewChildClickListener;

import java.util.ArrayList;
import java.util.List;

public class CollectCouponsViewImpl implements ICollectCouponsView , OnRecycleViewChildClickListener {

    private CollectCouponsActivity activity;
    private JRecycleView recycleView;
    private CollectCouponListAdapter adapter;
    /**
     * The adapter is built over this exact list instance, so once the adapter exists the list has
     * to be changed in place rather than reassigned.
     */
    private List<CouponsWithPackageData.PayloadBean> listData = new ArrayList<>();

    public CollectCouponsViewImpl(CollectCouponsActivity activity, JRecycleView recycleView) {
        this.activity = activity;
        this.recycleView = recycleView;
        recycleView.setLayoutManager(new LinearLayoutManager(activity));
        // Pull-down and pull-up are both switched off, so the rows change only through showList.
        this.recycleView.setPullUpEnable(false);
        this.recycleView.setPullDownEnable(false);
        adapter = new CollectCouponListAdapter(activity, listData);
        adapter.setChildClickListener(this);
        recycleView.setAdapter(adapter);
    }

    @Override
    public void showList(List<CouponsWithPackageData.PayloadBean> data) {
        if (listData == null) {
            listData = new ArrayList<>();
        }
        listData.clear();
        if (data!=null){
            listData.addAll(data);
        }
        // With no rows the view keeps 30dp of bottom padding, and with any rows the bottom padding
        // drops to zero. The 15dp top padding is the same in both cases.
        if (listData.size()<=0){
            recycleView.setPadding(0, DensityUtil.dip2px(15),0,DensityUtil.dip2px(30));
        }else {
            recycleView.setPadding(0, DensityUtil.dip2px(15),0,DensityUtil.dip2px(0));
        }
        // A full refresh is used because the whole contents of the list were replaced.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNetError() {
        new JMessageNotice(activity.getApplicationContext(),activity.getResources().getString(R.string.net_error)).show();
    }

    @Override
    public void showloading() {
        activity.addCover();
    }

    @Override
    public void hideloading() {
        activity.removeCover();
    }

    @Override
    public void showMsg(String msg) {
        new JMessageNotice(activity.getApplicationContext(),msg).show();
    }

    @Override
    public void showContent() {
        activity.showContentLayout();
    }

    @Override
    public void updateReceivedStateForItem(int position) {
        if (adapter != null){
            adapter.updateReceivedStateForItem(position);
        }
    }

    @Override
    public void finish() {
        activity.finish();
    }

    @Override
    public void reloadData() {
        activity.reloadData();
    }

    @Override
    public void childClick(int position, Object data) {
        // Taps whose data is not a coupon payload are ignored.
        if(data instanceof CouponsWithPackageData.PayloadBean){
            CouponsWithPackageData.PayloadBean item = (CouponsWithPackageData.PayloadBean) data;
            // The item's toString value is passed under the key couponItemData, and the returned
            // string becomes the last argument of the behaviour event uploaded next.
            String couponItemData = activity.getArg(new String[]{"couponItemData"},new String[]{item.toString()});
            activity.uploadNativeBehavior("1022002000","1022002004", 8,"",couponItemData);
            // 领取优惠券
            activity.collectCoupon(position,String.valueOf(item.getId()));
        }
    }
}
