/*
 * Callback that hands a UserDepositViewHolder to whoever needs it.
 */
package com.rental.pay.view;

import com.rental.pay.view.holder.UserDepositViewHolder;

public interface IViewHolderUpdater {
    void updateViewHolder(UserDepositViewHolder viewHolder);
}
