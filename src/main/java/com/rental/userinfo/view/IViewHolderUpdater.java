/*
 * Callback given the credit score view holder; CreditScoreViewBinding.updateViewHolder passes its
 * holder here.
 */
package com.rental.userinfo.view;

import com.rental.userinfo.view.holder.CreditScoreViewHolder;

/**
 * 布局View更新接口
 */

public interface IViewHolderUpdater {
    public void updateViewHolder(CreditScoreViewHolder holder);
}
