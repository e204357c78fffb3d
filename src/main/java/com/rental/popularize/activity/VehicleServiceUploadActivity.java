/*
 * Hosts the vehicle service upload screen. init sets the title, shows a right-hand header button
 * that routes to the upload history screen, and places the upload fragment in the container.
 * showLoading, hideLoading and showError give that fragment a cover overlay and a message notice
 * to call.
 */
package com.rental.popularize.activity;

import android.text.TextUtils;
import android.view.View;

import com.chenenyu.router.Router;
import com.rental.popularize.R;
import com.rental.popularize.fragment.VehicleServiceUploadFragment;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.utils.FragmentUtil;

public class VehicleServiceUploadActivity extends JStructsBase {
    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.vehicle_service_upload));
        rightBtnText.setVisibility(View.VISIBLE);
        rightBtnText.setText("上报历史");
        rightBtnText.setTextColor(getResources().getColor(R.color.hkr_color_84));
        FragmentUtil.setFragment(this, new VehicleServiceUploadFragment(), R.id.container);
        rightBtnText.setOnClickListener(view -> {
            Router.build("vehicleServiceUploadHistory").go(VehicleServiceUploadActivity.this);
        });
    }

    public void showLoading() {
        addCover();
    }

    public void hideLoading() {
        removeCover();
    }

    /**
     * Removes the cover first, so an error does not leave the overlay showing. A null or empty
     * message falls back to the generic network error text.
     */
    public void showError(String error) {
        hideLoading();
        if (TextUtils.isEmpty(error)) {
            new JMessageNotice(this, getResources().getString(R.string.net_error)).show();
        } else {
            new JMessageNotice(this, error).show();
        }
    }
}
