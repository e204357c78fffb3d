/*
 * Hosts the upload history list and keeps a reference to its fragment so that a screen returning a
 * result can ask it to reload.
 */
package com.rental.popularize.activity;

import android.content.Intent;

import com.rental.popularize.R;
import com.rental.popularize.fragment.VehicleServiceHistoryFragment;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.utils.FragmentUtil;

public class VehicleServiceUploadHistoryActivity extends JStructsBase {
    private VehicleServiceHistoryFragment historyFragment;

    @Override
    protected void init() {
        title.setText("上报历史");
        historyFragment = new VehicleServiceHistoryFragment();
        FragmentUtil.setFragment(this, historyFragment, R.id.container);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10000 with RESULT_OK is handled. The "refresh" extra is the flag
        // VehicleServiceUploadDetailActivity writes; false or absent leaves the list as it is.
        if (resultCode == RESULT_OK && 10000 == requestCode) {
            boolean flag = data.getBooleanExtra("refresh", false);
            if (flag) {
                historyFragment.refreshLayout();
            }
        }
    }
}
