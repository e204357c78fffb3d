/*
 * Callback through which LongRentalViewBinding.bindView hands back the filled
 * MyOrderRentalViewHolder.
 */
package com.rental.histotyorder.view;

import com.rental.histotyorder.view.holder.MyOrderRentalViewHolder;

public interface IUpdateRentalViewHolder {
    void updateHolder(MyOrderRentalViewHolder myOrderRentalViewHolder);
}
