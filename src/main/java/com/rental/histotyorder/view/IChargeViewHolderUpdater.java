/*
 * Callback through which ChargeViewBinding.bindView hands the filled MyOrderChargeViewHolder back
 * to its owner.
 */
package com.rental.histotyorder.view;

import com.rental.histotyorder.view.holder.MyOrderChargeViewHolder;

public interface IChargeViewHolderUpdater {
    void updateViewHolder(MyOrderChargeViewHolder myOrderChargeViewHolder);
}
