/*
 * Hosts the vehicle list screen with its fragment and offers the same loading cover and error
 * notice helpers as the other upload screens.
 */
package com.rental.popularize.activity;

import android.text.TextUtils;

import com.rental.popularize.R;
import com.rental.popularize.fragment.VehicleServiceVListFragment;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.utils.FragmentUtil;

public class VehicleServiceVListActivity extends JStructsBase {
    @Override
    protected void init() {
        title.setText("车辆列表");
        FragmentUtil.setFragment(this, new VehicleServiceVListFragment(), R.id.container);
    }
    public void showLoading() {
        addCover();
    }

    public void hideLoading() {
        removeCover();
    }

    /**
     * Hides the cover before showing the notice. A null or empty error shows the generic network
     * error string instead.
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
