/*
 * Fills a shop-info entry of the order card by setting the start and end shop names. The dot
 * separator and the end-shop row are hidden when the end name is null or empty, and shown
 * otherwise. View references are looked up once in the constructor, and no click handling is
 * bound.
 */
package com.rental.currentorder.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.rental.currentorder.R;
import com.rental.currentorder.model.data.V4OrderShopData;

import java.util.List;

/**
 * @description 当前租车订单门店信息的更新
 */

public class RentalOrderShopInfoHolder extends ContentViewHolder  {

    private TextView startShop;
    private TextView endShop;
    private View layoutDots;
    private View layoutEndShop;
    private List<BaseSlideListItemData> dataList;

    public RentalOrderShopInfoHolder(View itemView, Context context, List<BaseSlideListItemData> dataList) {
        super(itemView, context);
        this.dataList = dataList;
        startShop = (TextView) itemView.findViewById(R.id.tv_order_card_start_shop);
        layoutDots = itemView.findViewById(R.id.layout_order_card_dots);
        layoutEndShop = itemView.findViewById(R.id.layout_order_card_end_shop);
        endShop = (TextView) itemView.findViewById(R.id.tv_order_card_end_shop);
    }

    @Override
    public void fillViewPage(int position) {
        // The cast expects a V4OrderShopData at this position; other item types throw
        // ClassCastException.
        V4OrderShopData data = (V4OrderShopData) dataList.get(position);
        startShop.setText(data.getStartShopName());
        endShop.setText(data.getEndShopName());
        // TextUtils.isEmpty is true for both null and "", so a missing end shop collapses to a
        // start-shop-only layout.
        if (TextUtils.isEmpty(data.getEndShopName())){
            layoutDots.setVisibility(View.GONE);
            layoutEndShop.setVisibility(View.GONE);
        }else {
            layoutDots.setVisibility(View.VISIBLE);
            layoutEndShop.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void bindClick(int position) {

    }

    @Override
    public void finish() {

    }

}
