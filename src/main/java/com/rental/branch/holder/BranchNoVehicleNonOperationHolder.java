/*
 * A ContentViewHolder that only passes its container view and context to the parent; its
 * bindClick, fillViewPage and finish overrides leave the view unchanged.
 */
package com.rental.branch.holder;

import android.content.Context;
import android.view.View;

import com.rental.currentorder.holder.ContentViewHolder;

public class BranchNoVehicleNonOperationHolder extends ContentViewHolder {

    public BranchNoVehicleNonOperationHolder(View containerView, Context context) {
        super(containerView, context);

    }

    @Override
    public void bindClick(int i) {

    }

    @Override
    public void fillViewPage(int i) {

    }

    @Override
    public void finish() {

    }

}
