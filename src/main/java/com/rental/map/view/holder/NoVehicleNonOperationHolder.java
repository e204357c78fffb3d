/*
 * Holder for the no-vehicle, non-operating item; both bind methods are empty, so only its inflated
 * layout shows.
 */
package com.rental.map.view.holder;

import android.content.Context;
import android.view.View;

public class NoVehicleNonOperationHolder extends ContentViewHolder {
    public NoVehicleNonOperationHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void bindClick(int position) {

    }

    @Override
    public void fillViewPage(int position) {
    }
}
