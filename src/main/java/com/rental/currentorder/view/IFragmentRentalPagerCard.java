package com.rental.currentorder.view;

import com.rental.currentorder.view.holder.V4CardViewHolder;

/**
 * 用车订单卡片页
 */
public interface IFragmentRentalPagerCard {

    /**
     * 订单卡片的视图建好后回调
     */
    void initFinishCallBack(V4CardViewHolder v4CardViewHolder);

    /**
     * 底部卡片收起时露出的高度
     */
    void setBehaviorHeight(int peekHeight);
}
