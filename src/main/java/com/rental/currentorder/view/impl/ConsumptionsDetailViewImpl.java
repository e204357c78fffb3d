/*
 * Shows a consumption-detail screen by passing the loading cover to the activity and showing the
 * shared network-error notice when needed. showView builds a new ConsumptionsDetailBuilder on
 * every call. It binds the builder to the activity, the view holder and the activity's support
 * fragment manager, then fills it with the given data.
 */
package com.rental.currentorder.view.impl;

import com.rental.currentorder.R;
import com.rental.currentorder.activity.ConsumptionsDetailActivity;
import com.rental.currentorder.view.IConsumptionsDetailView;
import com.rental.currentorder.view.component.ConsumptionsDetailBuilder;
import com.rental.currentorder.view.data.ConsumptionDetailsViewData;
import com.rental.currentorder.view.holder.ConsumptionsViewHolder;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.utils.ActivityUtil;

public class ConsumptionsDetailViewImpl implements IConsumptionsDetailView {

    private ActivityUtil mActivityUtil;
    private ConsumptionsDetailActivity activity;
    private ConsumptionsViewHolder viewHolder;

    public ConsumptionsDetailViewImpl(ConsumptionsDetailActivity activity, ConsumptionsViewHolder viewHolder) {
        this.activity = activity;
        this.viewHolder = viewHolder;
        mActivityUtil = new ActivityUtil();
    }


    @Override
    public void showLoading() {
        activity.addCover();
    }

    @Override
    public void hideLoading() {
        activity.removeCover();
    }

    @Override
    public void showNetError() {
        // The notice here takes the activity itself as its context and shows the shared net_error
        // text.
        new JMessageNotice(activity,activity.getResources().getString(R.string.net_error)).show();
    }

    @Override
    public void showView(ConsumptionDetailsViewData data) {
        // build has to come before fillConsume in the chain, because the builder gets its
        // activity, holder and fragment manager only from build.
        new ConsumptionsDetailBuilder().build(activity, viewHolder, activity.getSupportFragmentManager()).fillConsume(data);
    }
}
