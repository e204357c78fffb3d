/*
 * Builds a UserDepositViewHolder and fills it from an inflated view. The expected order is build,
 * then bindViews. updateViewHolder passes this same holder instance to a callback, so other parts
 * of the page can share the bound views.
 */
package com.rental.pay.view.binding;

import android.view.View;
import android.widget.TextView;

import com.rental.pay.R;
import com.rental.pay.view.IViewHolderUpdater;
import com.rental.pay.view.holder.UserDepositViewHolder;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;

/**
 * 用户押金的绑定
 */
public class UserDepositViewBinding {
    /**
     * viewHolder
     */
    private UserDepositViewHolder viewHolder;

    /**
     * 构造器
     *
     * @return
     */
    public UserDepositViewBinding build() {
        // Every later call on this binding relies on this holder existing, so build must come
        // first.
        viewHolder = new UserDepositViewHolder();
        return this;
    }

    /**
     * 绑定viewHolder
     *
     * @param iViewHolderUpdater
     * @return
     */
    public UserDepositViewBinding updateViewHolder(IViewHolderUpdater iViewHolderUpdater) {
        iViewHolderUpdater.updateViewHolder(viewHolder);
        return this;
    }

    /**
     * viewHolder 绑定view
     *
     * @param view
     * @return
     */
    public UserDepositViewBinding bindViews(View view) {
        // Each setter must run before the getters below, which read the refresh layout and the
        // detail list just stored. The casts throw ClassCastException if the layout ids point to
        // other widget types.
        viewHolder.setUserDeposit((TextView) view.findViewById(R.id.userDeposit));
        viewHolder.setRefundDeposit((TextView) view.findViewById(R.id.refundDeposit));
        viewHolder.setRefreshLayout((PullToRefreshLayout) view.findViewById(R.id.refreshLayout));
        viewHolder.setDepositDetail((JRecycleView) view.findViewById(R.id.depositDetail));
        viewHolder.getRefreshLayout().setShowRefreshResultEnable(true);
        // Pull-up is disabled here, while the refresh binding disables pull-down on the same list.
        viewHolder.getDepositDetail().setPullUpEnable(false);
        return this;
    }
}
