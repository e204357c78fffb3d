/*
 * Holder for the no-vehicle item; bindClick and fillViewPage do nothing, so only the inflated
 * layout shows.
 */
package com.rental.map.view.holder;

import android.content.Context;
import android.view.View;

public class NoVehicleHolder extends ContentViewHolder {

    public NoVehicleHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void bindClick(int position) {

    }

    @Override
    public void fillViewPage(int position) {
    }
}
